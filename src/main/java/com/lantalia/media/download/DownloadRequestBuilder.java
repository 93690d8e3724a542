package com.lantalia.media.download;

import android.net.Uri;

import i.n.i.t.v.i.n.g.b_2;
import i.n.i.t.v.i.n.g.bw_2;
import i.n.i.t.v.i.n.g.gb_2;
import i.n.i.t.v.i.n.g.xa_2;

import java.util.ArrayList;
import java.util.List;

/** Collects the media item, chosen tracks and offline license of one download request. */
public final class DownloadRequestBuilder {
  /** The representations to download from one track group of a renderer. */
  public static final class DownloadSelectionOverride {
    public final int groupIndex;
    public final int[] trackIndices;

    public DownloadSelectionOverride(int groupIndex, int[] trackIndices) {
      this.groupIndex = groupIndex;
      this.trackIndices = trackIndices;
    }
  }

  private final b_2 mediaItem;
  private final bw_2 helper;
  private final Object trackSelectorParameters;
  private final List<gb_2> streamKeys = new ArrayList<>();
  private byte[] offlineLicense;

  DownloadRequestBuilder(b_2 mediaItem, bw_2 helper, Object trackSelectorParameters) {
    this.mediaItem = mediaItem;
    this.helper = helper;
    this.trackSelectorParameters = trackSelectorParameters;
  }

  void prepare(bw_2.c_2 callback) {
    helper.A(callback);
  }

  void release() {
    helper.B();
  }

  void setOfflineLicense(byte[] license) {
    offlineLicense = license;
  }

  public Uri getMediaUri() {
    return mediaItem.b.a;
  }

  b_2.e_2 getDrmConfiguration() {
    return mediaItem.b.c;
  }

  public int getPeriodCount() {
    return helper.C();
  }

  /** Adds the selected tracks of the renderer of trackType in one period as stream keys. */
  public void addTrackSelectionForSingleRenderer(int periodIndex, int trackType,
      List<DownloadSelectionOverride> overrides) {
    for (DownloadSelectionOverride override : overrides) {
      for (int trackIndex : override.trackIndices) {
        streamKeys.add(new gb_2(periodIndex, override.groupIndex, trackIndex));
      }
    }
  }

  /** Builds the request: id and URI of the media, its MIME type, stream keys and license. */
  public xa_2 a() {
    Uri uri = getMediaUri();
    return new xa_2(uri.toString(), uri, mediaItem.b.b, new ArrayList<>(streamKeys),
        offlineLicense, null);
  }
}
