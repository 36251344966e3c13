package com.belsanix.casediary;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import org.joda.time.DateTimeComparator;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * This class will display those cases which are listed for a particular month and also for all the cases that are listed between a particular month range.
 */
public class Listedcase extends AppCompatActivity
{
	/*To get the user inputs on spinners, one month spinner and the other year spinner*/
	Spinner monthSpinner,yearSpinner;
	Button searchButton;
	/*An empty list of case Id's*/
	List caseIds = new ArrayList();
	/*This stores the summary of the cases, which is just like any other summary that has been seen so far*/
	List caseSummaries = new ArrayList();
	/*We need to check whether the case is coming or older for a particular date*/
	List statuses = new ArrayList();
	/*Create a database object*/
	CaseDatabaseHelper database=new CaseDatabaseHelper(this);
	/*Two Calendar objects, one needs today's date so that future dates and older dates and the other calendar will hold the date for a particular hearing, so that we will now which all cases are coming and which all are older.*/
	Calendar todayCalendar=Calendar.getInstance(), caseCalendar=Calendar.getInstance();
	
	/*Prepare the query and load all the cases corresponding to it*/
	void loadCases(String startTime,String endTime)
	{
		// Rebuilds caseIds, caseSummaries and statuses from scratch and installs a new adapter on
		// every call, so a repeated search replaces the list instead of appending to it. startTime
		// and endTime are passed unchanged to searchHearingCases.
		String caseSummary;
		String name;
		String completeDetails;
		Cursor cursor,cursorInternal,caseCursor;
		
		/*Remove all the items in the arrays*/
		caseSummaries.clear();
		caseIds.clear();
		statuses.clear();
		
		/* * * * * * * START PROCESSING DATA * * * * * * *
		 * PROCESS AND DISPLAY THE CASES 
		 * START DATE
		 * END DATE
		 */
		
		/*Get all the reasons for listing*/
		cursor=database.getAllListings();
		
		/*Loop through the cursor and get the reason for the cases from the database*/
		while(cursor.moveToNext())
		{
			// caseSummaries is borrowed here to hold the listing reasons from column 1. It is
			// cleared once the case ids for every reason have been collected.
			caseSummaries.add(cursor.getString(1));
		}
		cursor.close();
		
		/*This loops through the reason and gets the case numbers for each of them*/
		for(int i=0;i<caseSummaries.size();i++)
		{
			/*Get the case IDs for each reason*/
			cursorInternal=database.searchHearingCases((String)caseSummaries.get(i),startTime,endTime);
			/*Loop through the cursor and get the corresponding case ID*/
			/*Now caseIds will have only the case ID when it is moved out of the loop*/
			while(cursorInternal.moveToNext())
				caseIds.add(cursorInternal.getString(0));
			// A case that matches several reasons is added once per reason, so it shows up that
			// many times.
			cursorInternal.close();
		}
		/*Clear the case summaries as we have to store the case details instead of storing reasons for the listing*/
		caseSummaries.clear();
        /*Get the case details of each case*/
    	for(int i=0;i<caseIds.size();i++)
    	{
    		/*Open a cursor with the List of cases*/
    		caseCursor=database.getCaseByNumber((String)caseIds.get(i));
    		/*Set the cursor in the first row*/
    		caseCursor.moveToFirst();
        	/*Store the case number and court in the string*/
    		caseSummary="<b>Case No</b> : "+caseCursor.getString(2);	
    		// Summaries use HTML tags. Column 2 is the case number and column 1 is the court.
    		caseSummary=caseSummary+"<br/><b>Court</b> : "+caseCursor.getString(1);
        	/*Store the case details in a string*/
        	name="<br/>"+caseCursor.getString(6)+" "+caseCursor.getString(7)+" ("+caseCursor.getString(8)+")";
        	/*Store the case details in a string*/
        	completeDetails="<br/><b>For</b> : "+caseCursor.getString(9);
        	// The last hearing row is taken as the latest and the row before it as the previous
        	// one, so this relies on getHearingsForCase returning rows in date order. statuses
        	// gets an entry only for cases that have a hearing row.
        	Cursor hearingCursor=database.getHearingsForCase(caseCursor.getString(2));
        	
        	/*Check if this case has hearings, if this case is a case of listing then it will certainly have atleast one record to it*/
        	if(hearingCursor.moveToLast())
        	{
        		/*Check if it is a future case or an older one and work with the data corresponding to that*/
        		String dateString = hearingCursor.getString(4);
        		Date date = null;
        		// Locale.ENGLISH keeps parsing independent of the device locale. Column 4 holds
        		// the hearing date as yyyy-MM-dd.
        		DateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
        		/*Extract date from string*/
   			
        		try
        		{
        			date = dateFormat.parse(dateString);
        		}
        		catch (ParseException e)
        		{
        			e.printStackTrace();
        		}
        		// caseCalendar is a shared field that is reset for each case. A date on or after
        		// todayCalendar is a coming hearing with status 0. An earlier date is an older
        		// hearing with status 1.
        		caseCalendar.setTime(date);
        		/*Check whether the date is a coming date or an older date*/
        		/*Compare the dates, check if the caseCalendar date is not before the current date, that is if the case date is coming date */
        		if(DateTimeComparator.getDateOnlyInstance().compare(caseCalendar, todayCalendar)>=0)
        		{
        			/*It is a coming date*/
        			completeDetails=completeDetails+"<br/><b><font color='#008000'>Next date</font></b> : "+DateFormatUtil.toDisplayDate(hearingCursor.getString(4));
        			// With only one hearing there is no earlier row, and only the next date is
        			// shown.
        			if(hearingCursor.moveToPrevious())
        			{
        				completeDetails=completeDetails+"<br/><b><font color='#F08080'>Previous date</font></b> : "+DateFormatUtil.toDisplayDate(hearingCursor.getString(4));	
        			}
        			/*Store the status of the case, whether the case is a coming case, currently the case is coming case when status is 0*/
        			statuses.add(0);
        		}
        		else
        		{
        			/*It is a older date*/
        			completeDetails=completeDetails+"<br/><b><font color='#F08080'>Previous date</font></b> : "+DateFormatUtil.toDisplayDate(hearingCursor.getString(4));	
        			/*Store the status of the case, whether the case is a coming case, currently the case is older case when status is 1*/
        			statuses.add(1);
        		}
        	}
            /*As there would be multiple petitioners, loop through all of them*/
        	while(caseCursor.moveToNext())
        	{
        		/*Append all the details to the same string*/
        		name=name+"<br/>"+caseCursor.getString(6)+" "+caseCursor.getString(7)+" ("+caseCursor.getString(8)+")";
        	}
        	/*Append all the foer the summary */
        	caseSummary=caseSummary+name+completeDetails;
        	/*Add the summary to a list*/
        	caseSummaries.add(caseSummary);
        	hearingCursor.close();
        	caseCursor.close();
		}
    	/*If there are no listings of cases for a particular time frame*/
    	if(caseSummaries.isEmpty())
    	{
    		// A placeholder row with the id "empty" keeps caseIds and caseSummaries the same
    		// length, one entry each, when nothing matched.
    		caseSummaries.add("<b>No Listed Cases</b>");
    		caseIds.add("empty");
    	}
    	/* * * * * * * END PROCESSING DATA * * * * * * */
    	/*Set the string list to the adapter*/
    	CaseListAdapter adapter = new CaseListAdapter(this,caseSummaries,caseIds,database,statuses);
    	/*Get the listview from the layout*/
    	ListView list = (ListView)findViewById(R.id.list);
    	/*Set the adapter to the listview*/
    	list.setAdapter(adapter);
    	/*Set the listener for clicks on the cases*/
    	list.setOnItemClickListener(new ListedCaseItemClickListener(this));
	}
			
	/**
	 * The database is opened before the first loadCases call, which queries it.
	 */
	@Override
    protected void onCreate(Bundle savedInstanceState) 
	{
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listed_case);
    	/*Initialize month spinner*/
    	 monthSpinner=(Spinner)findViewById(R.id.monthspin);
    	/*Initialize year spinner*/
    	 yearSpinner=(Spinner)findViewById(R.id.yearspin);
    	 /*Initialize the search button*/
    	 searchButton=(Button)findViewById(R.id.btsearch);
    	 
    	 
    	 Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
         toolbar.setTitle("Listed Cases");
         setSupportActionBar(toolbar);
         getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    	
    	 /*Open the database*/
    	 database.openDatabase();
    	 
    	 /*Create a array list and fill it with year details*/
    	 ArrayList<String> years = new ArrayList<String>();
         // Years run from 1900 to 200 years past the current one, so a year's index is the year
         // minus 1900. For example, 1950 sits at index 50.
         int thisYear = Calendar.getInstance().get(Calendar.YEAR);
         /*Fill the years from 1900 up to 200 years after the current year*/
         for (int i = 1900; i <= thisYear+200; i++)
         {
             years.add(String.valueOf(i));
         }
         /*Create the adapter*/
         ArrayAdapter<String> yearAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,years);
         yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         /*Set the adapter to the spinner*/
         yearSpinner.setAdapter(yearAdapter);
         /*Display the current year*/
         /*Subtract it from the base year to get the index, as the spinner has elements starting from 1900, the selection is set to current year*/
         yearSpinner.setSelection(thisYear-1900);
         /*Store all the months*/
         String[] months = {"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
         /*Get the current month*/
         int currentMonth = Calendar.getInstance().get(Calendar.MONTH);
         /*Create the adapter*/
         ArrayAdapter<String> monthAdapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,months);
         // Month positions 0 to 11 match Calendar.MONTH, so setSelection(currentMonth) needs no
         // offset. The first loadCases call adds 1 to turn a position into a month number, so Jan
         // becomes 1.
         monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         /*Set the adapter to the month spinner*/
         monthSpinner.setAdapter(monthAdapter);
         /*Set the selection to the spinner*/
         monthSpinner.setSelection(currentMonth);
         
         /*Call the method for initial population*/
         new MonthRangeClickListener(this).onClick(searchButton);

         // The up arrow goes through ListedcaseBackClickListener, and the search button is handled
         // by MonthRangeClickListener.
         toolbar.setNavigationOnClickListener(new ListedcaseBackClickListener(this));
         
         /*Call the method to populate cases for the month range*/
         searchButton.setOnClickListener(new MonthRangeClickListener(this));
	}
	
	@Override
	 public boolean onCreateOptionsMenu(Menu menu) 
	{
		    /*Inflator is the inflation of the items in the XML file to all the view groups*/
	        getMenuInflater().inflate(R.menu.main, menu);
	        return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Home starts MainActivity and returns true. Other items fall through.
		if(item.getItemId() == R.id.action_home)
		{
			/*Intent is the class which specifies which activity will be called if the particular menu option is clicked, intent is a new Activity*/
	        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
	        /*Start the activity*/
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
