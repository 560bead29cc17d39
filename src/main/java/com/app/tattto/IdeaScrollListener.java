package com.app.tattto;

import android.widget.AbsListView;

class IdeaScrollListener implements AbsListView.OnScrollListener {

    final MyIdeaActivity activity;
    IdeaScrollListener(MyIdeaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Once scrolling stops with the last item visible, more ideas are fetched while the loaded
        // count is below totalCount read as a number. For example, 20 loaded with totalCount "40"
        // fetches more.
        final int currentSize = activity.gridView.getCount();
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (activity.gridView.getLastVisiblePosition() >= currentSize - 1) {
                if (currentSize < Integer.parseInt(activity.totalCount)){
                    activity.fetchIdeas();
                }
            }
        }

    }
}
