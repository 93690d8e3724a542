/*
 * Covers the player's preparation and its timed-text path: preparing a stream address reaches the
 * prepared listener, preparing with no data source throws, and a TTML cue sent as event 98 reaches
 * the cue listener with its text and region.
 */
package com.lantalia.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import i.n.i.t.v.i.n.g.TtmlCue;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaPlayerTest {

  @Test
  public void openAndPrepare_reachesOnPreparedThroughEngine() throws Exception {
    MediaPlayer player = new MediaPlayer();
    AtomicInteger prepared = new AtomicInteger();
    player.setOnPreparedListener(mp -> prepared.incrementAndGet());

    player.setDataSource(RuntimeEnvironment.getApplication(),
        Uri.parse("https://example.com/vod/master.m3u8"));
    player.prepareAsync();
    // Idling the main looper runs the posted callback, so the prepared count is 1 by the time it
    // is checked.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(1, prepared.get());
    // Right after preparing, no tracks are known and the duration reads -1.
    assertEquals(0, player.getTrackInfo().length);
    assertEquals(-1, player.getDuration());
  }

  @Test
  public void prepareAsync_withoutDataSource_isRefused() {
    MediaPlayer player = new MediaPlayer();
    assertThrows(IllegalStateException.class, player::prepareAsync);
  }

  @Test
  public void ttmlCue_reachesCueListenerWithItsRegion() {
    MediaPlayer player = new MediaPlayer();
    AtomicReference<TimedTextCue[]> received = new AtomicReference<>();
    player.setOnTimedTextCuesListener((mp, cues) -> received.set(cues));
    TtmlCue cue = new TtmlCue();
    cue.a = "Hello";
    cue.b = "bottom";

    // Event 98 carries the cue list in its last argument; the listener is called only once the
    // main looper is idled.
    player.forwardEvent(98, 0, 0, Collections.singletonList(cue));
    shadowOf(Looper.getMainLooper()).idle();

    assertNotNull(received.get());
    assertEquals("Hello", received.get()[0].getText().toString());
    assertEquals("bottom", received.get()[0].getTtmlRegion());
  }
}
