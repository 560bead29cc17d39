/*
 * Grid of idea images fetched from a server in pages. fetchIdeas posts the current offset, and
 * IdeaRequestHandler appends each answer's images to ideas, hands that list to the adapter and
 * stores the server's offset and total count, so the next call asks for the following page. The
 * banner container stays hidden until IdeaAdListener.onAdLoaded shows it.
 */
package com.app.tattto;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.app.tattto.model.ImageAdapter;
import com.app.tattto.model.ImageItem;
import com.app.tattto.util.ApiParams;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.loopj.android.http.AsyncHttpClient;
import com.tattoomyphoto.lembark.R;

import java.util.ArrayList;

public class MyIdeaActivity extends BaseActivity {

    GridView gridView;
    ImageAdapter ideaAdapter;
    /** total_count of the last answer; the grid fetches more while it holds fewer. */
    String totalCount = "0";
    /**
     * Sent with each request; starts at "0" and takes the server's value after each successful
     * page.
     */
    String offset = "0";
    /**
     * Grows by one page per successful answer and is the list handed to the adapter.
     */
    final ArrayList<ImageItem> ideas = new ArrayList<>();

    private AdView bannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_idea);
        gridView = (GridView) findViewById(R.id.listView);
        ideaAdapter = new ImageAdapter(getActivity());
        gridView.setAdapter(ideaAdapter);
        gridView.setOnItemClickListener(new IdeaItemClickListener(this));
        gridView.setOnScrollListener(new IdeaScrollListener(this));
        initAds();
        logEvent(getLocalClassName(), null);
        fetchIdeas();
    }

    private void initAds() {
        try {
            LinearLayout layout = (LinearLayout) findViewById(R.id.layout);
            bannerAd = new AdView(this);
            bannerAd.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
            bannerAd.setAdSize(AdSize.BANNER);
            bannerAd.loadAd(new AdRequest.Builder().addTestDevice("30BB821803A114F2848759EC1C0E4FF2").build());
            layout.addView(bannerAd);
            layout.setVisibility(View.GONE);
            bannerAd.setAdListener(new IdeaAdListener(this, layout));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    final void fetchIdeas() {
        AsyncHttpClient client = new AsyncHttpClient();
        // 300000 ms is a five-minute timeout.
        client.setTimeout(300000);
        // Asynchronous; offset is read now, so a second call before the first answer arrives asks
        // for the same page again.
        client.post("http://api.example/webadmin/mainapp/api/api/idea_images/postdata/format/json",
                ApiParams.getIdeaImagesParams(getActivity(), offset), new IdeaRequestHandler(this));
    }
}
