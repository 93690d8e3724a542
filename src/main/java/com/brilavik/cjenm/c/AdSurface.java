/*
 * An AdSurface that deliver also calls through handleResponse, which is empty by default.
 */
package com.brilavik.cjenm.c;

import android.os.Message;

public interface AdSurface extends com.brilavik.cjenm.net.AdSurface {
	default void handleResponse(Message msg) {}
}
