/*
 * Renders PhoneBook entries for the add-user list as numbered phone_book_user_item rows with the
 * name, the code and a "Group" label; group rows get the app colour behind them. The name view is
 * tagged with its PhoneBook so a click handler can recover the tapped entry.
 */
package com.norlavex.spro.phoneBook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.PhoneBook;
import com.norlavex.spro.databinding.PhoneBookUserItemBinding;

import java.util.List;

public class PhoneBookUserAdapter extends ArrayAdapter<PhoneBook> {

    public PhoneBookUserAdapter(Context context, List<PhoneBook> entries) {
        super(context, 0, entries);
    }

    @Override
    public View getView(int pos, View view, ViewGroup parent) {
        PhoneBookUserItemBinding row = PhoneBookUserItemBinding.inflate(LayoutInflater.from(getContext()), parent, false);
        PhoneBook item = getItem(pos);
        row.txtSL.setText(String.valueOf(pos + 1));
        row.txtPhoneBookName.setText(item.getPhoneBookName());
        row.txtPhoneBookCode.setText(item.getPhoneBookCode());
        row.txtType.setVisibility(item.isGroup() ? View.VISIBLE : View.GONE);
        row.txtType.setText("Group");
        row.llbg.setBackgroundColor(getContext().getResources().getColor(item.isGroup() ? R.color.appColor : android.R.color.white));
        row.txtPhoneBookName.setTag(item);
        return row.getRoot();
    }
}
