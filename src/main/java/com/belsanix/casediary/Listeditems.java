package com.belsanix.casediary;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * This class will displays the reasons for listing.
 */
public class Listeditems extends AppCompatActivity
{
	/*This button will add new item to the database*/
	Button addButton;
	/*A list of items will be displayed here*/
	Spinner listSpinner;
	/*Empty list of reason names and ID's*/
	List itemNames = new ArrayList();
	List itemIds = new ArrayList();
	/*Given to get the values from the database*/
	CaseDatabaseHelper database=new CaseDatabaseHelper(this);
	
	/*Get the reason for the listing of a particular case*/
	public static String getReason(Cursor cursor) 
	{
	    // The cursor must be on a row and must have a column named "reason". Otherwise
	    // getColumnIndex gives -1 and getString fails.
	    return cursor.getString(cursor.getColumnIndex("reason"));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.listed_view);
		
		/*Initialize button which takes care of adding the item fro the use input*/
		addButton = (Button)findViewById(R.id.btadd);
		/*Initialize the spinner which displays already added items*/
		listSpinner=(Spinner)findViewById(R.id.listspin);
		
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Add Listed items");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		/*Open the database*/
		database.openDatabase();
		
		/*Get all reasons*/
		Cursor reasonsCursor=database.getAllReasons();
		// SimpleCursorAdapter maps the reason column to text1 and, like any CursorAdapter, needs
		// an _id column in the cursor. Flags 0 means no content observer, so the spinner does not
		// refresh on its own. reasonsCursor stays open while the screen lives, because the adapter
		// keeps reading from it; onDestroy closes it.
		String[] reasonFromFields = new String[] {"reason"};
        int[] reasonToFields = new int[] {android.R.id.text1};
		/*Create the adapter and populate it with the reasons of listing*/
		android.support.v4.widget.SimpleCursorAdapter reasonAdapter = new android.support.v4.widget.SimpleCursorAdapter(this, android.R.layout.simple_spinner_item,reasonsCursor, reasonFromFields, reasonToFields, 0);
		reasonAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		listSpinner.setAdapter(reasonAdapter);
		
		/*Get all available listings*/
		Cursor cursor = database.getAllListings();
		
		/*Add the item names and id's to the empty lists*/
		while(cursor.moveToNext())
		{
			// Column 1 is the name and column 0 is the id. Both lists stay aligned by position for
			// ReasonListAdapter.
			itemNames.add(cursor.getString(1));
			itemIds.add(cursor.getString(0));
		}
		/*Close the cursor*/
		cursor.close();
		
		/*Create the Adapter and provide the required data*/
		ReasonListAdapter adapter = new ReasonListAdapter(this,itemIds,itemNames,database);
		/*Initialize the listview*/
		ListView list = (ListView)findViewById(R.id.list);
		/*Set the adapter to the listview*/
		list.setAdapter(adapter);
		
		toolbar.setNavigationOnClickListener(new ListeditemsBackClickListener(this));
		
		/*Set a onclick listener to tha button*/
		addButton.setOnClickListener(new AddListedItemClickListener(this,adapter,list));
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
		((android.support.v4.widget.SimpleCursorAdapter) listSpinner.getAdapter()).getCursor().close();
		database.close();
		super.onDestroy();
	}
}
