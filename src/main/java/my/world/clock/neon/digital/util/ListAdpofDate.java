/*
 * Adapter for the date-format list that inflates or recycles a row, sets its sample text in the
 * app typeface, and shows a checked box only on the row whose position equals the saved
 * date-format index, which it reads from prefs on each call.
 */
package my.world.clock.neon.digital.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import my.world.clock.neon.digital.R;

/**
 * Rows of the date-format list: each shows its sample in the app typeface, and the row whose
 * position is the saved format is checked.
 */
public class ListAdpofDate extends ArrayAdapter<ItemDate> {
    private final int resource;
    private final Typeface typeface;

    public ListAdpofDate(Context context, int resource, ArrayList<ItemDate> items) {
        super(context, resource, items);
        this.resource = resource;
        // The typeface is loaded once here and reused for every row.
        typeface = SetMyFont.getAppTypeface(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        TextView text = (TextView) row.findViewById(R.id.textItem);
        text.setTypeface(typeface);
        text.setText(getItem(position).getTextStyleName());
        ImageView mark = (ImageView) row.findViewById(R.id.imageItem);
        // A recycled row keeps its old image, so both branches set one; the list order must match
        // the saved index numbers.
        if (position == MyPref.getDateFormatPref(getContext())) {
            mark.setImageResource(R.drawable.checkbox_checked);
        } else {
            mark.setImageResource(R.drawable.checkbox_unchecked);
        }
        return row;
    }
}
