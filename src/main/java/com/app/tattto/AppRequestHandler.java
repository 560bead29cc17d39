/*
 * Handles the HTTP response that lists promoted apps for the dashboard. A successful body is
 * decoded as UTF-8 and parsed with Gson into AppResponse. Each of its first three entries is
 * stored in preferences under numbered keys and shown in the dashboard's matching image and name
 * views. DashboardClickListener later reads the stored package keys to open the store page. Start
 * and finish only defer to the superclass, and failure only logs.
 */
package com.app.tattto;

import com.app.tattto.model.AppResponse;
import com.app.tattto.util.Logger;
import com.app.tattto.util.PrefUtils;
import cz.msebera.android.httpclient.Header;

class AppRequestHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final DashboardActivity activity;
    AppRequestHandler(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {

            String response = new String(responseBody, "UTF-8");
            Logger.error("RequestAPPHandler", "RESPONSE " + response);
            // An empty body skips parsing. Any exception from decoding or parsing, including a
            // null data or appList below, is caught by the outer handler and printed, so nothing
            // on screen changes.
            if (response.length() > 0) {
                AppResponse appResponse = new com.google.gson.Gson().fromJson(response, AppResponse.class);

                if (appResponse != null && appResponse.data.appList.size() > 0) {

                    // Each slot has its own try block. A list shorter than three entries therefore
                    // stops only the missing slots: with two apps, get(2) throws
                    // IndexOutOfBoundsException, and slot 3 keeps its old views and stored values.
                    try {
                        PrefUtils.putString(activity.getActivity(),
                                "Tattoo Editor:PREF_APPNAME_1", appResponse.data.appList.get(0).name);
                        PrefUtils.putString(activity.getActivity(),
                                "Tattoo Editor:PREF_APP_PACKAGE_1", appResponse.data.appList.get(0).packageName);
                        PrefUtils.putString(activity.getActivity(),
                                "Tattoo Editor:PREF_APPIMAGE_1", appResponse.data.appList.get(0).imageUrl);

                        // Preferences are written before the views, so a failure while displaying
                        // still leaves the stored package for the click listener.
                        activity.imageLoader.displayImage(appResponse.data.appList.get(0).imageUrl,
                                activity.appImage1);
                        activity.appNameText1.setText(appResponse.data.appList.get(0).name);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        PrefUtils.putString(activity.getActivity(),
                                "Tattoo Editor:PREF_APPNAME_2", appResponse.data.appList.get(1).name);
                        PrefUtils.putString(activity.getActivity(),
                                "Tattoo Editor:PREF_APP_PACKAGE_2", appResponse.data.appList.get(1).packageName);
                        PrefUtils.putString(activity.getActivity(),
                                "Tattoo Editor:PREF_APPIMAGE_2", appResponse.data.appList.get(1).imageUrl);

                        activity.imageLoader.displayImage(appResponse.data.appList.get(1).imageUrl,
                                activity.appImage2);
                        activity.appNameText2.setText(appResponse.data.appList.get(1).name);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        PrefUtils.putString(activity.getActivity(),
                                "Tattoo Editor:PREF_APPNAME_3", appResponse.data.appList.get(2).name);
                        PrefUtils.putString(activity.getActivity(),
                                "Tattoo Editor:PREF_APP_PACKAGE_3", appResponse.data.appList.get(2).packageName);
                        PrefUtils.putString(activity.getActivity(),
                                "Tattoo Editor:PREF_APPIMAGE_3", appResponse.data.appList.get(2).imageUrl);

                        activity.imageLoader.displayImage(appResponse.data.appList.get(2).imageUrl,
                                activity.appImage3);
                        activity.appNameText3.setText(appResponse.data.appList.get(2).name);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                  Throwable error) {
        // Failure only logs, so previously stored preference values and the views stay as they
        // were.
        Logger.error("RequestAPPHandler", "statusCode=" + statusCode);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
