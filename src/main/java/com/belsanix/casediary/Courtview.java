package com.belsanix.casediary;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * This activity has a list view and a button.
 * A list view and a Adapter with list view and a button for adding a new court
 */
public class Courtview extends AppCompatActivity
{
	Button createButton;
	List courtIds = new ArrayList();
	List courtNames = new ArrayList();
	CaseDatabaseHelper database=new CaseDatabaseHelper(this);
	
	@Override

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.court_view);
		
		/*Initialize the button*/
		createButton = (Button)findViewById(R.id.btcreate);
		
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Court");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		/*Open the database*/
		database.openDatabase();
		
		// The database must be open before this query. Column 0 goes to courtIds and column 1 to
		// courtNames, so both lists stay aligned by position for CourtAdapter.
		Cursor cursor = database.getAllCourts();
		
		/*Add the court id's and name to the empty lists*/
		while(cursor.moveToNext())
		{
			courtIds.add(cursor.getString(0));
			courtNames.add(cursor.getString(1));
		}
		// The cursor can be closed here because the adapter gets the copied lists, not the cursor.
		cursor.close();
		
		/*Create the Adapter and provide the required data*/
		CourtAdapter adapter = new CourtAdapter(this,courtIds,courtNames,database);
		/*Initialize the listview*/
		ListView list = (ListView)findViewById(R.id.list);
		/*Set the adapter*/
		list.setAdapter(adapter);
		
		/*Add a click listener to the button*/
		createButton.setOnClickListener(new AddCourtListener(this,adapter,list));
		
		toolbar.setNavigationOnClickListener(new CourtviewBackListener(this));
	}
	
	/*This function is to validate the input*/
	static boolean showErrorIfBlank(EditText editText)
	{
		/*Initialize the flag*/
		boolean flag=false;
		/*Get the text from edit text and check its length, if 0 the field is blank*/
		if(editText.getText().toString().trim().length()>0)
			flag=false;
		else
		{
			// Whitespace-only text counts as blank because of trim. A true result means the field
			// is blank and now shows an error, the opposite of a validity check.
			flag=true;
			editText.setError("This field can not be blank");
		}
		return flag;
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
	     // Home starts MainActivity and returns true. Other items fall through.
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
