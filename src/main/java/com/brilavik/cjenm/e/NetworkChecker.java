/*
 * Same connectivity check as the location NetworkChecker, for a given context.
 */
package com.brilavik.cjenm.e;

import android.content.Context;

public class NetworkChecker extends com.brilavik.cjenm.location.NetworkChecker {
	public NetworkChecker(Context context) {
		super(context);
	}
}
