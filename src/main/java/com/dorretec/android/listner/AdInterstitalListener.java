package com.dorretec.android.listner;

import android.view.View;

/** The interstitial closed; type tells how (the screen's opr_type). */
public interface AdInterstitalListener {
	void onInterstitalToReceive(View view, int type);
}
