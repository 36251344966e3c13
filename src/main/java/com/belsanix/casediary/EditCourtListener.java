/*
 * Opens a rename dialog for the court at position, with the field prefilled with the current name.
 * OK hands the field and position to EditCourtConfirmListener, and Cancel goes to
 * EditCourtCancelListener.
 */
package com.belsanix.casediary;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

/**
 * Lets user to edit court name and calls database to update court and cases,
 * calender entries belonging to it
 */
class EditCourtListener implements View.OnClickListener {
    final CourtAdapter adapter;
    private final int position;


    EditCourtListener(CourtAdapter courtAdapter, int position) {
        adapter = courtAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(adapter.context);
        // Uses the adapter's context, which is the activity given to the adapter, so the dialog
        // and the field take that activity's theme.
        EditText editText = new EditText(adapter.context);
        editText.setBackgroundResource(R.drawable.edittextbackground);
        editText.setHintTextColor(adapter.context.getResources().getColor(R.color.hintcolor));
        editText.setHint("court name");
        editText.setText((CharSequence) adapter.courtNames.get(position));
        editText.setTextColor(adapter.context.getResources().getColor(R.color.textColorPrimary));
        alert.setMessage("Enter Court name");
        alert.setView(editText);
        // Buttons set through the builder close the dialog automatically after their listener
        // runs.
        alert.setPositiveButton("OK", new EditCourtConfirmListener(this, editText, position));
        alert.setNegativeButton("Cancel", new EditCourtCancelListener(this));
        alert.show();
    }
}
