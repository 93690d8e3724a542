/*
 * Reads static fields of a package's R$styleable class by reflection, using the context's own
 * package when the given name is null or empty.
 */
package com.dorretec.android.share;

import android.content.Context;

import java.lang.reflect.Field;

/** Reads the ad views' styleable attributes from the host app's R by name. */
public class ParcelHelper {
	private final String packageName;

	public ParcelHelper(String packageName, Context context) {
		this.packageName = packageName == null || packageName.isEmpty() ? context.getPackageName() : packageName;
	}

	private Object field(String name) throws Exception {
		Field f = Class.forName(packageName + ".R$styleable").getField(name);
		return f.get(null);
	}

	public int[] getStyleableArray(String name) {
		try {
			return (int[]) field(name);
		} catch (Exception e) {
			return new int[0];
		}
	}

	/**
	 * The field name is styleable, underscore, attr, so "AdView" and "size" read AdView_size. Any
	 * failure gives -1, while getStyleableArray gives an empty array.
	 */
	public int getStyleableId(String styleable, String attr) {
		try {
			return (Integer) field(styleable + "_" + attr);
		} catch (Exception e) {
			return -1;
		}
	}
}
