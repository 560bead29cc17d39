/*
 * Shows ImageItem photos from URLs in a list or grid. setImages replaces the list and refreshes
 * the view. getView recycles rows through ImageViewHolder and resets each row to a placeholder
 * drawable. It then asks the ImageLoader from ImageUtils to fetch the photo, and an
 * ImageLoadListener puts the finished bitmap into the holder's view.
 */
package com.app.tattto.model;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.tattto.util.ImageUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tattoomyphoto.lembark.R;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter {
    LayoutInflater inflater;

    ArrayList<ImageItem> images = new ArrayList<ImageItem>();

    Activity activity;
    ImageLoader imageLoader;

    public ImageAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Each adapter gets its own loader, obtained from ImageUtils.initImageLoader with this
        // activity.
        imageLoader = ImageUtils.initImageLoader(activity);
    }

    public ImageItem getImage(int position) {
        return images.get(position);
    }

    /**
     * If items is null, the list is cleared and then addAll fails. The error is printed and the
     * adapter still notifies, so it ends empty.
     */
    public void setImages(ArrayList<ImageItem> items) {
        try {
            images.clear();
            images.addAll(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return getImage(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ImageViewHolder viewHolder;

        if (rowView == null) {
            rowView = inflater.inflate(R.layout.layout_images, null);
            viewHolder = new ImageViewHolder(this);
            viewHolder.imageView = ((ImageView) rowView
                    .findViewById(R.id.image));
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ImageViewHolder) rowView.getTag();
        }
        // The placeholder is set before loading so that a recycled row does not keep showing the
        // previous position's photo while the new one loads.
        viewHolder.imageView.setImageResource(R.drawable.placeholder);
        try {
            imageLoader.displayImage(images.get(position).photoUrl,
                    viewHolder.imageView, new ImageLoadListener(this,
                            viewHolder));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowView;
    }
}
