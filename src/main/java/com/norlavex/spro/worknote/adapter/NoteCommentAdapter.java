/*
 * Renders each NoteComment as a row with author name, formatted time and comment text. The
 * background color depends on whether the comment's employee id matches the empId given at
 * construction, so comments by that employee look different from everyone else's.
 */
package com.norlavex.spro.worknote.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.NoteComment;
import com.norlavex.spro.common.utility.SSCalendar;

import java.util.List;

public class NoteCommentAdapter extends ArrayAdapter<NoteComment> {

    LayoutInflater inflater;
    int empId;

    public NoteCommentAdapter(Context context, List<NoteComment> posts, int empId) {
        super(context, 0, posts);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.empId = empId;
    }

    @Override
    public View getView(int position, View r, ViewGroup parent) {

        // A new row is inflated on every call; the recycled view r is not reused.
        View rowView = inflater.inflate(R.layout.note_comment_item, null);
        // Get the data item for this position
        NoteComment noteComment = getItem(position);

        TextView txtEmpName = (TextView) rowView.findViewById(R.id.txtEmpName);
        TextView txtDateTime = (TextView) rowView.findViewById(R.id.txtDateTime);
        TextView txtComment = (TextView) rowView.findViewById(R.id.txtComment);
        LinearLayout llbg = (LinearLayout) rowView.findViewById(R.id.llbg);

        // Equal ids give the greenLight resource color; any other author gets the fixed color
        // parsed from the hex string.
        if(empId == noteComment.getEmpId()){
            llbg.setBackgroundColor(getContext().getResources().getColor(R.color.greenLight));
        }else{
            llbg.setBackgroundColor(Color.parseColor("#fd6d38"));
        }

        txtDateTime.setText(SSCalendar.getMsgDate(noteComment.getDateTime()));
        txtEmpName.setText(noteComment.getEmpName() );

        txtComment.setText(noteComment.getComment());
        // The tag holds the comment TextView itself, not the NoteComment object.
        txtEmpName.setTag(txtComment);

        // Return the completed view to render on screen
        return rowView;
    }
}
