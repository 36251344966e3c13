-- Makes core.dll (CaseDatabaseHelper): sqlite3 core.dll < core.sql
CREATE TABLE tbl_court(id INTEGER PRIMARY KEY AUTOINCREMENT, name);
CREATE TABLE tbl_case(id INTEGER PRIMARY KEY AUTOINCREMENT, court, case_no, purpose, us, filled, name, phone, type, specific_type, casetype, cname, cphone, caddr, casetitle);
CREATE TABLE tbl_hearing(ID INTEGER PRIMARY KEY AUTOINCREMENT, case_no, judge, reason, nextdate, court);
CREATE TABLE tbl_status(id INTEGER PRIMARY KEY AUTOINCREMENT, caseid, status, court);
CREATE TABLE tbl_closecase(id INTEGER PRIMARY KEY AUTOINCREMENT, closingdate, judgment, descp, caseid, court);
CREATE TABLE tbl_reminder(id INTEGER PRIMARY KEY AUTOINCREMENT, dat, description);
CREATE TABLE tbl_listing(id INTEGER PRIMARY KEY AUTOINCREMENT, items);
CREATE TABLE tbl_config(ID INTEGER PRIMARY KEY, value);
INSERT INTO tbl_config VALUES (3, '');
CREATE TABLE tbl_reason(reason);
INSERT INTO tbl_reason VALUES ('Appearance'), ('Objection'), ('Evidence'), ('Arguments'), ('Judgment');
CREATE TABLE tbl_judgment(judg_value);
INSERT INTO tbl_judgment VALUES ('Allowed'), ('Dismissed'), ('Settled'), ('Withdrawn'), ('Acquitted'), ('Convicted');
