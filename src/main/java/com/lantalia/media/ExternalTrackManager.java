/*
 * Keeps side-loaded text subtitle sources for a player and exposes them as text tracks numbered
 * after the player's internal tracks. Sources are added first; loadTracks then turns the new ones
 * into TrackInfo entries in order. selectTrack keeps at most one track selected and reports each
 * change to the player as a timed-text track event. reset forgets sources and the selection, while
 * release only drops the objects handed in by prepare.
 */
package com.lantalia.media;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import i.n.i.t.v.i.n.g.DrmSupport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The external (side-loaded WebVTT/SubRip) text tracks of a player, listed after its own. */
final class ExternalTrackManager {
  private static final class Source {
    final Uri uri;
    final String mimeType;
    final String language;
    final String name;

    Source(Uri uri, String mimeType, String language, String name) {
      this.uri = uri;
      this.mimeType = mimeType;
      this.language = language;
      this.name = name;
    }
  }

  private final MediaPlayer player;
  private final List<Source> sources = new ArrayList<>();
  private final List<MediaPlayer.TrackInfo> trackInfos = new ArrayList<>();
  /**
   * Count of the player's own tracks. It is added to an external index to get that track's
   * position in the combined track list.
   */
  private int internalTrackCount;
  /**
   * Index into trackInfos of the selected external track, or -1 when none is selected.
   */
  private int selectedIndex = -1;
  private Context context;
  private Looper looper;
  private Object bandwidthMeter;
  private Object dataSourceFactory;
  private DrmSupport.Provider drmSupportProvider;

  ExternalTrackManager(MediaPlayer player) {
    this.player = player;
  }

  void prepare(Context context, Looper looper, Object bandwidthMeter, Object dataSourceFactory,
      DrmSupport.Provider drmSupportProvider) {
    this.context = context;
    this.looper = looper;
    this.bandwidthMeter = bandwidthMeter;
    this.dataSourceFactory = dataSourceFactory;
    this.drmSupportProvider = drmSupportProvider;
  }

  void setInternalTrackCount(int count) {
    internalTrackCount = count;
  }

  void addSource(Uri uri, String mimeType, String language, String name) {
    sources.add(new Source(uri, mimeType, language, name));
  }

  /** Lists every added source that has no track yet. */
  void loadTracks() {
    // Starts at the current track count, so each source gets exactly one entry even across
    // repeated calls, and a track's index equals its source's position.
    for (int i = trackInfos.size(); i < sources.size(); i++) {
      Source source = sources.get(i);
      trackInfos.add(MediaPlayer.TrackInfo.createExternalTextTrackInfo(i, source.mimeType,
          source.language, source.name));
    }
  }

  List<MediaPlayer.TrackInfo> getTrackInfos() {
    // Returns a snapshot copy, so later loads or resets don't change a list a caller already
    // holds.
    return Collections.unmodifiableList(new ArrayList<>(trackInfos));
  }

  /** Selects or deselects one external track; only one is selected at a time. */
  void selectTrack(int index, boolean select, boolean notify) {
    if (index < 0 || index >= trackInfos.size()) {
      return;
    }
    // Selecting replaces any earlier selection. Deselecting clears only when that index is the
    // selected one, so deselecting another index changes nothing and sends no event.
    int previous = selectedIndex;
    if (select) {
      selectedIndex = index;
    } else if (selectedIndex == index) {
      selectedIndex = -1;
    }
    if (notify && previous != selectedIndex) {
      // Reports the combined index: with 3 internal tracks, selecting external 1 reports 4, and
      // clearing the selection reports -1.
      player.forwardEvent(200, MediaPlayer.MEDIA_INFO_TIMEDTEXT_TRACK_CHANGED,
          selectedIndex == -1 ? -1 : internalTrackCount + selectedIndex, null);
    }
  }

  /** Cues of the selected track are re-read from the new position by the text renderer. */
  void onSeek() {
    if (selectedIndex != -1) {
      player.forwardEvent(99, 0, 0, Collections.emptyList());
    }
  }

  /**
   * Clears sources, tracks and the selection but keeps the objects from prepare; release is what
   * drops those.
   */
  void reset() {
    sources.clear();
    trackInfos.clear();
    selectedIndex = -1;
    internalTrackCount = 0;
  }

  void release() {
    context = null;
    looper = null;
    bandwidthMeter = null;
    dataSourceFactory = null;
    drmSupportProvider = null;
  }
}
