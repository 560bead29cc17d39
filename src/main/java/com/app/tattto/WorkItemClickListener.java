/*
 * Grid taps on My Work pass the tapped position straight to the activity's openViewer; the row id
 * is ignored.
 */
package com.app.tattto;

import android.view.View;
import android.widget.AdapterView;

class WorkItemClickListener implements AdapterView.OnItemClickListener {
    final MyWorkActivity activity;

    WorkItemClickListener(MyWorkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.openViewer(position);
    }
}
