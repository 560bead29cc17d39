/*
 * Switches the sticker list to another category when one of five category tabs is clicked. Each
 * case writes a category string into currentCategory, selects exactly one of the five tab views
 * and clears the other four. It then reloads the grid with loadStickers and calls
 * showInterstitialAd. Clicks on any other view do nothing.
 */
package com.app.tattto;

import android.view.View;

import com.tattoomyphoto.lembark.R;

class StickerCategoryClickListener implements View.OnClickListener {
    final StickerListActivity activity;

    StickerCategoryClickListener(StickerListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // txt_animal stores "deth" and selects imgTextDeath. The same string is what
            // loadStickers receives on the next line.
            case R.id.txt_animal:
                activity.currentCategory = "deth";
                activity.imgTextLove.setSelected(false);
                activity.imgTextDragon.setSelected(false);
                activity.imgTextOldschool.setSelected(false);
                activity.imgTextDeath.setSelected(true);
                activity.imgTextCool.setSelected(false);
                // The selection flags are set before loadStickers, and the ad call comes last,
                // after the reload has been requested. The other four cases keep the same order.
                activity.loadStickers(activity.currentCategory);
                activity.showInterstitialAd();
                return;
            // txt_flower stores "dragon" and selects imgTextDragon.
            case R.id.txt_flower:
                activity.currentCategory = "dragon";
                activity.imgTextLove.setSelected(false);
                activity.imgTextDragon.setSelected(true);
                activity.imgTextOldschool.setSelected(false);
                activity.imgTextDeath.setSelected(false);
                activity.imgTextCool.setSelected(false);
                activity.loadStickers(activity.currentCategory);
                activity.showInterstitialAd();
                return;
            // txt_other stores "cool" and selects imgTextCool.
            case R.id.txt_other:
                activity.currentCategory = "cool";
                activity.imgTextLove.setSelected(false);
                activity.imgTextDragon.setSelected(false);
                activity.imgTextOldschool.setSelected(false);
                activity.imgTextDeath.setSelected(false);
                activity.imgTextCool.setSelected(true);
                activity.loadStickers(activity.currentCategory);
                activity.showInterstitialAd();
                return;
            // txt_dragon stores "love" and selects imgTextLove.
            case R.id.txt_dragon:
                activity.currentCategory = "love";
                activity.imgTextLove.setSelected(true);
                activity.imgTextDragon.setSelected(false);
                activity.imgTextOldschool.setSelected(false);
                activity.imgTextDeath.setSelected(false);
                activity.imgTextCool.setSelected(false);
                activity.loadStickers(activity.currentCategory);
                activity.showInterstitialAd();
                return;
            // txt_love stores "oldschool" and selects imgTextOldschool.
            case R.id.txt_love:
                activity.currentCategory = "oldschool";
                activity.imgTextLove.setSelected(false);
                activity.imgTextDragon.setSelected(false);
                activity.imgTextOldschool.setSelected(true);
                activity.imgTextDeath.setSelected(false);
                activity.imgTextCool.setSelected(false);
                activity.loadStickers(activity.currentCategory);
                activity.showInterstitialAd();
                return;
            // Any other id leaves both the category and the tab selection unchanged.
            default:
                return;
        }
    }
}
