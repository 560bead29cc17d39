package com.app.tattto;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.app.tattto.util.Logger;

/**
 * Base of every screen: the activity itself as a context, an event log and the progress dialog
 * shown before an interstitial.
 */
public class BaseActivity extends FragmentActivity {

    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
    }

    public Activity getActivity() {
        return this;
    }

    public void logEvent(String name, Bundle params) {
        Logger.debug("Event", name);
    }
}
