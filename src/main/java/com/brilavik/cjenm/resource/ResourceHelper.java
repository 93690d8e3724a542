/*
 * Resolves styleable attributes by name for the given package, as ResourceResolver does.
 */
package com.brilavik.cjenm.resource;

import android.content.Context;

public class ResourceHelper extends com.brilavik.cjenm.request.ResourceResolver {
	public ResourceHelper(String packageName, Context context) {
		super(packageName, context);
	}
}
