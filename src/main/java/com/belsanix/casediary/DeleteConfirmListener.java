/*
 * Confirmed delete of one adapter row. It removes the listing from the database by its id, toasts
 * the name, then drops the row from both lists and refreshes the view.
 */
package com.belsanix.casediary;

import android.content.DialogInterface;
import android.widget.Toast;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

	private final int position;
	final DeleteClickListener parent;
	
	DeleteConfirmListener(DeleteClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		parent.adapter.store.deleteListing((String) parent.adapter.itemIds.get(position));
		Toast.makeText(parent.adapter.getContext(), (String) parent.adapter.itemNames.get(position)
				+ " deleted", Toast.LENGTH_SHORT).show();
		// Name and id lists must shrink together so that positions stay aligned for later rows.
		parent.adapter.itemNames.remove(position);
		parent.adapter.itemIds.remove(position);
		parent.adapter.notifyDataSetChanged();	
	}

}
