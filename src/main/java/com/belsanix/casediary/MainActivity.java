package com.belsanix.casediary;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;

/**
 * This activity will provide the menu options for the user to select from.
 */
public class MainActivity extends AppCompatActivity
{
	/*Array of menu options*/
	static final String[] menuTitles = new String[] { "Search","New case","Listed cases","Calendar View","Today's cases","To Do","Courts","Settings","Activation","About","Exit"};
	/*The menu option icons stored in the drawable folder*/
	static final int[] menuIcons = new int[]{R.drawable.search,R.drawable.newcase,R.drawable.listedcase,R.drawable.casetoday,R.drawable.casetoday,R.drawable.casetoday,R.drawable.court,R.drawable.settings,R.drawable.court,R.drawable.about,R.drawable.listedcase};
	
	/*To get and preform database operations*/
	CaseDatabaseHelper database;
	ConfigDatabaseHelper registrationDatabase;
	/*To display messages on heading of activity*/
	TextView textView;
	TextView headView;
	TextView trialView;
	/*If registration activity is complete the two labels on the header is removed and the main text is changed to centre*/
	private void configureHeader()
	{
		textView=(TextView)findViewById(R.id.text);
		headView=(TextView)findViewById(R.id.head);
		trialView=(TextView)findViewById(R.id.trial);
		// Column 2 of the config row is the activation status. Only the value 1 hides the text and
		// trial labels and centres the heading.
		int activationStatus=registrationDatabase.getConfigCursor().getInt(2);
		if(activationStatus == 1)
		{
			textView.setVisibility(View.GONE);
			trialView.setVisibility(View.GONE);
	        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headView.getLayoutParams();
	        // addRule changes the existing params, and setLayoutParams is called so the layout is
	        // redone.
	        params.addRule(RelativeLayout.CENTER_VERTICAL);
	        headView.setLayoutParams(params);
			headView.setText("Case Diary");
		}
	}
	
	/*Open the database of case details and configuration details*/
	private void openDatabases()
	{
		/*Open the database*/
		database.openDatabase();
		registrationDatabase.openDatabase();
	}
	
	/*Create and prepare the databases*/
	private void createDatabases()
	{
		/*Initialize the database*/
		database=new CaseDatabaseHelper(this);
		// An IOException is only printed, so openDatabases still runs afterwards.
		try
		{
			/*Create the database*/
			database.prepareDatabase();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		// Both helpers are created here, so createDatabases must run before openDatabases and
		// configureHeader use them.
		registrationDatabase=new ConfigDatabaseHelper(this);
		try
		{
			/*Create the database*/
			registrationDatabase.prepareDatabase();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}
	
	/*This method is to get back to the home screen*/
	public boolean goToHomeScreen()
	{
		// ACTION_MAIN with CATEGORY_HOME brings up the launcher without finishing this activity.
		// FLAG_ACTIVITY_NEW_TASK is needed because the launcher runs in its own task. This method
		// always returns true.
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startMain);
		return true;
	}

    /**
     * menuTitles and menuIcons are paired by index and hold 11 entries each, so a new title needs
     * an icon at the same position.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
    	/*Show the contents of the activity_main.xml file*/	
        setContentView(R.layout.activity_main);
        
        /*Create the database*/
        createDatabases();
        /*Open the database*/
    	openDatabases();
    	/*Format the screen as per the registration status*/
    	configureHeader();
        
        /*Adapter class adds items from an array to the list view, here it transfers the String array to the list*/
        MainListAdapter adapter = new MainListAdapter(MainActivity.this, menuTitles,menuIcons,database,registrationDatabase);
        /*Get the list*/
    	ListView list = (ListView)findViewById(R.id.list);
    	/*Populate the list with the items*/
    	list.setAdapter(adapter);
    	/*When the item in the list is clicked the following listener will execute*/
    	list.setOnItemClickListener(new MainMenuItemClickListener(this));
    }
}
