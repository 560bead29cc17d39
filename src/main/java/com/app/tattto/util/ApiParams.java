/*
 * Builds the form parameters for three API requests, and each one carries a fixed apikey. The
 * install and app requests also send the device type and the id from ImageUtils.getDeviceId.
 */
package com.app.tattto.util;

import android.app.Activity;

import com.loopj.android.http.RequestParams;

public class ApiParams {

    // Get First Install Params
    public static RequestParams getInstallParams(Activity context) {
        RequestParams params = new RequestParams();

        params.put("device_type", "Android");
        params.put("device_token", ImageUtils.getDeviceId(context));
        params.put("user_name", "Test");
        params.put("apikey", "YOUR_API_KEY");
        // Logs only a fixed label, not the parameter values.
        Logger.error("GetFirstInstall:", "GetFirstInstall= ");
        return params;

    }
    // Get Idea Images Params
    public static RequestParams getIdeaImagesParams(Activity context, String offset) {
        RequestParams params = new RequestParams();

        // The offset is sent as given; ImageListResponse also returns its offset as a string.
        params.put("offset", offset);
        params.put("apikey", "YOUR_API_KEY");
        Logger.error("GetIdeaImagesPARAM:", "GetIdeaImagesPARAM= ");
        return params;

    }
    
    //Get App Params
    public static RequestParams getAppParams(Activity context) {
        RequestParams params = new RequestParams();

        params.put("device_type", "Android");
        params.put("device_token", ImageUtils.getDeviceId(context));
        params.put("apikey", "YOUR_API_KEY");
        Logger.error("GetAPP:", "GetAPP= ");
        return params;

    }
}
