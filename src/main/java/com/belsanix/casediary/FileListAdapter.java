/*
 * Lists backup file names with a delete button on each row. Rows are inflated from file_list once
 * and then recycled through a FileViewHolder kept in the view tag. The delete button gets a fresh
 * DeleteFileClickListener on every bind. That listener chain later reads files, backupDir and
 * context from this adapter and removes entries from files.
 */
package com.belsanix.casediary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.File;
import java.util.List;

public class FileListAdapter extends ArrayAdapter{

	/**
	 * The same list object is handed to the superclass, so removing from it changes the row count.
	 */
	List files;
	CaseDatabaseHelper dbHelper;
	

	Context context;
Typeface typeface;
	private LayoutInflater inflater = null;
	/**
	 * Folder on external storage that holds the backup files; the delete listener builds file
	 * paths from it.
	 */
	File backupDir=new File(Environment.getExternalStorageDirectory()+"//CaseDiaryBackup//");
	public FileListAdapter(Activity context,List files,CaseDatabaseHelper dbHelper) {
		super(context, R.layout.file_list, files);

		
		this.files=files;
		this.context=context;
		this.dbHelper=dbHelper;
		inflater = context.getLayoutInflater();
		// Loaded once per adapter and applied only when a row is first inflated.
		typeface = Typeface.createFromAsset(context.getAssets(),"Roboto-Light.ttf");
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FileViewHolder holder;
		if(convertView==null){
			convertView = inflater.inflate(R.layout.file_list, parent,false);
			holder = new FileViewHolder();
		
			holder.filenameView = (TextView) convertView.findViewById(R.id.filename);
			holder.deleteButton = (ImageButton) convertView.findViewById(R.id.delete);
holder.filenameView.setTypeface(typeface);
		
		convertView.setTag(holder);
		}
		else{
			holder = (FileViewHolder) convertView.getTag();
		}
		holder.filenameView.setText((CharSequence)files.get(position));
		
		
		
		
		
		
// Set on every bind because a recycled row may now show a different position.
holder.deleteButton.setOnClickListener(new DeleteFileClickListener(this,position));
		return convertView;
	}
}
