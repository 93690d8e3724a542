/*
 * Same requester as the net AdRequester, built from a context.
 */
package com.brilavik.cjenm.c;

import android.content.Context;

public class AdRequester extends com.brilavik.cjenm.net.AdRequester {
	public AdRequester(Context context) {
		super(context);
	}
}
