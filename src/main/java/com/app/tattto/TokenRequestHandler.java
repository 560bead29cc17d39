package com.app.tattto;

import com.app.tattto.util.Logger;
import b.a.a.a.e_2;

/**
 * Only logs the outcome: the decoded body on success and the status code on failure. Nothing is
 * stored or shown.
 */
class TokenRequestHandler extends com.a.a.a.g {


    final DashboardActivity activity;
    TokenRequestHandler(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void a(int statusCode, e_2[] headers, byte[] responseBody) {
        // A null or undecodable body throws inside this try and is only printed.
        try {
            Logger.error("RequestTokenHandler", "RESPONSE " + new String(responseBody, "UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void a(int statusCode, e_2[] headers, byte[] responseBody, Throwable error) {
        Logger.error("RequestTokenHandler", "statusCode=" + statusCode);
    }

    @Override
    public void b() {
        super.b();
    }
}
