/*
 * Resolves styleable attributes by name for the given package, as ResourceResolver does.
 */
package com.brilavik.cjenm.b;

import android.content.Context;

public class ResourceLookup extends com.brilavik.cjenm.request.ResourceResolver {
	public ResourceLookup(String packageName, Context context) {
		super(packageName, context);
	}
}
