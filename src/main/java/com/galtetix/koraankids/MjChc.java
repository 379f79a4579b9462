/*
 * Builds a scrolling two-column grid of mosque pictures in the lll container of the masjedchoice
 * layout. Each tap opens MasajedQuiz with that picture's position in ids as the int extra "id".
 * The grid is built once in onCreate from the local ids array, two entries per row, with the
 * screen locked to portrait. onResume asks AdManager to show an ad in ad_frame each time the
 * screen returns.
 */
package com.galtetix.koraankids;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

public class MjChc extends Activity{
	LinearLayout ll;
	@Override
	protected void onResume() {
		super.onResume();
		new AdManager(this).showAd(R.id.ad_frame, true);
	}
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.masjedchoice);
		ll = (LinearLayout)findViewById(R.id.lll);
		// the trailing empty slot keeps the count even for the pairs built below
		int ids [] = {R.drawable.mj_alazhar,R.drawable.mj_alnabawi,R.drawable.mj_alme7dar,R.drawable.mj_katshawa,
				R.drawable.mj_stenkia,R.drawable.mj_azrakistanbul,R.drawable.mj_domeoftherock,R.drawable.mj_ka3ba,
				R.drawable.mj_oumawi,R.drawable.mj_zayed,R.drawable.mj_kabaa,R.drawable.mj_birmingham_uk, 
				R.drawable.mj_blue_turkey,R.drawable.mj_crystal_tringano,R.drawable.mj_fate7_bahrain,
				R.drawable.mj_faysal_pakistan,R.drawable.mj_jubek_tip_turkmenstan,R.drawable.mj_kabeer_kw,
				R.drawable.mj_khan_lahour_pakistan,R.drawable.mj_khan_pakistan,R.drawable.mj_kwala_kalnjsar_malay,
				R.drawable.mj_kwala_kanjsar_malay,R.drawable.mj_kwala_slancour_malay,R.drawable.mj_malaka_strait_malay,
				R.drawable.mj_omawy_demanscus,R.drawable.mj_ortokey_busfur_strait,R.drawable.mj_putrajaya_malay,
				R.drawable.mj_rahman_allepo,R.drawable.mj_safid_iran,R.drawable.mj_suleimany_turkey,
				R.drawable.mj_sung_giang_china,R.drawable.mj_zlaytin_libya,
				R.drawable.mj_zulfy_oman,
				0
				};
		// Each pass fills one horizontal row with ids[i] and ids[i+1]. With the 34 entries here
		// that makes 17 rows, and the last row holds the zulfy picture and the empty slot.
		for(int i=0;i<ids.length;i+=2)
		{
			LinearLayout l2 = new  LinearLayout(this);
			l2.setOrientation( LinearLayout.HORIZONTAL);
			l2.setGravity(Gravity.CENTER);
			ll.addView(l2);
			ImageView img = new ImageView(this);
			img.setImageResource(ids[i]);
			// Each tile is a third of the display width on both sides. On a 720 px wide screen
			// that is 240x240 px, so two tiles plus their 10 px margins take 520 px and the
			// centered row leaves the rest as side space.
			LinearLayout.LayoutParams vp = 
					new LinearLayout.LayoutParams(getWindowManager().getDefaultDisplay().getWidth()/3, getWindowManager().getDefaultDisplay().getWidth()/3);
			vp.setMargins(10, 10, 10, 10);
			vp.gravity= Gravity.CENTER;
			img.setLayoutParams(vp);
			img.setScaleType(ScaleType.FIT_START);
			// The listener needs a final copy because i keeps changing. j fixes this tile's index,
			// so the first tile of row r sends id 2r.
			final int j= i;
			img.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MjChc.this,MasajedQuiz.class);
					intent.putExtra("id", j);
					MjChc.this.startActivity(intent);
				}
			});
			l2.addView(img);
			img = new ImageView(this);
			img.setImageResource(ids[i+1]);
			// The second tile reuses the same LayoutParams object, so it shares the size and the
			// 10 px margins set above.
			vp.gravity= Gravity.CENTER;
			img.setLayoutParams(vp);

			img.setScaleType(ScaleType.FIT_START);
			// k is this tile's own index, i+1, so the second tile of row r sends id 2r+1.
			final int k= i+1;
			img.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MjChc.this,MasajedQuiz.class);
					intent.putExtra("id", k);
					MjChc.this.startActivity(intent);
				}
			});
			l2.addView(img);

		}
	}
}
