/*
 * Shows one case and the actions that can be taken on it. onCreate reads the case rows, status and
 * hearings from the case database into two sets of parallel lists, then hands those lists to the
 * detail and hearing adapters. The same activity builds the dialogs for adding a hearing, closing
 * the case, entering a password, deleting and sending an SMS. Each dialog's buttons go to listener
 * classes that receive this activity. Both database helpers are opened in onCreate and closed in
 * onDestroy, so dialogs and listeners that use them depend on the activity still being alive.
 */
package com.belsanix.casediary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.view.ContextMenu;
import android.view.ContextMenu.ContextMenuInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView.AdapterContextMenuInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Shows one case: its detail rows in detailList and its hearings in hearingList, each list read
 * from CaseDatabaseHelper in onCreate.
 */
public class Casedetail extends android.support.v7.app.AppCompatActivity {
	/**
	 * Built with this activity at field initialisation, but opened only in onCreate and closed in
	 * onDestroy.
	 */
	CaseDatabaseHelper database=new CaseDatabaseHelper(this);
	ConfigDatabaseHelper settings=new ConfigDatabaseHelper(this);
	String caseNo;
	Button addButton;
	/**
	 * Read from settings in onCreate and passed to both list adapters.
	 */
	float fontSize;
	ListView detailList,hearingList;
	/**
	 * Reassigned each time the hearing or close dialog is shown, so the date setters write into
	 * the most recently built dialog; each stays null until its dialog has been shown once.
	 */
	EditText hearingDateField,closeDateField;
	/**
	 * Shared by both date setters, which format whatever time this calendar holds when they are
	 * called.
	 */
	Calendar calendar=Calendar.getInstance();
	/**
	 * detailLabels, detailValues and detailPhones are parallel: index i of each describes row i of
	 * the detail list, and detailPhones holds "" for rows without a number.
	 */
	List detailLabels=new ArrayList();
	List detailValues=new ArrayList();
	List detailPhones=new ArrayList();
	/**
	 * hearingReasons, hearingDescriptions and hearingIds are parallel, filled in reverse cursor
	 * order by onCreate.
	 */
	List hearingReasons=new ArrayList();
	List hearingDescriptions=new ArrayList();
	List hearingIds=new ArrayList();
	DrawerLayout drawerLayout;
	/**
	 * Set from the last party row whose fourth column is "yes"; stays null if there is none, and
	 * is then shown as the "For" value.
	 */
	String forParty;

	/**
	 * Reads the "reason" column of the cursor's current row, so the cursor must already sit on a
	 * row.
	 */
	public static String getReason(Cursor cursor) {

		return cursor.getString(cursor.getColumnIndex("reason"));
	}
	public static String getJudgmentValue(Cursor cursor) {

		return cursor.getString(cursor.getColumnIndex("judg_value"));
	}

	/**
	 * Fills the hearing dialog with the given order, date and reason text; mode and id are passed
	 * unchanged to CasedetailSaveListener, which acts on them together with the title and reason
	 * fields.
	 */
	protected void showAddDialog(String order,String date,String reasonText,final int mode, final String id) {
		final Dialog dialog=new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.adddialog);
		android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.show();
		// The width and height params are applied after show(), making the dialog fill the screen
		// width while its height wraps the content.
		dialog.getWindow().setAttributes(lp);
		EditText title=(EditText) dialog.findViewById(R.id.order);
		// Stored in the shared field so setHearingDateToday and the date picker opener write into
		// this dialog's field.
		hearingDateField=(EditText) dialog.findViewById(R.id.ndate);
		final AutoCompleteTextView reason=(AutoCompleteTextView) dialog.findViewById(R.id.reason);
		Button ok=(Button) dialog.findViewById(R.id.btok);
		Button cancel=(Button) dialog.findViewById(R.id.btcancel);
		title.setText(order);
		hearingDateField.setText(date);
		reason.setText(reasonText);
		// Suggestions come from getAllReasons, and the query provider re-filters them as the user
		// types.
		ReasonCursorAdapter reasonAdapter=new ReasonCursorAdapter(getApplicationContext(), R.layout.citylist, database.getAllReasons(), new String[] { "reason" }, new int[] {R.id.tv},database);
		reasonAdapter.setFilterQueryProvider(new CasedetailReasonQueryProvider(this));
		reason.setOnItemClickListener(new CasedetailReasonClickListener(this, reasonAdapter,reason));
		reason.setAdapter(reasonAdapter);
		// A threshold of 1 shows suggestions after the first typed character.
		reason.setThreshold(1);
		hearingDateField.setOnClickListener(new CasedetailDatePickerOpener(this));
		ok.setOnClickListener(new CasedetailSaveListener(this, title, reason, mode, id,dialog));
		cancel.setOnClickListener(new CasedetailDismissListener(this, dialog));

	}

	/**
	 * Builds the close-case dialog the same way as the hearing dialog, but the autocomplete is
	 * backed by judgments and OK goes to CasedetailCloseCaseListener.
	 */
	void showCloseDialog() {
		final Dialog dialog=new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.closedialog);
		android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.show();
		dialog.getWindow().setAttributes(lp);
		EditText description=(EditText) dialog.findViewById(R.id.desc);
		closeDateField=(EditText) dialog.findViewById(R.id.cdate);
		final AutoCompleteTextView judgment=(AutoCompleteTextView) dialog.findViewById(R.id.judgment);
		Button ok=(Button) dialog.findViewById(R.id.btok);
		Button cancel=(Button) dialog.findViewById(R.id.btcancel);
		JudgmentCursorAdapter judgmentAdapter=new JudgmentCursorAdapter(getApplicationContext(), R.layout.citylist, database.getAllJudgments(), new String[] { "judg_value" }, new int[] {R.id.tv},database);
		judgmentAdapter.setFilterQueryProvider(new CasedetailJudgmentQueryProvider(this));
		judgment.setOnItemClickListener(new CasedetailJudgmentClickListener(this, judgmentAdapter,judgment));
		judgment.setAdapter(judgmentAdapter);
		judgment.setThreshold(1);
		closeDateField.setOnClickListener(new CasedetailDateClickListener(this));
		ok.setOnClickListener(new CasedetailCloseCaseListener(this, judgment, description, dialog));
		cancel.setOnClickListener(new CasedetailCancelListener(this, dialog));

	}
	/**
	 * Writes the calendar's time as "dd-MM-yyyy" with Locale.US, so the digits are ASCII whatever
	 * the device locale.
	 */
	void setHearingDateToday() {
		SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy",Locale.US);
		hearingDateField.setText(sdf.format(calendar.getTime()));
	}
	void setCloseDateToday() {
		SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy",Locale.US);
		closeDateField.setText(sdf.format(calendar.getTime()));
	}
	void showPasswordDialog() {

		// Unlike the other dialogs, this one keeps its title and applies the layout params before
		// show().
		final Dialog dialog=new Dialog(this);
		dialog.setContentView(R.layout.removedialog);
		dialog.setTitle("Enter password");
		android.view.WindowManager.LayoutParams lp = new android.view.WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(lp);		
		Button cancel=(Button) dialog.findViewById(R.id.cancelbt);
		Button ok=(Button) dialog.findViewById(R.id.okbt);
		EditText pass=(EditText) dialog.findViewById(R.id.oldp);
		ok.setOnClickListener(new PasswordConfirmListener(this, pass, dialog));
		cancel.setOnClickListener(new DismissDialogListener(this, dialog));
		dialog.show();
	}
	
	/**
	 * Only the positive button has a listener; the null negative listener just lets the dialog
	 * close.
	 */
	void confirmDelete() {
		new AlertDialog.Builder(this)
				.setTitle("Delete case")
				.setMessage("Do you want to delete this case?")
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setPositiveButton(android.R.string.yes, new CasedetailDeleteCaseListener(this))
				.setNegativeButton(android.R.string.no, null).show();
	}
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The menu item's info gives the long-pressed list position.
		AdapterContextMenuInfo info = (AdapterContextMenuInfo) item.getMenuInfo();
		// the list has a header view, so item positions are shifted by one
		String number=(String) detailPhones.get(info.position-1);
		// The three entries share one group and one item id in onCreateContextMenu, so the title
		// is the only way to tell them apart; any title other than the first two falls through to
		// adding a contact.
		if(item.getTitle()=="Call"){
			// ACTION_CALL places the call directly rather than opening the dialer, which needs the
			// call-phone permission.
			Intent callNumberIntent = new Intent(Intent.ACTION_CALL);
			callNumberIntent.setData(Uri.parse("tel:"+number));
			startActivity(callNumberIntent);
		}
		else if(item.getTitle()=="Send sms"){
			// An sms: URI with ACTION_VIEW opens a messaging app with the number filled in but
			// sends nothing itself.
			Intent sendSmsIntent=new Intent(Intent.ACTION_VIEW,Uri.fromParts("sms",number, null));
			startActivity(sendSmsIntent);
		}
		else{
			Intent addContactintent=new Intent(Intent.ACTION_INSERT);
			addContactintent.setType(ContactsContract.Contacts.CONTENT_TYPE);
			// The contact is offered with an empty name and only the row's phone number.
			addContactintent.putExtra(ContactsContract.Intents.Insert.NAME,"");
			addContactintent.putExtra(ContactsContract.Intents.Insert.PHONE,number);
			startActivity(addContactintent);
		}
		return true;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both helpers must be open before the font size and case rows are read.
		database.openDatabase();
		settings.openDatabase();
		fontSize=settings.getOptimizeSize();
		setContentView(R.layout.case_detail);
		addButton=(Button) findViewById(R.id.add);
		detailList=(ListView) findViewById(R.id.listView1);
		hearingList=(ListView) findViewById(R.id.listView2);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		Toolbar toolbar=(Toolbar) findViewById(R.id.toolbar);
		toolbar.setTitle("Case");
		setSupportActionBar(toolbar);
		Intent intent=getIntent();
		this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The launching intent must carry the "caseno" extra; without extras this line throws.
		caseNo=intent.getExtras().getString("caseno");
		Cursor c=database.getCaseByNumber(caseNo);
		// The case query returns one row per party, with the case-wide columns repeated on each
		// row.
		c.moveToFirst();
		detailLabels.add("Status");
		Cursor status=database.getStatusForCase(caseNo);
		// The status value is taken from the status cursor's third column.
		detailValues.add(status.getString(2));
		status.close();
		detailPhones.add("");

		detailLabels.add("Court");
		detailValues.add(c.getString(1));
		detailPhones.add("");
		detailLabels.add("Case Title");
		detailValues.add(c.getString(14));
		detailPhones.add("");
		detailLabels.add("Case No");
		detailValues.add(c.getString(2));
		detailPhones.add("");
		// The first party row is handled here because moveToFirst already put the cursor on it;
		// the loop's moveToNext starts from the second row.
		if(c.getString(3).equals("yes"))
			forParty=c.getString(9);
		detailLabels.add("");
		// A party row has an empty label and the value "name(role)": column 6 "X" and column 8 "Y"
		// show as "X(Y)", with column 7 as its phone.
		detailValues.add(c.getString(6)+"("+c.getString(8)+")");
		detailPhones.add(c.getString(7));
		while (c.moveToNext()) {
			if(c.getString(3).equals("yes"))
				forParty=c.getString(9);
			detailLabels.add("");
			detailValues.add(c.getString(6)+"("+c.getString(8)+")");
			detailPhones.add(c.getString(7));

		}
		// Rewinds to the first row to read the columns shared by all party rows.
		c.moveToFirst();
		detailLabels.add("For");
		detailValues.add(forParty);
		detailPhones.add("");
		detailLabels.add("Under Section");
		detailValues.add(c.getString(4));
		detailPhones.add("");
		detailLabels.add("Filled On");
		detailValues.add(DateFormatUtil.toDisplayDate(c.getString(5)));
		detailPhones.add("");
		detailLabels.add("Case Type");
		detailValues.add(c.getString(10));
		detailPhones.add("");
		detailLabels.add("Counsel");
		detailValues.add(c.getString(11));
		// The counsel row is the only fixed row with a phone, so it also gets the call menu.
		detailPhones.add(c.getString(12));
		detailLabels.add("Case Note");
		detailValues.add(c.getString(13));
		detailPhones.add("");


		c.close();
		Cursor h=database.getHearingsForCase(caseNo);

		// Walking from the last row back to the first stores the hearings in reverse query order,
		// so index 0 holds the cursor's last row; with no hearings, moveToLast fails and the lists
		// stay empty.
		if(h.moveToLast()){
			do{
				hearingReasons.add(h.getString(2));
				// The description is the display date from column 4, a newline, then column 3.
				hearingDescriptions.add(DateFormatUtil.toDisplayDate(h.getString(4))+"\n"+h.getString(3));
				hearingIds.add(h.getString(0));
			}while(h.moveToPrevious());
		}
		h.close();
		LayoutInflater inflater=(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View headerView=inflater.inflate(R.layout.casedetailheader, null, false);
		// The header is added before setAdapter, as older Android releases require. It is not
		// selectable, and it shifts every list position by one.
		detailList.addHeaderView(headerView, null, false);
		CasedetailAdapter adapter=new CasedetailAdapter(this, detailLabels,detailValues,detailPhones,fontSize);
		detailList.setAdapter(adapter);
		HearingListAdapter hearingAdapter=new HearingListAdapter(this, hearingReasons,hearingDescriptions,hearingIds,database,caseNo,fontSize);
		hearingList.setAdapter(hearingAdapter);
		// Long-pressing a detail row now calls onCreateContextMenu, then onContextItemSelected.
		registerForContextMenu(detailList);
		addButton.setOnClickListener(new CasedetailAddListener(this));
		toolbar.setNavigationOnClickListener(new CasedetailBackListener(this));
		ListView drawerList=(ListView) findViewById(R.id.left_drawer);
		String[] sideList={"Home","Edit Case","Close Case","Delete Case","Send message"};
		SideListAdapter sideListAdapter=new SideListAdapter(this, sideList,database);
		drawerList.setAdapter(sideListAdapter);
		drawerList.setOnItemClickListener(new CasedetailMenuListener(this));
		hearingList.setOnItemClickListener(new CasedetailItemClickListener(this));
		toolbar.setNavigationOnClickListener(new CasedetailNavigationListener(this));
	}
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
	ContextMenuInfo menuInfo) {
		AdapterContextMenuInfo info=(AdapterContextMenuInfo) menuInfo;
		// The header shift is removed here, as in onContextItemSelected, so the position indexes
		// detailPhones.
		int position=info.position-1;
		// only rows that carry a phone number get the menu
		if(!(detailPhones.get(position)=="")&&
			!(detailPhones.get(position)==null)&&
			!((String)detailPhones.get(position)).isEmpty()){
			// When the row has no phone, nothing is added and no menu appears.
			super.onCreateContextMenu(menu, v, menuInfo);
			menu.add(0, v.getId(), 0, "Call");
			menu.add(0, v.getId(), 0, "Add to Contacts");
			menu.add(0, v.getId(), 0, "Send sms");
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.casemenu, menu);
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
			case R.id.action_menu:
				// Opens the drawer from the right edge.
				drawerLayout.openDrawer(Gravity.RIGHT);
				break;
			case R.id.action_home:
				startActivity(new Intent(getApplicationContext(),MainActivity.class));
				break;
			case R.id.action_edit:
				Intent intent = new Intent(getApplicationContext(), Caseedit.class);
				// Caseedit reads this same "caseno" extra to load the case.
				intent.putExtra("caseno", caseNo);
				startActivity(intent);
				break;
			default:
				// Ids not handled here are left to the superclass, and its result is returned.
				return super.onOptionsItemSelected(item);
		}
		return true;
	}
	/**
	 * Prefills the numbers and message and shows the dialog; SplitAndApplyListener receives both
	 * fields when OK is pressed.
	 */
	void showShareDialog()
	{
		final Dialog dialog=new Dialog(this);
		dialog.setContentView(R.layout.sharedialog);
		dialog.setTitle("Send");
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.width = WindowManager.LayoutParams.FILL_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(lp);		
		Button cancel=(Button) dialog.findViewById(R.id.cancelbt);
		Button ok=(Button) dialog.findViewById(R.id.okbt);
		EditText numbersField=(EditText) dialog.findViewById(R.id.mno);
		EditText message=(EditText) dialog.findViewById(R.id.message);
		String date="";
		// The date comes from hearingIds.get(0), the cursor's last hearing row; with no hearings
		// the date stays "" and the message ends after "on ".
		if(!hearingDescriptions.isEmpty()){
			Cursor hearing=database.getHearingById((String) hearingIds.get(0));
			hearing.moveToFirst();
			date=DateFormatUtil.toDisplayDate(hearing.getString(4));
			hearing.close();
		}
		Cursor phones=database.getPurposePhones(caseNo);
		String phone="";
		while (phones.moveToNext()) {
			// Every number gets a trailing comma, e.g. rows "111" and "222" give "111,222,".
			phone+=phones.getString(0)+",";

		}
		phones.close();
		numbersField.setText(phone);
		message.setText("Your Case with Case No - "+caseNo+" is scheduled for Next hearing on "+date);
		numbersField.requestFocus();
		ok.setOnClickListener(new SplitAndApplyListener(this, numbersField, message, dialog));
		cancel.setOnClickListener(new CasedetailDialogDismissListener(this, dialog));
		dialog.show();

	}
	/**
	 * Sends a single text through the default SmsManager; with null sent and delivery intents, no
	 * result is reported back.
	 */
	static void sendSms(String number,String message)
	{
		SmsManager manager=SmsManager.getDefault();
		manager.sendTextMessage(number, null, message, null,null);
	}
	/**
	 * Whitespace-only text counts as blank. Returns true when blank and marks the field with an
	 * error.
	 */
	static boolean isBlank(EditText text) {
		boolean blank;
		if(text.getText().toString().trim().length()>0)
		{
			blank=false;
		}else
		{
			text.setError("This field can not be blank");
			blank=true;
		}
		return blank;
	}

	@Override
	protected void onDestroy() {
		// Closes both helpers opened in onCreate before the superclass teardown.
		database.close();
		settings.close();
		super.onDestroy();
	}
}
