/*
 * Checks that each ad activity, started with its address extra, comes up without finishing itself
 * at once.
 */
package com.brilavik.cjenm.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdActivitiesTest {
	/**
	 * Runs the activity through Robolectric's setup, from create to resume, with url stored under
	 * key; true while the activity has not called finish.
	 */
	private static <T extends Activity> boolean starts(Class<T> cls, String key, String url) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra(key, url);
		return !Robolectric.buildActivity(cls, intent).setup().get().isFinishing();
	}

	@Test
	public void html5ViewStarts() {
		assertTrue(starts(Html5View.class, "weburl", "http://127.0.0.1/"));
	}

	@Test
	public void multimediaViewStarts() {
		assertTrue(starts(MultimediaView.class, "mediaURL", "http://127.0.0.1/ad.mp4"));
	}
}
