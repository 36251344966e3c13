/*
 * Turns a tap on a main menu row into navigation. Each of positions 0 to 9 starts its own screen,
 * position 10 calls goToHomeScreen on the activity, and any other position is ignored.
 */
package com.belsanix.casediary;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MainMenuItemClickListener implements AdapterView.OnItemClickListener {

	final MainActivity activity;

	MainMenuItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * Event : Item in the mainListView clicked
	 * 
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The cases are row positions, so they must stay in the same order as the menu rows;
		// moving a row without changing this switch would open the wrong screen.
		switch (position) {
		case 0:
			Intent i0 = new Intent(activity.getApplicationContext(),
					Searchinput.class);
			activity.startActivity(i0);
			break;
		case 1:
			Intent i1 = new Intent(activity.getApplicationContext(),
					Newcase.class);
			activity.startActivity(i1);
			break;
		case 2:
			Intent i2 = new Intent(activity.getApplicationContext(),
					Listedcase.class);
			activity.startActivity(i2);
			break;
		case 3:
			Intent i3 = new Intent(activity.getApplicationContext(),
					Calendarview.class);
			activity.startActivity(i3);
			break;
		case 4:
			Intent i4 = new Intent(activity.getApplicationContext(),
					Todayscase.class);
			activity.startActivity(i4);
			break;
		case 5:
			Intent i5 = new Intent(activity.getApplicationContext(),
					Todocalendar.class);
			activity.startActivity(i5);
			break;
		case 6:
			Intent i6 = new Intent(activity.getApplicationContext(),
					Courtview.class);
			activity.startActivity(i6);
			break;
		case 7:
			Intent i7 = new Intent(activity.getApplicationContext(),
					Settings.class);
			activity.startActivity(i7);
			break;
		case 8:
			Intent i8 = new Intent(activity.getApplicationContext(),
					Process.class);
			activity.startActivity(i8);
			break;

		case 9: {
			Intent i9 = new Intent(activity.getApplicationContext(),
					About.class);
			activity.startActivity(i9);
		}
			break;
		// Position 10 starts no screen and instead hands off to the activity's own method.
		case 10:
			activity.goToHomeScreen();
			break;

		default:
			break;
		}
	}
}
