-- Makes config.dll (ConfigDatabaseHelper): sqlite3 config.dll < config.sql
CREATE TABLE tbl_data(_id INTEGER PRIMARY KEY, n, m, a, e, i);
INSERT INTO tbl_data VALUES (1, NULL, NULL, NULL, NULL, 0);
CREATE TABLE tbl_config(_id INTEGER PRIMARY KEY, font, size, name);
INSERT INTO tbl_config VALUES (1, 0, 0, NULL);
CREATE TABLE tbl_optimize(id INTEGER PRIMARY KEY, size);
INSERT INTO tbl_optimize VALUES (1, 14);
