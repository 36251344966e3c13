/*
 * Binds court rows from two parallel lists, ids and names, which it shares with its caller; each
 * row gets edit and delete listeners tied to its position. deleteCourt, reached directly or after
 * showPasswordDialog, removes the court by id and its cases, closed cases, hearings and statuses
 * by name, then drops the entry from both lists.
 */
package com.belsanix.casediary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class CourtAdapter extends ArrayAdapter {

    /**
     * Each adapter keeps the inflater of its own activity.
     */
    private LayoutInflater inflater = null;
    /**
     * courtIds and courtNames must stay aligned by index. courtNames is also the ArrayAdapter's
     * backing list, so it decides the row count.
     */
    List courtIds;
    List courtNames;
    Context context;
    CaseDatabaseHelper repository;
    Typeface typeface;

    public CourtAdapter(Activity activity, List courtIds, List courtNames, CaseDatabaseHelper repository) {
        super(activity, R.layout.court_list, courtNames);
        this.courtIds = courtIds;
        this.courtNames = courtNames;
        this.context = activity;
        this.repository = repository;
        inflater = activity.getLayoutInflater();
        // Loaded from assets once per adapter and shared by every row.
        typeface = Typeface.createFromAsset(activity.getAssets(), "Roboto-Light.ttf");
    }

    /**
     * Shows a password prompt before deleting the court at position; PasswordSubmitListener may
     * delete, while PasswordCancelListener only closes the prompt.
     */
    void showPasswordDialog(final int position) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.removedialog);
        dialog.setTitle("Enter password");
        Button cancel = (Button) dialog.findViewById(R.id.cancelbt);
        Button remove = (Button) dialog.findViewById(R.id.okbt);
        EditText editText = (EditText) dialog.findViewById(R.id.oldp);
        editText.setHint("password");
        remove.setOnClickListener(new PasswordSubmitListener(this, editText, position, dialog));
        cancel.setOnClickListener(new PasswordCancelListener(this, dialog));
        dialog.show();
    }

    void deleteCourt(int position) {
        // Related records are matched by name, so each name is read here, before the lists change.
        repository.deleteCourt((String) courtIds.get(position));
        repository.deleteCasesByCourt((String) courtNames.get(position));
        repository.deleteCloseCasesByCourt((String) courtNames.get(position));
        repository.deleteHearingsByCourt((String) courtNames.get(position));
        repository.deleteStatusesByCourt((String) courtNames.get(position));
        Toast.makeText(getContext(), ((String) courtNames.get(position)) + " deleted", Toast.LENGTH_SHORT).show();
        // remove(int) shifts later items, so removing the same index from both lists keeps them
        // aligned.
        courtNames.remove(position);
        courtIds.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View rowView = view;
        CourtViewHolder viewHolder;

        // Recycled rows carry their CourtViewHolder in the tag, so view lookups and typeface setup
        // run only when a row is inflated.
        if (rowView == null) {
            rowView = inflater.inflate(R.layout.court_list, parent, false);
            viewHolder = new CourtViewHolder();

            viewHolder.courtIdView = (TextView) rowView.findViewById(R.id.courtid);
            viewHolder.courtNameView = (TextView) rowView.findViewById(R.id.court);
            viewHolder.editButton = (ImageButton) rowView.findViewById(R.id.edit);
            viewHolder.deleteButton = (ImageButton) rowView.findViewById(R.id.delete);
            viewHolder.courtIdView.setTypeface(typeface);
            viewHolder.courtNameView.setTypeface(typeface);
            rowView.setTag(viewHolder);
        } else
            viewHolder = (CourtViewHolder) rowView.getTag();

        viewHolder.courtIdView.setText((CharSequence) courtIds.get(position));
        viewHolder.courtNameView.setText((CharSequence) courtNames.get(position));
        // Listeners are rebuilt on every bind, since a recycled row may now show another position.
        viewHolder.editButton.setOnClickListener(new EditCourtListener(this, position));
        viewHolder.deleteButton.setOnClickListener(new DeleteCourtListener(this, position));

        return rowView;
    }
}
