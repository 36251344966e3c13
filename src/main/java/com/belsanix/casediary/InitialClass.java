package com.belsanix.casediary;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;

/**
 * The sole purpose of this class is to get the users name and phone number when used for the very first time, this is a part of the registration process.
 */
public class InitialClass extends AppCompatActivity
{
	/*The two edit text control to get the username and phone number*/
	EditText nameField,mobileField;
	/*This button will submit the details*/
	Button requestButton;
	/*Just a label*/
	TextView labelView;
	/*Create a dialog, which appears like a loading progress indicator*/
	ProgressDialog progressDialog;
	/*Database for getting and storing user information*/
	ConfigDatabaseHelper registrationDatabase=new ConfigDatabaseHelper(this);
	/*This object gives the device key that is compared with the stored activation code*/
	ActivationCodeGenerator pinGenerator;
	
	/*Private method that checks if field is blank*/
	private static boolean isBlank(EditText editText)
	{
		boolean blank=true;
		// Whitespace-only input counts as blank.
		if(editText.getText().toString().trim().length()>0)
			blank=false;
		return blank;
	}
	
	/*Prepare the database*/
	private void createTables()
	{
		try
		{
			// An IOException is only printed, so the activity goes on to open the database
			// regardless.
			registrationDatabase.prepareDatabase();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	
	/*Open database from reading and writing*/
	private void openDatabase()
	{
		registrationDatabase.openDatabase();
	}
	
	/*Fill the fields with the details already saved in the database*/
	private void loadSavedDetails()
	{	
		/*Get all the configuration values from the config table*/
		Cursor cursor = registrationDatabase.getDataCursor();
		// No move call is made, so this relies on getDataCursor returning a cursor that is already
		// on its first row.
		if(cursor.getCount()!=0)
		{
			/*Get the data from the database*/
			String name = cursor.getString(1);
			// A null name means nothing was saved, and the mobile field is then left empty too.
			if (name != null)
			{
				/*Set the data to the edit text*/
				nameField.setText(name);
				mobileField.setText(cursor.getString(2));
			}
		}
		cursor.close();
	}
	
	boolean validateInputs()
	{
		boolean valid=false;
		/*Check if any of the field is blank*/
		if(isBlank(nameField))
			nameField.setError("This field can not be blank");
		else
		{
			// The mobile field is checked only when the name is filled, so at most one error shows
			// at a time.
			if (isBlank(mobileField))
				mobileField.setError("This field can not be blank");
			else
				valid=true;
		}
		return valid;
	}
	
	/**
	 * Order matters. The fields must be found before loadSavedDetails writes into them, and the
	 * database must be prepared and opened before any cursor is read.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intitalregistration);
        
        /*Initialize the request button which submit the user details*/
        requestButton = (Button) findViewById(R.id.request);
        /*This is a edit text and username will be entered here*/
        nameField = (EditText) findViewById(R.id.name);
        /*This is a edit text and mobile no will be entered here*/
        mobileField = (EditText) findViewById(R.id.mobile);
        /*This is just a label to tell user about what he is required to do*/
        labelView = (TextView) findViewById(R.id.label1);
        
        /*Create the tables*/
        createTables();
        /*Open the tables*/
    	openDatabase();
    	/*Load already saved details*/
    	loadSavedDetails();
    	
    	Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    	toolbar.setTitle("Register");
    	setSupportActionBar(toolbar);
    	
    	/*Get the values which has been set when registration success or failure*/
    	pinGenerator = new ActivationCodeGenerator(getApplicationContext());
    	// Column 5 of the data row is the pin status, and 1 skips registration. In that case,
    	// while config column 1 is 0, the device key is compared with config column 3, and
    	// updateConfigSize gets 1 on a match or 0 otherwise. MainActivity is then started and this
    	// activity finished, so Back does not return here.
    	Cursor c=registrationDatabase.getDataCursor();
    	int pinStatus=c.getInt(5);
    	/*If user is already registered then go directly to the main activity instead of the registration activity*/
    	if(pinStatus == 1)
    	{
	    	/*Check whether the pin is already activated*/
	    	int activationStatus = registrationDatabase.getConfigCursor().getInt(1);
	    	/*If pin is activated then do nothing*/
	    	if(activationStatus == 0)
	    	{
	    		/*Get the activation code from the table*/
	    		String activationCode = registrationDatabase.getConfigCursor().getString(3);
	    		/*Compare it with device id*/
	    		if ((pinGenerator.getDeviceKey()).equals(activationCode))
	    		{
	    			/*If it matches then update the corresponding field can unlock the pin*/
	    			registrationDatabase.updateConfigSize(1);
	    		}
	    		else
	    			registrationDatabase.updateConfigSize(0);
	    	}
	    	
	    	/*Create a intent for starting the main activity*/
			Intent intent = new Intent(getApplicationContext(),MainActivity.class);
			/*Start the intent, calling the main activity*/
			startActivity(intent);
			/*Finish the current activity*/
			finish();
    	}
		

		/*Create a onclick listener to the button, this will submit the data*/
		requestButton.setOnClickListener(new SubmitClickListener(this));
     }   
}
