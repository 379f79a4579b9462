package com.galtetix.koraankids;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Ad helper bound to one activity. Two boolean flags live in the "DB" preferences file and persist
 * across launches.
 */
public class AdManager {

	private Activity activity;
	private SharedPreferences pref;
	private SharedPreferences.Editor editor;


	public AdManager(Activity activity) {

		this.activity = activity;

		// Preferences come from Koraan.getInstance(), not from the passed activity.
		pref = Koraan.getInstance().getSharedPreferences("DB", Context.MODE_PRIVATE);
		editor = pref.edit();
	}







	/*
	 * displays a banner ad inside the frame with the given id.
	 */

	public void showAd(int frameId, boolean primary){

		AdView mAdView = new AdView(activity);
		mAdView.setAdSize(AdSize.SMART_BANNER);


		// The unit id depends on primary and popUpBool: a fixed id when popUpBool is false,
		// R.string.admob_id when true. Non-primary banners always use the second fixed id.
		if(primary) {
			if(!getPopUpBool())
				mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
			else 
				mAdView.setAdUnitId(activity.getResources().getString(R.string.admob_id));
		}
		else
			mAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000002");


		// Toggles bannerBool on every call; the unit choice above reads popUpBool, not this flag.
		setBannerBool(!getBannerBool());

		AdRequest.Builder adrequestbuilder = new AdRequest.Builder();


		// frameId must name a FrameLayout in the activity's current layout, or the cast or addView
		// fails. The banner of an earlier resume is replaced, not stacked.
		FrameLayout fl = (FrameLayout) activity.findViewById(frameId);
		fl.removeAllViews();
		fl.addView(mAdView);
		mAdView.loadAd(adrequestbuilder.build());



	}


	/*
	 * show a popup for ads
	 */

	public void showPopUp(){

		final InterstitialAd interstitial = new InterstitialAd(activity);


		// popUpBool flips after each popup, so calls alternate. The first call (default false)
		// uses the fixed id, and the next uses R.string.admob_id.
		if(!getPopUpBool())
			interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000003");
		else
			interstitial.setAdUnitId(activity.getResources().getString(R.string.admob_id));


		// Create ad request.
		AdRequest.Builder adRequest = new AdRequest.Builder();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest.build());



		setPopUpBool(!getPopUpBool());

		// Set Ad Listener to use the callbacks below
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {    

				// Shows the interstitial as soon as it finishes loading.
				if (interstitial.isLoaded()) {
					interstitial.show();
					Log.i("POPUP STATUS ", "POPUP SHOWEN");
				}
			}
		});

	} 


	public void setPopUpBool(boolean status){

		// commit() writes synchronously on the calling thread.
		editor.putBoolean("popUpBool", status).commit();

	}

	public boolean getPopUpBool(){

		return pref.getBoolean("popUpBool", false);  //default value is false

	}


	public void setBannerBool(boolean status){
		editor.putBoolean("bannerBool", status).commit();

	}

	public boolean getBannerBool(){

		return pref.getBoolean("bannerBool", false);  //default value is false
	}






}//end class
