package com.brilavik.cjenm.request;

import android.content.Context;

import com.dorretec.android.share.ParcelHelper;

/** Reads the ad views' styleable attributes from the host app's R by name. */
public class ResourceResolver extends ParcelHelper {
	public ResourceResolver(String packageName, Context context) {
		super(packageName, context);
	}

	public int[] getStyleable(String name) { return getStyleableArray(name); }

	public int getStyleableIndex(String styleable, String attr) { return getStyleableId(styleable, attr); }

	public int getAttrId(String styleable, String attr) { return getStyleableId(styleable, attr); }
}
