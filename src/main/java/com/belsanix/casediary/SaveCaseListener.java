/*
 * Saves a new case from the Newcase form. After the trial, court, field and duplicate checks, it
 * writes one case row per party, then an open status row, and opens the case detail screen. Every
 * party row shares the court, number, date and other case fields. Rows differ only in name,
 * number, level and the todel flag.
 */
package com.belsanix.casediary;

import android.content.Intent;
import android.view.View;

import java.util.List;

class SaveCaseListener implements View.OnClickListener {

	private final List courts;
	final Newcase newcase;
	
	SaveCaseListener(Newcase newcase, List courts) {
		this.newcase = newcase;
		this.courts = courts;
	}

	@Override
	public void onClick(View v) {
		String caseno = newcase.caseNoInput.getText().toString();
		// Checks run in order and each failure returns early, so nothing is written unless all of
		// them pass. With no courts, the add-court dialog is shown instead.
		if (!newcase.checkTrialLimit()) {
			return;
		}

		if (courts.isEmpty()) {
			newcase.showAddCourtDialog();
			return;
		}

		if (!newcase.validateFields()) {
			return;
		}

		if (newcase.caseDatabase.caseExists(caseno)) {
			newcase.showToast("Case no already exists");
			return;
		}
		
		String court = newcase.courtSpinner.getSelectedItem().toString();
		String underSection = newcase.underSectionInput.getText().toString();
		String date = DateFormatUtil.toIsoDate(newcase.dateInput.getText().toString());
		String casetype = newcase.caseTypeInput.getText().toString();
		String counselname = newcase.counselNameInput.getText().toString();
		String counselnum = newcase.counselNumberInput.getText().toString();
		String memo = newcase.notesInput.getText().toString();
		String complvlevel = newcase.complainantSpinner.getSelectedItem().toString();
		String accvlevel = newcase.accusedSpinner.getSelectedItem().toString();
		String cmpname = newcase.complainantNameInput.getText().toString();
		String cmpnum = newcase.complainantNumberInput.getText().toString();
		String todel = "no";
		String casetitle = newcase.caseTitleInput.getText().toString();
		
		// todel is "yes" on complainant rows when the first frmSpinner item is selected, and on
		// accused rows when the second is. At most one side gets "yes"; any later item leaves both
		// "no".
		if (newcase.frmSpinner.getSelectedItemPosition() == 0)
			todel = "yes";
		
		newcase.caseDatabase.insertCase(court,caseno,todel,underSection,date,cmpname,cmpnum,complvlevel,complvlevel,casetype,counselname,counselnum,memo,casetitle);
		
		// The extra name and number lists are read pairwise by index, so they must have the same
		// length.
		for (int i=0;i<newcase.complainantNameInputs.size();i++) {
			cmpname = newcase.complainantNameInputs.get(i).getText().toString();
			cmpnum = newcase.complainantNumberInputs.get(i).getText().toString();
			newcase.caseDatabase.insertCase(court,caseno,todel,underSection,date,cmpname,cmpnum,complvlevel,complvlevel,casetype,counselname,counselnum,memo,casetitle);
		}
		
		cmpname = newcase.accusedNameInput.getText().toString();
		cmpnum = newcase.accusedNumberInput.getText().toString();
		todel = "no";
		if (newcase.frmSpinner.getSelectedItemPosition() == 1)
			todel = "yes";
			
		newcase.caseDatabase.insertCase(court,caseno,todel,underSection,date,cmpname,cmpnum,accvlevel,accvlevel,casetype,counselname,counselnum,memo,casetitle);
		for (int i=0;i<newcase.accusedNameInputs.size();i++) {
			cmpname = newcase.accusedNameInputs.get(i).getText().toString();
			cmpnum = newcase.accusedNumberInputs.get(i).getText().toString();
			newcase.caseDatabase.insertCase(court,caseno,todel,underSection,date,cmpname,cmpnum,accvlevel,accvlevel,casetype,counselname,counselnum,memo,casetitle);
		}
		newcase.caseDatabase.insertStatus(caseno,"open",court);
		newcase.showToast("Case Created Successfully");
		Intent caseIntent = new Intent(newcase, Casedetail.class);
		// finish() only marks the activity to close, so the intent can still be started from it
		// afterwards.
		newcase.finish();
		caseIntent.putExtra("caseno", caseno);
		newcase.startActivity(caseIntent);

	}

}
