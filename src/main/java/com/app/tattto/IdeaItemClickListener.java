/*
 * Opens the full view of a tapped idea, passing the photo URL of the adapter item at that position
 * as the "ImageUrl" extra. Any failure in the lookup or launch is printed, and the tap then does
 * nothing.
 */
package com.app.tattto;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class IdeaItemClickListener implements AdapterView.OnItemClickListener {

    final MyIdeaActivity activity;

    IdeaItemClickListener(MyIdeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        try {


            Intent intent = new Intent(activity.getActivity(), MyIdeaViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
            intent.putExtra("ImageUrl", activity.ideaAdapter.getImage(position).photoUrl);
            activity.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
