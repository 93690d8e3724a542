package com.dorretec.android.listner;

/** Lets the host open an ad's link itself. */
public interface AdLinkListener {
	void onClickUrl(String tag, String url);
}
