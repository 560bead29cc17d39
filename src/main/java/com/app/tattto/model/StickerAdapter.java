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

public class StickerAdapter extends BaseAdapter {
    LayoutInflater inflater;

    ArrayList<StickerItem> stickers = new ArrayList<StickerItem>();

    Activity activity;
    ImageLoader imageLoader;

    public StickerAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        imageLoader = ImageUtils.initImageLoader(activity);
    }

    public StickerItem getSticker(int position) {
        return stickers.get(position);
    }

    /**
     * A null list leaves the adapter empty, because clear has already run when addAll throws, and
     * notify still follows.
     */
    public void setStickers(ArrayList<StickerItem> items) {
        try {
            stickers.clear();
            stickers.addAll(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return stickers.size();
    }

    @Override
    public Object getItem(int position) {
        return getSticker(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        StickerViewHolder viewHolder;

        if (rowView == null) {
            rowView = inflater.inflate(R.layout.list_sticker, null);
            viewHolder = new StickerViewHolder(this);
            viewHolder.imageView = ((ImageView) rowView
                    .findViewById(R.id.image_mask));
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (StickerViewHolder) rowView.getTag();
        }
        try {
            imageLoader.displayImage(
                    "assets://" + stickers.get(position).folder + "/"
                            + stickers.get(position).fileName,
                    viewHolder.imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowView;
    }
}
