/*
 * Builds one list row per Note with title, date, sender, assignee, site and note type, plus a
 * colored status marker. When type is 1 the row also derives a completion percentage from the
 * note's comma-separated assign statuses and animates a progress bar up to it; for any other type
 * the bar is hidden. Every row is built fresh from the Note, so nothing carries over between rows.
 */
package com.norlavex.spro.worknote.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.Note;

import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class NoteAdapter extends ArrayAdapter<Note> {

    LayoutInflater inflater;
    int empId;
    /**
     * Selects the row mode: 1 shows the progress bar and percentage, any other value hides the
     * bar.
     */
    int type;

    public NoteAdapter(Context context, List<Note> posts, int empId, int type) {
        super(context, 0, posts);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.empId = empId;
        this.type = type;
    }

    @Override
    public View getView(int position, View r, ViewGroup parent) {

        // The recycled view r is ignored, so each call inflates and fills a new row from scratch.
        View rowView = inflater.inflate(R.layout.note_item, null);
        Context mContext = rowView.getContext();
        // Get the data item for this position
        Note note = getItem(position);

        TextView txtEmpFromName = (TextView) rowView.findViewById(R.id.txtEmpFromName);
        TextView txtEmpToName = (TextView) rowView.findViewById(R.id.txtEmpToName);
        TextView editTextTitle = (TextView) rowView.findViewById(R.id.txtTitle);
        TextView txtDate = (TextView) rowView.findViewById(R.id.txtDate);
        TextView txtType = (TextView) rowView.findViewById(R.id.txtType);
        TextView txtSiteName = (TextView) rowView.findViewById(R.id.txtSiteName);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.ivStatus);
        ProgressBar progressBar = rowView.findViewById(R.id.progress);
        TextView tvProgress = rowView.findViewById(R.id.tvProgressPercent);

        // Any occurrence of "pending" in the status string, even among several statuses, gives the
        // nonProductive color; only a string with no pending entry gets green.
        if (note.getAssignStatus().contains("pending")) {
            imageView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.nonProductive));
        } else {
            imageView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.green));
        }



        if(type == 1) {
            try {
                // One comma-separated entry per assignment; an entry counts as finished only when
                // it equals "done" exactly, with no spaces or other case.
                String[] assignStatusList = note.getAssignStatus().split(",");
                Timber.tag("assignStatusList").e("getView: %s", assignStatusList.length);
                if (assignStatusList.length == 0) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    double intDone = 0;

                    for (String s : assignStatusList) {
                        if (s.equals("done")) {
                            intDone = intDone + 1;
                        }
                    }

                    // Example: "done,pending,done" gives 2 done of 3 entries, 2.0 / 3 * 100 =
                    // 66.67, cast down to 66 and shown as "66%".
                    int percentageDone = (int) (intDone / assignStatusList.length * 100);
                    tvProgress.setText(String.format("%s%%", percentageDone));
                    // Each time the row is built the bar animates from 0 up to the percentage over
                    // 2000 ms, slowing toward the end.
                    ObjectAnimator animation = ObjectAnimator.ofInt (progressBar, "progress", 0, percentageDone);
                    animation.setInterpolator(new DecelerateInterpolator());
                    animation.setDuration (2000);
                    animation.start();

                }
            } catch (ArithmeticException e) {
                progressBar.setVisibility(View.GONE);
            }
        } else {
            progressBar.setVisibility(View.GONE);
        }
        editTextTitle.setText(note.getTitle());
        txtDate.setText(note.getDate());

        txtEmpFromName.setText("From: " + note.getEmpName() );

        // The assignee may come as a real null or as the text "null"; both show N/A without the
        // "To: " prefix.
        if (note.getAssignToEmp() == null || Objects.equals(note.getAssignToEmp(), "null")) {
            txtEmpToName.setText("N/A");
        } else {
            txtEmpToName.setText( "To: " + note.getAssignToEmp());
        }
        txtSiteName.setVisibility(View.VISIBLE);
        txtSiteName.setText(note.getSiteName());
        txtType.setVisibility(View.VISIBLE);
        txtType.setText(note.getNoteType().getNoteName());
        // The Note is kept as the sender TextView's tag so it can be read back from the row's
        // views.
        txtEmpFromName.setTag(note);

        // Return the completed view to render on screen
        return rowView;
    }

}
