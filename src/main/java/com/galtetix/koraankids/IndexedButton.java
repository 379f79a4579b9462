/*
 * A Button with one extra public int field, i, which starts at 0.
 */
package com.galtetix.koraankids;

import android.content.Context;
import android.widget.Button;

public class IndexedButton extends Button {
	public int i = 0;
	public IndexedButton(Context context) {
		super(context);
	}
}
