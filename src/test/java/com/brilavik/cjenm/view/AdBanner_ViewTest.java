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
			AdBanner_View banner = startBanner(context, server);
			assertTrue(server.paths.contains("/banner.png"));
			assertTrue(banner.getChildCount() > 0);
			// The banner shown reports its impression, naming the ad that the server answered.
			for (int i = 0; i < 100 && server.impressions.isEmpty(); i++) Thread.sleep(20);
			assertEquals(java.util.List.of("sdk-1"), server.impressions);
		}
	}

	@Test
	public void expiredCachedBannerIsDownloadedAgain() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// The first ad's image is already cached, but its cache entry expired long ago.
		java.io.File dir = new java.io.File(context.getFilesDir(), "adimage");
		dir.mkdirs();
		java.nio.file.Files.write(new java.io.File(dir, "banner1.png").toPath(), new byte[] {1, 2, 3});
		new com.brilavik.cjenm.storage.AdCache(context).put("banner1_png", 1L);
		try (AdServerStandIn server = new AdServerStandIn()) {
			startBanner(context, server);
			// The expired image is fetched again and the first ad is the one shown.
			assertTrue(server.paths.contains("/banner.png"));
			for (int i = 0; i < 100 && server.impressions.isEmpty(); i++) Thread.sleep(20);
			assertEquals(java.util.List.of("sdk-1"), server.impressions);
		}
	}

	/** Starts a banner on the stand-in ad server and waits for its first result, which is a success. */
	private static AdBanner_View startBanner(Context context, AdServerStandIn server) throws Exception {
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
		return banner;
	}
}
