/*
 * Binds a list of RichItem values to rows inflated from one layout resource, recycling a row when
 * the list passes one back and filling its icon and title views from the item at that position.
 */
package com.galtetix.koraankids;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * Shows each RichItem as a row of the given layout: its icon in rich_item_icon and its title in
 * rich_item_title.
 */
public class RichItemAdapter extends ArrayAdapter<RichItem> {
	int layoutResourceId;

	/**
	 * The layout id is stored so that getView can inflate the row itself instead of relying on the
	 * superclass's own row building.
	 */
	public RichItemAdapter(Context context, int layoutResourceId, List<RichItem> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// Inflating with attachToRoot false gives the row the parent's layout params but leaves
		// adding it to the list itself.
		if (row == null)
			row = LayoutInflater.from(getContext()).inflate(layoutResourceId, parent, false);
		RichItem item = getItem(position);
		((ImageView) row.findViewById(R.id.rich_item_icon)).setImageResource(item.icon);
		((TextView) row.findViewById(R.id.rich_item_title)).setText(item.title);
		return row;
	}
}
