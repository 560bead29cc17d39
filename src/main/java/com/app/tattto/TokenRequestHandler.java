/*
 * Response handler for a token request made by the dashboard. A successful body is decoded as
 * UTF-8 and logged, and a failure logs only the status code. Nothing is stored or shown, and start
 * and finish only defer to the superclass.
 */
package com.app.tattto;

import com.app.tattto.util.Logger;
import cz.msebera.android.httpclient.Header;

class TokenRequestHandler extends com.loopj.android.http.AsyncHttpResponseHandler {


    final DashboardActivity activity;
    TokenRequestHandler(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            Logger.error("RequestTokenHandler", "RESPONSE " + new String(responseBody, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Logger.error("RequestTokenHandler", "statusCode=" + statusCode);
    }

    @Override
    public void onFinish() {
        super.onFinish();
    }
}
