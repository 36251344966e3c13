/*
 * Deletes one hearing from the database and from the adapter's three parallel lists. When the
 * first of several hearings is removed, it sets the case status from the hearing that follows it.
 */
package com.belsanix.casediary;

import android.content.DialogInterface;

class DeleteHearingConfirmListener implements
DialogInterface.OnClickListener {

final DeleteHearingClickListener parent;
private final int position;

DeleteHearingConfirmListener(DeleteHearingClickListener parent, int position) {
this.parent=parent;
this.position = position;
}

@Override
public void onClick(DialogInterface dialog, int which) {
    // Deleting the latest hearing: the case status follows the next one
    if(parent.parent.data.size() != 1
       && position == 0)
    {
        // Checked before any removal, so position + 1 is still the next hearing; a match on
        // "closed" in any letter case gives "closed", and anything else gives "open". With only
        // one hearing, the status is left as it is.
        if (((String)parent.parent.data.get(position + 1))
               .toLowerCase().contains("closed"))
           parent.parent.dbHelper.updateStatus(parent.parent.caseNumber, "closed");
       else
           parent.parent.dbHelper.updateStatus(parent.parent.caseNumber, "open");
    }
    parent.parent.dbHelper.deleteHearing((String)parent.parent.ids.get(position));
				 
// All three lists lose the same index, so ids, orders and data stay aligned.
parent.parent.ids.remove(position);
parent.parent.orders.remove(position);
parent.parent.data.remove(position);

parent.parent.notifyDataSetChanged();
}
}
