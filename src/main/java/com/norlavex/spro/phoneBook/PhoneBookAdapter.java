/*
 * Renders PhoneBook entries into phone_book_item rows showing the name, the code, a "Group" label
 * and a coloured status mark. Both colours are read once in the constructor. The name view is
 * tagged with its PhoneBook so that PhoneBookActivity's click handler can recover the tapped
 * entry.
 */
package com.norlavex.spro.phoneBook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.PhoneBook;

import java.util.List;

public class PhoneBookAdapter extends ArrayAdapter<PhoneBook> {

    LayoutInflater inflater;

    int groupColor,normalColor;

    public PhoneBookAdapter(Context context, List<PhoneBook> categories) {

        // Resource id 0 is passed because getView inflates its own layout instead of relying on
        // ArrayAdapter's.
        super(context, 0, categories);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        groupColor=getContext().getResources().getColor(R.color.appColor);
        normalColor=getContext().getResources().getColor(R.color.skyBlue);
    }

    @Override
    public View getView(final int pos, View view, final ViewGroup parent) {
        // convertView is ignored and a new row is inflated on every call, so each tag and colour
        // is always set on a fresh view.
        view = inflater.inflate(R.layout.phone_book_item, null);
        PhoneBook item = getItem(pos);

        TextView phoneBookName = view.findViewById(R.id.txtPhoneBookName);
        TextView phoneBookCode=view.findViewById(R.id.txtPhoneBookCode);

        TextView type=view.findViewById(R.id.txtType);

        ImageView imageViewStatus = view.findViewById(R.id.ivStatus);

        // Groups get appColor and all other entries get skyBlue.
        if (item.isGroup()){
            imageViewStatus.setBackgroundColor(groupColor);
        }else{
            imageViewStatus.setBackgroundColor(normalColor);
        }

        phoneBookName.setText(item.getPhoneBookName());
        phoneBookCode.setText(item.getPhoneBookCode());

        if (item.isGroup()) {
            type.setVisibility(View.VISIBLE);
            type.setText("Group");
        } else {
            // GONE rather than INVISIBLE, so non-group rows keep no space for the label.
            type.setVisibility(View.GONE);
        }

        // This tag is the only link from a row view back to its PhoneBook for click handlers.
        phoneBookName.setTag(item);

        return view;
    }
}
