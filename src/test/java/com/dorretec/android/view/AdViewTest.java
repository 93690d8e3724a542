package com.dorretec.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.brilavik.common.AdProgressTask;
import com.dorretec.android.AdServerStandIn;
import com.dorretec.android.listner.AdListner;
import com.dorretec.android.util.AdPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AdViewTest {
	@Test
	public void bannerFromTheAdServerIsShown() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		try (AdServerStandIn server = new AdServerStandIn()) {
			AdProgressTask.getInstance().setServer(context, server.url());
			new AdPreferences(context).setString("ad_id", "test-ad-id");
			// MIN_VALUE means no result yet; compareAndSet keeps only the first code, so a later
			// callback cannot overwrite it.
			AtomicInteger result = new AtomicInteger(Integer.MIN_VALUE);
			AdView adView = new AdView(context, 1, 0, 0);
			adView.setAdListner(new AdListner() {
				public void onFailedToReceive(View view, int errorCode) { result.compareAndSet(Integer.MIN_VALUE, errorCode); }
				public void onChargeableBannerType(View view, boolean isChargeable) {}
			});
			adView.setAdViewCode("pub", "med", "sec");
			adView.StartService();
			// At most 200 rounds, each moving the main looper on by 100 ms, about 20 seconds in
			// all, with a 20 ms sleep for the server thread.
			for (int i = 0; i < 200 && result.get() == Integer.MIN_VALUE; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
				Thread.sleep(20);
			}
			// The first code must be 0.
			assertEquals(0, result.get());
			assertTrue(server.paths.contains("/mansdk.api"));
			assertTrue(adView.getChildCount() > 0);
		}
	}
}
