package com.belsanix.casediary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

/*
 * Two buttons will be provided, one to change the pin and other to remove the pin.
 */
public class Changepin extends AppCompatActivity
{
	/*The buttons for changing password and for removing password*/
	Button changeButton,removeButton;
	/*Instantiate the database*/
	CaseDatabaseHelper database=new CaseDatabaseHelper(this);
	
	/**
	 * The database is opened before the button listeners are attached. Each listener receives this
	 * activity rather than the helper.
	 */
	@Override 
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.changepin);
		
			/*Initialize the change button and remove button*/
			changeButton = (Button) findViewById(R.id.changebt);
			removeButton = (Button) findViewById(R.id.removebt);
		
			Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
	        toolbar.setTitle("Change");
	        setSupportActionBar(toolbar);
	        // Enables the up arrow, whose clicks go to ChangepinBackListener.
	        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	        
			/*Open the database*/
			database.openDatabase();
			
			/*Create a click listener for the change button*/
			changeButton.setOnClickListener(new ChangepinShowDialogListener(this));
			
			/*Create a click listener for the remove button*/
			removeButton.setOnClickListener(new RemoveButtonListener(this));

			toolbar.setNavigationOnClickListener(new ChangepinBackListener(this));
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) 
	{
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Home starts MainActivity and returns true so the superclass does not handle it. Other
		// items fall through.
		if(item.getItemId() == R.id.action_home)
		{
	        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
	        startActivity(intent);
	        return true;
	    }
	    return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy()
	{
		database.close();
		super.onDestroy();
	}
}
