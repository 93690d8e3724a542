/*
 * Starts three ad screens, each with the extras it reads, and checks that none of them finishes
 * itself during startup.
 */
package com.dorretec.android.view;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdActivitiesTest {
	/**
	 * The given extras are copied into an intent aimed at cls, so each test passes only its own
	 * keys; setup drives the activity through to resume.
	 */
	private static <T extends Activity> T start(Class<T> cls, Intent extras) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras);
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	@Test
	public void interstitialViewStarts() {
		// An empty viewinfo string with media type 1 is enough for the interstitial to stay open.
		assertFalse(start(InterstitialView.class, new Intent().putExtra("viewinfo", "").putExtra("mediatype", 1)).isFinishing());
	}

	@Test
	public void alertNotiViewStarts() {
		assertFalse(start(AlertNotiView.class, new Intent().putExtra("weburl", "http://127.0.0.1/")).isFinishing());
	}

	@Test
	public void multimediaViewStarts() {
		assertFalse(start(MultimediaView.class, new Intent().putExtra("mediaURL", "http://127.0.0.1/ad.mp4")).isFinishing());
	}
}
