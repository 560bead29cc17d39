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
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent intent;
        if (!ImageUtils.isNotBlank(activity.stickerAdapter.getSticker(position).folder) || !ImageUtils.isNotBlank(activity.stickerAdapter.getSticker(position).fileName)) {
            intent = new Intent();
            activity.setResult(Activity.RESULT_CANCELED, intent);
        } else {
            intent = new Intent();
            intent.putExtra("image", "assets://" + activity.stickerAdapter.getSticker(position).folder + "/" + activity.stickerAdapter.getSticker(position).fileName);
            activity.setResult(Activity.RESULT_OK, intent);
        }
        activity.finish();
    }
}
