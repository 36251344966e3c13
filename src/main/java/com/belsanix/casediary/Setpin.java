/*
 * Shows the deletion password screen: a PIN field and a confirm button whose click goes to
 * SetPinSaveListener, which receives this activity. The helper is opened in onCreate before the
 * listeners are attached and closed in onDestroy. The toolbar's up arrow goes to
 * SetPinBackListener, and the Home menu item starts MainActivity.
 */
package com.belsanix.casediary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

public class Setpin extends android.support.v7.app.AppCompatActivity {

	EditText pinInput;
	Button confirmButton;
	/**
	 * Built at field init with this activity as context; opened only in onCreate.
	 */
	CaseDatabaseHelper database = new CaseDatabaseHelper(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.setpin);
		pinInput = (EditText) findViewById(R.id.pinet);
		confirmButton = (Button) findViewById(R.id.pinbt);

		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Password for deletion");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		database.openDatabase();

		confirmButton.setOnClickListener(new SetPinSaveListener(this));

		toolbar.setNavigationOnClickListener(new SetPinBackListener(this));

	}

	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == R.id.action_home) {
			Intent intent = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(intent);

			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		database.close();
		super.onDestroy();
	}
}
