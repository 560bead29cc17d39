/*
 * Lists FontItem entries as rows, and each row shows the same sample string drawn in that entry's
 * font. setFonts swaps in a new list and refreshes the view. getView inflates or recycles a row,
 * keeps its TextView in a FontViewHolder tag, and then loads the typeface from assets through
 * TypefaceLoader.
 */
package com.app.tattto.model;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.tattto.util.TypefaceLoader;
import com.tattoomyphoto.lembark.R;

import java.util.ArrayList;

public class FontAdapter extends BaseAdapter {
    LayoutInflater inflater;

    ArrayList<FontItem> fonts = new ArrayList<FontItem>();

    Activity activity;

    public FontAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    public FontItem getFont(int position) {
        return fonts.get(position);
    }

    /**
     * A null list leaves the adapter empty, because clear runs first, addAll throws, and the
     * exception is only printed.
     */
    public void setFonts(ArrayList<FontItem> fonts) {
        try {
            this.fonts.clear();
            this.fonts.addAll(fonts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public Object getItem(int position) {
        return getFont(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        FontViewHolder viewHolder;

        if (rowView == null) {
            rowView = inflater.inflate(R.layout.list_font, null);
            viewHolder = new FontViewHolder(this);
            viewHolder.textView = ((TextView) rowView
                    .findViewById(R.id.txt_font));
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (FontViewHolder) rowView.getTag();
        }
        try {
            // The text always comes from the Text_Default string, so rows differ only in typeface.
            viewHolder.textView.setText(activity
                    .getString(R.string.Text_Default));
            // The font file is read from assets on every bind. If the load fails, TypefaceLoader
            // returns null and that null goes to setTypeface.
            viewHolder.textView.setTypeface(TypefaceLoader
                    .loadFromAssets(activity, fonts.get(position).fileName
                            .toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowView;
    }
}
