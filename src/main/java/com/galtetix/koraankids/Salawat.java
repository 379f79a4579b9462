/*
 * Shows two image sequences from the salat layout, one of 9 images and one of 12, and resizes
 * every image into a square as wide as the display. Each view is collected into its array and then
 * given new LinearLayout params of display width by display width. An ad is requested on each
 * resume.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.os.Bundle;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class Salawat extends Activity {
    HorizontalScrollView sv;
    /**
     * Sized to match the nine lookups below. The last slot holds the howto_wash_for_prayers view,
     * not a numbered one.
     */
    ImageView[] washing_for_prayers_img = new ImageView[9];
    /**
     * Twelve slots: eleven numbered image views and, last, howto_pray.
     */
    ImageView[] prayers_howto_img = new ImageView[12];

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the ad request repeats whenever the screen comes back.
        new AdManager(this).showAd(R.id.ad_frame, true);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.salat);

        washing_for_prayers_img[0] = (ImageView) findViewById(R.id.washing_for_prayers_0);
        washing_for_prayers_img[1] = (ImageView) findViewById(R.id.washing_for_prayers_1);
        washing_for_prayers_img[2] = (ImageView) findViewById(R.id.washing_for_prayers_2);
        washing_for_prayers_img[3] = (ImageView) findViewById(R.id.washing_for_prayers_3);
        washing_for_prayers_img[4] = (ImageView) findViewById(R.id.washing_for_prayers_4);
        washing_for_prayers_img[5] = (ImageView) findViewById(R.id.washing_for_prayers_5);
        washing_for_prayers_img[6] = (ImageView) findViewById(R.id.washing_for_prayers_6);
        washing_for_prayers_img[7] = (ImageView) findViewById(R.id.washing_for_prayers_7);
        washing_for_prayers_img[8] = (ImageView) findViewById(R.id.howto_wash_for_prayers);


        for (int i = 0; i < washing_for_prayers_img.length; i++) {
            // The display width is used for both sides, so each image becomes a square: on a
            // 1080-px-wide display each one is 1080 × 1080 px. These params replace whatever size
            // the layout gave the view.
            LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getWidth());
            washing_for_prayers_img[i].setLayoutParams(vp);
        }

        prayers_howto_img[0] = (ImageView) findViewById(R.id.imageV);
        prayers_howto_img[1] = (ImageView) findViewById(R.id.imageView2);
        prayers_howto_img[2] = (ImageView) findViewById(R.id.imageView3);
        prayers_howto_img[3] = (ImageView) findViewById(R.id.imageView4);
        prayers_howto_img[4] = (ImageView) findViewById(R.id.imageView5);
        prayers_howto_img[5] = (ImageView) findViewById(R.id.imageView6);
        prayers_howto_img[6] = (ImageView) findViewById(R.id.imageView7);
        prayers_howto_img[7] = (ImageView) findViewById(R.id.imageView8);
        prayers_howto_img[8] = (ImageView) findViewById(R.id.imageView9);
        prayers_howto_img[9] = (ImageView) findViewById(R.id.imageView10);
        prayers_howto_img[10] = (ImageView) findViewById(R.id.imageView11);
        prayers_howto_img[11] = (ImageView) findViewById(R.id.howto_pray);


        for (int i = 0; i < prayers_howto_img.length; i++) {
            // Same square sizing as above, applied to the second sequence.
            LinearLayout.LayoutParams vp = new LinearLayout.LayoutParams(getWindowManager().getDefaultDisplay().getWidth(), getWindowManager().getDefaultDisplay().getWidth());
            prayers_howto_img[i].setLayoutParams(vp);
        }
    }
}
