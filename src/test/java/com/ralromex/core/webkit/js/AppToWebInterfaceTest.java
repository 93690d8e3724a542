/*
 * Checks that onMediaChange turns a media code into a javascript: URL. The URL calls the page's
 * onMediaChange with a JSON object holding that code.
 */
package com.ralromex.core.webkit.js;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppToWebInterfaceTest {
    @Test
    public void mediaChangeIsSentToThePageAsAJavaScriptCall() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        AppToWebInterfaceKt.onMediaChange(webView, "E000123");
        // Robolectric's WebView shadow records the last URL passed to loadUrl, so the exact call
        // text can be compared.
        assertEquals("javascript:onMediaChange({\"code\":\"E000123\"})", shadowOf(webView).getLastLoadedUrl());
    }
}
