package com.app.tattto.model;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.tattto.util.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tattoomyphoto.lembark.R;

import java.util.ArrayList;

public class PathAdapter extends BaseAdapter {
    LayoutInflater inflater;

    ArrayList<String> paths = new ArrayList<String>();

    Activity activity;
    ImageLoader imageLoader;

    public PathAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageUtils.initImageLoader(activity);
    }

    public String getPath(int position) {
        return paths.get(position);
    }

    /**
     * If items is null, the list is cleared, addAll throws and the exception is printed. The
     * adapter then notifies with no rows.
     */
    public void setPaths(ArrayList<String> items) {
        try {
            paths.clear();
            paths.addAll(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return getPath(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        PathViewHolder viewHolder;

        if (rowView == null) {
            rowView = inflater.inflate(R.layout.layout_images, null);
            viewHolder = new PathViewHolder(this);
            viewHolder.imageView = ((ImageView) rowView
                    .findViewById(R.id.image));
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (PathViewHolder) rowView.getTag();
        }
        try {
            // Logs every bind at error level, with the position in the tag; for example, the third
            // row uses the tag "pos2".
            Log.e("pos" + position, "path=> " + paths.get(position));
            imageLoader.displayImage("file://" + paths.get(position),
                    viewHolder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowView;
    }
}
