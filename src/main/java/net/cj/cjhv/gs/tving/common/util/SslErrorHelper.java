package net.cj.cjhv.gs.tving.common.util;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.ralromex.logger.TvingLog;

/** What the older web pages do on a certificate error: the load is cancelled, as a WebView does by default. */
public final class SslErrorHelper {
	private SslErrorHelper() {}

	public static void handle(Context context, SslErrorHandler handler, SslError error) {
		TvingLog.e("ssl error: " + error);
		if (handler != null) handler.cancel();
	}
}
