/*
 * Supplies a list or grid widget with one centred, black, size-20 TextView for each entry of a
 * fixed array of 28 Arabic titles. The widget asks getCount for the number of rows and then calls
 * getView for each visible position. It passes back views that have scrolled off screen so they
 * are reused rather than built again.
 */
package com.galtetix.koraankids;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

//Sets the simple string list values and its attributes
//  and displays as a text in list view
public class TextViewsSupplicationList extends BaseAdapter {

    /**
     * Used only to construct new TextViews, and held for the adapter's whole lifetime.
     */
    private Context mContext;
    /**
     * Row titles in display order; getView shows entry n at position n, so reordering this array
     * reorders the list.
     */
    private String[] grid_text_items = new String[] {
    	"عند الاستيقاظ من النوم",
    	"قبل دخول الحمام",
    	"بعد الخروج من الحمام",
    	"عند لبس الملابس",
    	"قبل خلع الملابس",
    	"دعاء ما قبل الأكل",
    	"دعاء الانتهاء من الطعام",
    	"عند الافطار في رمضان",
    	"عند الوضوء",
    	"عند الانتهاء من الوضوء",
    	"عند الذهاب الى المسجد",
    	"عند الخروج من المسجد",
    	"دعاء طرد الوسواس",
    	"عند دخول البيت",
    	"عند الخروج من البيت",
    	"دعاء الركوب و السفر",
    	"دعاء البلاء",
    	"دعاء دخول السوق",
    	"عند الغضب",
    	"عند نزول المطر",
    	"بعد نزول المطر",
    	"دعاء رؤية الأحلام المزعجة",
    	"عندما انت تعطس",
    	"عندما أحدهم يعطس",
    	"\u0639\u0646\u062f \u0627\u0644\u0641\u0631\u062d\u0629 \u0627\u0648 \u0627\ufef7\u0639\u062c\u0627\u0628",
    	"عند سماع الرعد",
    	"عند العاصفة الشديدة",
    	"دعاء ما قبل النوم",
    };

    public TextViewsSupplicationList(Context c)
    {
        mContext = c;
    }
    /**
     * The row count comes straight from the array, so adding a title needs no other change.
     */
    public int getCount() {
        return grid_text_items.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }
    
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        TextView tvTextView;
        // Styling is applied only when a view is first created; a recycled view keeps the styling
        // it got then, so any per-position styling would have to be set outside this branch.
        if (convertView == null)
        {
            tvTextView = new TextView(mContext);
            tvTextView.setWidth(50);
            tvTextView.setGravity(Gravity.CENTER);
            tvTextView.setTextColor(Color.BLACK);
            tvTextView.setTextSize(20);
            tvTextView.setBackgroundResource(R.drawable.button);
            
        }
        else 
        {
            tvTextView = (TextView) convertView;
        }
        // every view, new or recycled, gets the title of its own position
        tvTextView.setText(grid_text_items[position]);
        return tvTextView;
    }
}
