package com.brilavik.cjenm.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.brilavik.cjenm.listener.AdEndingListener;
import com.brilavik.common.AdProgressTask;
import com.dorretec.android.AdServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AdBanner_ViewTest {
	@Test
	public void bannerFromTheAdServerIsShown() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		try (AdServerStandIn server = new AdServerStandIn()) {
			AdProgressTask.getInstance().setServer(context, server.url());
			AtomicInteger result = new AtomicInteger(Integer.MIN_VALUE);
			AdBanner_View banner = new AdBanner_View(context, "tving", "tving_APP", "tving_AOS_main_640x100", 1, 0);
			banner.setManAdListner(new AdEndingListener() {
				@Override
				public void onAdResult(View view, int code) { result.compareAndSet(Integer.MIN_VALUE, code); }
			});
			banner.start();
			for (int i = 0; i < 200 && result.get() == Integer.MIN_VALUE; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(20);
			}
			assertEquals(0, result.get());
			assertTrue(server.paths.contains("/banner.png"));
			assertTrue(banner.getChildCount() > 0);
			// The banner shown reports its impression, naming the ad that the server answered.
			for (int i = 0; i < 100 && server.impressions.isEmpty(); i++) Thread.sleep(20);
			assertEquals(java.util.List.of("sdk-1"), server.impressions);
		}
	}
}
