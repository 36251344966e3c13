/*
 * Runs the product activation screen, backed by the settings database. onCreate opens the settings
 * helper and creates an ActivationCodeGenerator. If the config row already marks the product
 * activated, it sends the user to Activate. Otherwise it fills the registration form with saved
 * contact details, records whether the device looks rooted, and reads the Wi-Fi MAC address and
 * telephony device ID to pass to ActivationRequestListener. The request, activate and licence
 * buttons use separate listener classes that receive this activity; validateForm and
 * saveKeyAndContinue are not called in this class.
 */
package com.belsanix.casediary;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Process extends AppCompatActivity {

	TextView trialLabel, secondLabel, paymentLabel;
	EditText emailInput, mobileInput, addressInput, paymentDetailsInput, keyInput, nameInput;
	Button requestButton, activateButton, licenseButton;
	ProgressDialog progressDialog;
	CheckBox licenseCheckBox;
	ScrollView scrollView;
	ConfigDatabaseHelper settingsDatabase = new ConfigDatabaseHelper(this);
	ActivationCodeGenerator activationHelper;
	String rootStatus = "unrooted";

	private boolean isEmailValid(EditText email) {
		String expression = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
				+ "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
		CharSequence inputStr = email.getText().toString();

		Pattern pattern = Pattern.compile(expression);
		Matcher matcher = pattern.matcher(inputStr);
		return matcher.matches();
	}

	/**
	 * Reports only whether the command could be started: exec returns without waiting, so exit
	 * status and output are ignored. Any exception, such as a missing binary, yields false.
	 */
	private static boolean canExecute(String command) {
		boolean execute = false;
		try {

			Runtime.getRuntime().exec(command);
			execute = true;
		} catch (Exception e) {

		}
		return execute;
	}

	/**
	 * Whitespace-only text is treated as blank because of the trim.
	 */
	private boolean isBlank(EditText input) {
		if (input.getText().toString().trim().length() > 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Three checks in order, returning true at the first that succeeds: a build tagged with
	 * test-keys, a Superuser.apk file under /system/app, then whether any of three "which su"
	 * commands can be launched (see canExecute).
	 */
	public static boolean isDeviceRooted() {
		String tags = Build.TAGS;
		if (tags != null && tags.contains("test-keys")) {
			return true;
		}

		try {
			File file = new File("/system/app/Superuser.apk");
			if (file.exists()) {
				return true;
			}
		} catch (Exception e) {
		}

		return canExecute("/system/xbin/which su")
				|| canExecute("/system/bin/which su") || canExecute("which su");
	}

	/**
	 * A value of 1 in column 2 of the config row sends the user to Activate; this is the same
	 * column that Newcase.checkTrialLimit compares with 0. finish() does not end onCreate, so the
	 * rest of setup still runs on this instance before it closes.
	 */
	private void redirectIfActivated() {
		if (settingsDatabase.getConfigCursor().getInt(2) == 1) {
			Intent login = new Intent(getApplicationContext(), Activate.class);
			startActivity(login);
			finish();
		}
	}

	/**
	 * Copies columns 1 to 4 of the stored data row into name, mobile, address and email. This
	 * happens only when the cursor has rows and column 1 is not null; otherwise the form stays
	 * empty. It has to run after the views are looked up, as onCreate does, and the cursor is
	 * closed in every case.
	 */
	private void loadSavedDetails() {
		Cursor configCursor = settingsDatabase.getDataCursor();
		if (configCursor.getCount() != 0) {
			if (configCursor.getString(1) != null) {
				nameInput.setText(configCursor.getString(1));
				mobileInput.setText(configCursor.getString(2));
				addressInput.setText(configCursor.getString(3));
				emailInput.setText(configCursor.getString(4));
			}

		}
		configCursor.close();
	}

	private void openDatabase() {
		try {
			settingsDatabase.openDatabase();
		} catch (SQLException sqle) {
			throw sqle;
		}
	}

	/**
	 * Jumps, without animation, to the view's top offset measured within its direct parent.
	 */
	public void scrollToCheckBox(final CheckBox checkbox) {
		scrollView.scrollTo(0, checkbox.getTop());

	}

	public void scrollToField(final EditText field) {
		scrollView.scrollTo(0, field.getTop());

	}

	/**
	 * Stores the key from ActivationCodeGenerator through updateName, opens MainActivity and
	 * finishes this screen so back does not return here.
	 */
	void saveKeyAndContinue() {
		String key = activationHelper.getDeviceKey();
		settingsDatabase.updateName(key);
		Intent mainScreen = new Intent(Process.this, MainActivity.class);
		startActivity(mainScreen);
		finish();

	}

	/**
	 * Checks the licence box, name, blank email, email format, payment details and mobile in that
	 * order. It stops at the first failure, sets an error on that view and scrolls to it. An empty
	 * email therefore gets the blank message, not the format one, and the address is never
	 * checked.
	 */
	boolean validateForm() {
		if (!licenseCheckBox.isChecked()) {
			licenseCheckBox
					.setError("Please accept the license and terms");
			scrollToCheckBox(licenseCheckBox);

		} else if (isBlank(nameInput)) {
			nameInput.setError("This field can not be blank");
			scrollToField(nameInput);

		} else if (isBlank(emailInput)) {
			emailInput.setError("This field can not be blank");
			scrollToField(emailInput);

		} else if (!isEmailValid(emailInput)) {
			emailInput.setError("Enter Correct email");
			scrollToField(emailInput);
		} else if (isBlank(paymentDetailsInput)) {
			paymentDetailsInput.setError("This field can not be blank");
			scrollToField(paymentDetailsInput);
		} else if (isBlank(mobileInput)) {
			mobileInput.setError("This field can not be blank");
			scrollToField(mobileInput);
		} else {
			return true;
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The helper has to be open before redirectIfActivated reads the config row just below.
		openDatabase();
		activationHelper = new ActivationCodeGenerator(getApplicationContext());

		redirectIfActivated();
		setContentView(R.layout.registration);
		Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
		mToolbar.setTitle("Activation");
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		trialLabel = (TextView) findViewById(R.id.label1);
		secondLabel = (TextView) findViewById(R.id.label2);
		paymentLabel = (TextView) findViewById(R.id.label3);
		nameInput = (EditText) findViewById(R.id.name);
		emailInput = (EditText) findViewById(R.id.email);
		addressInput = (EditText) findViewById(R.id.address);
		mobileInput = (EditText) findViewById(R.id.mobile);
		requestButton = (Button) findViewById(R.id.request);
		paymentDetailsInput = (EditText) findViewById(R.id.paymentdetails);
		activateButton = (Button) findViewById(R.id.activate);
		keyInput = (EditText) findViewById(R.id.Key);
		licenseCheckBox = (CheckBox) findViewById(R.id.license);
		licenseButton = (Button) findViewById(R.id.licensebt);
		scrollView = (ScrollView) findViewById(R.id.sv);

		// rootStatus keeps its default "unrooted" unless one of the checks succeeds.
		if (isDeviceRooted()) {
			rootStatus = "rooted";
		}
		loadSavedDetails();

		// Both identifiers are read once here and handed to ActivationRequestListener; neither is
		// kept in a field.
		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiManager.getConnectionInfo();
		final String macAddress = wifiInfo.getMacAddress();
		TelephonyManager telephonyManager = (android.telephony.TelephonyManager) Process.this
				.getSystemService(Context.TELEPHONY_SERVICE);
		final String imeiNumber = telephonyManager.getDeviceId();
		// The 25 in this text is the same case count that Newcase.checkTrialLimit enforces, so the
		// two need changing together.
		trialLabel
				.setText("Trial version permits maximum 25 cases only. Full version Price Rs.600/- ($ 10) If not VPP, make payment and then only request for activation key.");
		paymentLabel
				.setText("Payment options:\n1. Type VPP in payment details and request for activation key. "
						+ "The activation key would be sent to you as VPP. You can pay the money to the postman when you receive the activation key as VPP for Rs.600/- ($ 10) OR.\n"
						+ "2.\tDeposit  Rs.600/- ($ 10) in ICICI Account No : 000000000000\n"
						+ "IFSC Code : ICIC0000221\n"
						+ "Account Holder : Sample Apps Company\n"
						+ "Bank : ICICI Bank, Vatakara Branch, Kozhikode, Kerala. OR\n"
						+ "3.\tSend a DD or MO of Rs.600/- ($ 10) in favor of Sample Apps Company"
						+ ", 1 Sample Road, Sampletown \u2013 000000\n");

		requestButton.setOnClickListener(new ActivationRequestListener(this, imeiNumber, macAddress));
		activateButton.setOnClickListener(new ActivationKeyListener(this));
		mToolbar.setNavigationOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();

			}
		});
		licenseButton.setOnClickListener(new LicenceDialogListener(this));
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
		if (item.getItemId() == R.id.action_home) {
			// Starts MainActivity without finishing this screen, so this screen stays on the back
			// stack.
			Intent intent = new Intent(getApplicationContext(),
					MainActivity.class);
			startActivity(intent);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

}
