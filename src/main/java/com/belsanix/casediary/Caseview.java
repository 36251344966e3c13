package com.belsanix.casediary;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView and a list adapter is used to show the list of all cases.
 */
public class Caseview extends AppCompatActivity
{
	/*This List hold the case numbers of al the cases*/
	List caseIds = new ArrayList();
	/*This contains the string to be displayed in the list view, of all the cases*/
	List caseSummaries = new ArrayList();
	/*To check whether a case is a coming case or an older case*/
	List statuses = new ArrayList();
	/*Initialize the database*/
	CaseDatabaseHelper database=new CaseDatabaseHelper(this);
	
	/**
	 * Builds one display string per case. caseIds and caseSummaries share positions, and the
	 * adapter pairs them by index. Each summary is "Case No - " plus column 2, then one "6 7(8)"
	 * line per row from columns 6, 7 and 8, then column 9 from the first row only.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		String caseSummary;
		Cursor cursor,cursorInternal;
		super.onCreate(savedInstanceState);
		setContentView(R.layout.case_view);
		
		/*Create the toolbaar*/
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Case");
		setSupportActionBar(toolbar);
		// Shows the up arrow. Its clicks go to CaseviewBackListener, which is set at the end of
		// onCreate.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			
		/* * * * * * * START PROCESSING DATA * * * * * * */
		
		/*Open the database*/
		database.openDatabase();
		/*Get all the case numbers in a cursor*/
		cursor = database.getAllCaseNumbers();
		/*Get just the case numbers each number into disctint id*/
		while(cursor.moveToNext())
		{
			// Only column 0 is read, and it is the value later passed to getCaseByNumber.
			caseIds.add(cursor.getString(0));
		}
		/*Get the case details of each case*/
		for(int i=0;i<caseIds.size();i++)
        {	
        	/*Open a cursor with the List of cases*/
        	cursorInternal=database.getCaseByNumber((String)caseIds.get(i));
        	/*Set the cursor in the first row*/
        	cursorInternal.moveToFirst();
        	/*Store the case number in the string*/
        	caseSummary="Case No - "+cursorInternal.getString(2);	
        	/*Store the case details in a string*/
        	String name="\n"+cursorInternal.getString(6)+" "+cursorInternal.getString(7)+"("+cursorInternal.getString(8)+")";
        	/*Store the case details in a string*/
        	String completeDetails="\n"+cursorInternal.getString(9);
        	/*As there would be multiple petitioners, loop through all of them*/
        	while(cursorInternal.moveToNext())
        	{
        		/*Append all the details to the same string*/
        		name=name+"\n"+cursorInternal.getString(6)+" "+cursorInternal.getString(7)+"("+cursorInternal.getString(8)+")";
        	}
        	/*Append all the foer the summary */
        	caseSummary=caseSummary+name+completeDetails;
        	/*Add the summary to a list*/
			caseSummaries.add(caseSummary);
			cursorInternal.close();
		}
        
        /*Close the cursor*/
        cursor.close();
        
        /* * * * * * * END PROCESSING DATA * * * * * * */
        
		/*Set the string list to the adapter*/
        CaseListAdapter adapter = new CaseListAdapter(this,caseSummaries,caseIds,database,statuses);
        /*Get the listview from the layout*/
        ListView list = (ListView)findViewById(R.id.list);
        /*Set the adapter to the listview*/
        list.setAdapter(adapter);
        /*Set the listener for clicks on the cases*/
        list.setOnItemClickListener(new CaseviewItemClickListener(this));
        
        /*Call to perform back by clicking the arrow on the action bar*/
		toolbar.setNavigationOnClickListener(new CaseviewBackListener(this));
	}
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) 
	{
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Home opens MainActivity on top of this activity without finishing it. Any other item
		// goes to the superclass.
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
