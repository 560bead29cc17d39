package com.app.tattto;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.app.tattto.util.ImageUtils;

class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final StickerListActivity activity;

    StickerItemClickListener(StickerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intent intent;
        if (!ImageUtils.isNotBlank(activity.stickerAdapter.getSticker(i).folder) || !ImageUtils.isNotBlank(activity.stickerAdapter.getSticker(i).fileName)) {
            intent = new Intent();
            activity.setResult(Activity.RESULT_CANCELED, intent);
        } else {
            intent = new Intent();
            intent.putExtra("image", "assets://" + activity.stickerAdapter.getSticker(i).folder + "/" + activity.stickerAdapter.getSticker(i).fileName);
            activity.setResult(Activity.RESULT_OK, intent);
        }
        activity.finish();
    }
}
