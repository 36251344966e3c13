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
	public void onClick(DialogInterface arg0, int arg1) {
		
		parent.adapter.store.deleteListing((String) parent.adapter.courtIds.get(position));
		Toast.makeText(parent.adapter.getContext(), (String) parent.adapter.courtNames.get(position)
				+ " deleted", Toast.LENGTH_SHORT).show();
		parent.adapter.courtNames.remove(position);
		parent.adapter.courtIds.remove(position);
		parent.adapter.notifyDataSetChanged();	
	}

}
