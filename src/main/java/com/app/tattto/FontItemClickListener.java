package com.app.tattto;

import android.view.View;
import android.widget.AdapterView;

import com.app.tattto.util.TypefaceLoader;

class FontItemClickListener implements AdapterView.OnItemClickListener {
    final TextActivity activity;

    FontItemClickListener(TextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            // The file name is stored in fontFileName so the style buttons and the shadow-colour
            // listener can reload this font. position must be a valid index into fontItems.
            activity.fontFileName = activity.fontItems.get(position).fileName;
            activity.previewText.setTypeface(TypefaceLoader.loadFromAssets(activity.getActivity(), activity.fontItems.get(position).fileName));
            activity.previewText.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
