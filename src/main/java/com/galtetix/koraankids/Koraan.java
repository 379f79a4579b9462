package com.galtetix.koraankids;

import android.app.Application;

/**
 * Exposes the running Application through a static field. getInstance returns null until onCreate
 * has run.
 */
public class Koraan extends Application {
	private static Koraan mInstance;
	@Override
	public void onCreate() {
		super.onCreate();
		mInstance=this;
	}
	public static synchronized Koraan getInstance(){
		return mInstance;
	}
}
