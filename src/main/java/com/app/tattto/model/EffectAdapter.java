/*
 * Feeds a list of EffectItem rows to an AdapterView, and each row shows only the item's image
 * resource. setEffects replaces the whole list and refreshes the view. getView reuses recycled
 * rows through an EffectViewHolder stored in the row's tag.
 */
package com.app.tattto.model;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tattoomyphoto.lembark.R;

import java.util.ArrayList;

public class EffectAdapter extends BaseAdapter {
	LayoutInflater inflater;

	ArrayList<EffectItem> effects = new ArrayList<EffectItem>();

	Activity activity;

	public EffectAdapter(Activity activity) {
		this.activity = activity;
		this.inflater = (LayoutInflater) activity
				.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	public EffectItem getEffect(int position) {
		return effects.get(position);
	}

	/**
	 * The list is cleared before the copy, so a null items list makes addAll fail. The exception
	 * is printed, and the adapter ends empty but still notifies.
	 */
	public void setEffects(ArrayList<EffectItem> items) {
		try {

			effects.clear();
			effects.addAll(items);
		} catch (Exception e) {
			e.printStackTrace();
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return effects.size();
	}

	@Override
	public Object getItem(int position) {
		return getEffect(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		EffectViewHolder viewHolder;

		// Only new rows inflate the layout and look up the image view. Recycled rows carry their
		// holder in the tag.
		if (rowView == null) {
			rowView = inflater.inflate(R.layout.list_effect, null);
			viewHolder = new EffectViewHolder(this);
			viewHolder.imageView = ((ImageView) rowView
					.findViewById(R.id.image));
			rowView.setTag(viewHolder);
		} else {
			viewHolder = (EffectViewHolder) rowView.getTag();
		}
		try {

			viewHolder.imageView.setImageResource(effects.get(position).imageResId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rowView;
	}
}
