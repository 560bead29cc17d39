package com.app.tattto;

import com.app.tattto.model.ImageListResponse;
import com.app.tattto.util.Logger;
import cz.msebera.android.httpclient.Header;

/**
 * Appends one page of idea images to the grid and keeps the offset of the next page and the total
 * count. A failure changes nothing.
 */
class IdeaRequestHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final MyIdeaActivity activity;
    IdeaRequestHandler(MyIdeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String response = new String(responseBody, "UTF-8");
            Logger.error("RequestIdeaHandler", "RESPONSE " + response);
            ImageListResponse imageResponse = new com.google.gson.Gson().fromJson(response, ImageListResponse.class);
            activity.ideas.addAll(imageResponse.images);
            activity.ideaAdapter.setImages(activity.ideas);
            activity.offset = imageResponse.offset;
            activity.totalCount = imageResponse.totalCount;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Logger.error("RequestIdeaHandler", "statusCode=" + statusCode);
    }
}
