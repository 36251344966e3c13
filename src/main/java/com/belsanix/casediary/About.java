/*
 * Shows an about screen: a list of four titled, iconed rows framed by a header carrying the
 * installed version name and a footer holding an OK button. onCreate builds the list and reads the
 * package info. It then gives clicks on list rows, the OK button and the toolbar's up arrow to
 * separate listener classes. The action-bar menu's home item starts MainActivity.
 */
package com.belsanix.casediary;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

public class About extends android.support.v7.app.AppCompatActivity {

	Button okButton;
	PackageInfo packageInfo;

	/**
	 * Parallel to menuIcons: index i of each array gives one row's title and icon, so both must
	 * keep the same length and order.
	 */
	private  final String[] menuTitles = new String[] { "Rate us",
															"Check for updates",
															"Feedback",
															"Share it" };

	private   final Integer[] menuIcons = new Integer[] { R.drawable.rate,
															R.drawable.upload,
															R.drawable.feedback,
															R.drawable.share };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		ListView list = (ListView)findViewById(R.id.list);
		AboutListAdapter adapter = new AboutListAdapter(this, menuTitles, menuIcons);
		LayoutInflater li = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);



		View footerview = li.inflate(R.layout.footer_det, null, false);

		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View header = inflater.inflate(R.layout.header_dec, null, false);

		TextView version=(TextView)header.findViewById(R.id.version);
		// Header and footer are added before setAdapter, the order older ListView versions
		// require. Passing false makes them unselectable, and adapter rows start at position 1 in
		// the item click listener because the header holds position 0.
		list.addHeaderView(header, null, false);
		list.addFooterView(footerview, null, false);
		footerview.setPadding(15, 0, 0, 0);
		list.setAdapter(adapter);
		
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("About");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		okButton = (Button) footerview.findViewById(R.id.ok);
		try {
			// Flags 0 asks only for the basic package data, which already includes versionName.
			packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		version.setText("Version:"+packageInfo.versionName);

		list.setOnItemClickListener(new AboutItemClickListener(this));
		okButton.setOnClickListener(new AboutHomeListener(this));
		// Set after setSupportActionBar, since that call installs its own navigation handler,
		// which would otherwise replace this one.
		toolbar.setNavigationOnClickListener(new AboutBackListener(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		if (id == R.id.action_home) {
			
			Intent in = new Intent(getApplicationContext(),
	                MainActivity.class);
	        startActivity(in);
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
}
