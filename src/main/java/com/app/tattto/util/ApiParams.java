package com.app.tattto.util;

import android.app.Activity;
import android.content.Context;

import com.a.a.a.x;

/**
 * Each method builds a fresh parameter set per call. Nothing is shared between requests.
 */
public class ApiParams {

    // Get First Install Params
    public static x getInstallParams(Activity context) {
        // Install and app requests share device_type, device_token and apikey. Only install adds
        // user_name.
        x params = new x();

        params.a("device_type", "Android");
        params.a("device_token", ImageUtils.getDeviceId((Context) context));
        params.a("user_name", "Test");
        params.a("apikey", "YOUR_API_KEY");
        Logger.error("GetFirstInstall:", "GetFirstInstall= ");
        return params;

    }
    // Get Idea Images Params
    public static x getIdeaImagesParams(Activity context, String offset) {
        x params = new x();

        // offset is passed through unchanged, as a String like ImageListResponse.offset.
        params.a("offset", offset);
        params.a("apikey", "YOUR_API_KEY");
        Logger.error("GetIdeaImagesPARAM:", "GetIdeaImagesPARAM= ");
        return params;

    }
    
    //Get App Params
    public static x getAppParams(Activity context) {
        x params = new x();

        params.a("device_type", "Android");
        params.a("device_token", ImageUtils.getDeviceId((Context) context));
        params.a("apikey", "YOUR_API_KEY");
        Logger.error("GetAPP:", "GetAPP= ");
        return params;

    }
}
