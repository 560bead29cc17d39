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
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        try {
            // The file name is stored in text so the style buttons and the shadow-colour listener
            // can reload this font. i must be a valid index into textItems.
            activity.text = activity.textItems.get(i).fileName;
            activity.previewText.setTypeface(TypefaceLoader.loadFromAssets(activity.getActivity(), activity.textItems.get(i).fileName));
            activity.previewText.invalidate();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
