/*
 * Applies a rename when OK is pressed in the edit dialog. The court row is updated by id, and
 * cases, closed cases, hearings and statuses are updated by the old name.
 */
package com.belsanix.casediary;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * updates court name
 */
class EditCourtConfirmListener implements DialogInterface.OnClickListener {
    final EditCourtListener owner;
    private final EditText editText;
    private final int position;

    EditCourtConfirmListener(EditCourtListener owner, EditText editText, int position) {
        this.owner = owner;
        this.editText = editText;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String courtName = editText.getText().toString();
        owner.adapter.repository.updateCourtName((String) owner.adapter.courtIds.get(position), courtName);
        owner.adapter.repository.updateCaseCourt((String) owner.adapter.courtNames.get(position), courtName);
        owner.adapter.repository.updateCloseCaseCourt((String) owner.adapter.courtNames.get(position), courtName);
        owner.adapter.repository.updateHearingCourt((String) owner.adapter.courtNames.get(position), courtName);
        owner.adapter.repository.updateStatusCourt((String) owner.adapter.courtNames.get(position), courtName);
        // The old name stays in courtNames until this line, which is why the four updates above
        // can match on it; moving this line earlier would leave related records under the old
        // name.
        owner.adapter.courtNames.set(position, courtName);
        owner.adapter.notifyDataSetChanged();
    }
}
