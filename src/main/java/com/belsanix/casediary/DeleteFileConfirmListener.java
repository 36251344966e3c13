/*
 * Deletes the chosen backup file from the adapter's backup folder. Only if the delete succeeds
 * does it drop the file's name from the adapter's list. A toast reports either result.
 */
package com.belsanix.casediary;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

@SuppressWarnings({ "rawtypes", "unchecked" })
class DeleteFileConfirmListener implements
DialogInterface.OnClickListener {

final DeleteFileClickListener parent;
private final int position;

DeleteFileConfirmListener(DeleteFileClickListener deleteFileClickListener, int position) {
this.parent=deleteFileClickListener;
this.position = position;
}

/**
* Event : "Yes" pressed in the dialog box
*/
@Override
public void onClick(DialogInterface dialog, int which) {
// The path is the backup folder, a slash, and the file name stored at the captured position.
File file = new File(parent.adapter.backupDir + "/" + (String) parent.adapter.files.get(position));

boolean deleted = file.delete();
if (deleted) {
Toast.makeText(parent.adapter.getContext(),
		"File deleted Successfully", Toast.LENGTH_LONG).show();
parent.adapter.files.remove(position);
} else {
Toast.makeText(parent.adapter.getContext(), "File deletion failed",
		Toast.LENGTH_LONG).show();
}

// Runs on both outcomes so the list redraws.
parent.adapter.notifyDataSetChanged();
}
}
