/*
 * Draws each TargetValue as a numbered row showing name, target, achievement and shortfall, and
 * colours the row by progress.
 */
package com.norlavex.spro.target;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavex.spro.R;
import com.norlavex.spro.businessObject.TargetValue;
import com.norlavex.spro.common.utility.Maths;

import java.util.List;

public class TargetValueAdapter extends ArrayAdapter<TargetValue> {

    LayoutInflater inflater;

    public TargetValueAdapter(Context context, List<TargetValue> objects) {
        // Resource 0 is passed because getView inflates its own row layout.
        super(context, 0, objects);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, and convertView is never reused.
        final View item = inflater.inflate(R.layout.target_sub_category_row, null);
        TargetValue targetValue = getItem(position);
        LinearLayout llbg = (LinearLayout) item.findViewById(R.id.llbg);
        TextView txtSl = (TextView) item.findViewById(R.id.txtSL);
        TextView txtSubCategoryName = (TextView) item.findViewById(R.id.txtSubCategoryName);
        TextView txtTargetAmount = (TextView) item.findViewById(R.id.txtTargetAmount);
        TextView txtAchiveAmount = (TextView) item.findViewById(R.id.txtAchiveAmount);
        TextView txtShortfall = (TextView) item.findViewById(R.id.txtShortfall);

        // Colour rule: dark green once achievement reaches the target; light green when
        // shortfall() is at most half the target (target 1000, shortfall 400 gives 500 >= 400);
        // white otherwise.
        if (targetValue.getAchievementValue() >= targetValue.getTargetValue()) {
            llbg.setBackgroundColor(Color.parseColor("#FF459702"));
        } else if ((targetValue.getTargetValue() / 2) >= targetValue.shortfall()) {
            llbg.setBackgroundColor(Color.parseColor("#a3edb3"));
        } else {
            llbg.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        txtSl.setText((position + 1) + "");
        txtSubCategoryName.setText(targetValue.getName());
        txtTargetAmount.setText(Maths.formatPrice(targetValue.getTargetValue()));
        txtAchiveAmount.setText(Maths.formatPrice(targetValue.getAchievementValue()));
        // The displayed shortfall is worked out here as target minus achievement, while the colour
        // test above uses shortfall().
        txtShortfall.setText(Maths.formatPrice(targetValue.getTargetValue() - targetValue.getAchievementValue()));
        // Stores the whole item as the serial TextView's tag.
        txtSl.setTag(targetValue);

        return item;
    }
}
