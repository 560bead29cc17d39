package com.app.tattto;

class EditorAdListener extends com.google.android.gms.ads.a_2 {


    final EditorActivity activity;
    EditorAdListener(EditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        activity.loadInterstitial();
    }


}
