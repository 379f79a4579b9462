/*
 * Grid adapter that shows each of eleven fixed colours as a 100 by 50 pixel coloured TextView with
 * no text.
 */
package com.galtetix.koraankids;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class ColorBoxesAdapter extends BaseAdapter {

    /**
     * The array order is the grid order; getCount returns its length, 11, so positions run from 0
     * to 10.
     */
    private int[] grid_text_items = {Color.BLACK, Color.DKGRAY, Color.GRAY,
            Color.LTGRAY, Color.GREEN, Color.BLUE, Color.CYAN, Color.MAGENTA,
            Color.RED, Color.WHITE, Color.YELLOW};

    private Context mContext;

    /**
     * Leaves mContext null, and getView creates new views with mContext, so new views depend on
     * the Context given to the other constructor.
     */
    public ColorBoxesAdapter() {

    }

    public ColorBoxesAdapter(Context c) {
        mContext = c;
    }

    @Override
    public int getCount() {
        return grid_text_items.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, and every id is 0, so the colour is reachable only
        // through the view's background.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tvTextView;
        // Size and gravity are applied only to a newly created view. A recycled convertView gets
        // the colour of its new position.
        if (convertView == null) {
            tvTextView = new TextView(mContext);
            tvTextView.setWidth(100);
            tvTextView.setHeight(50);
            tvTextView.setGravity(android.view.Gravity.CENTER);
        } else {
            tvTextView = (TextView) convertView;
        }
        tvTextView.setBackgroundColor(grid_text_items[position]);
        return tvTextView;
    }

}
