/*
 * Wraps a raw ID3 frame payload as a byte array for timed metadata. Instances are built only
 * through fromId3Frame, which takes the bytes field of each frame class it accepts.
 */
package com.lantalia.media;

import i.n.i.t.v.i.n.g.aa_2;
import i.n.i.t.v.i.n.g.as_2;
import i.n.i.t.v.i.n.g.ba_2;
import i.n.i.t.v.i.n.g.nw_2;
import i.n.i.t.v.i.n.g.p9_2;
import i.n.i.t.v.i.n.g.q9_2;
import i.n.i.t.v.i.n.g.r9_2;
import i.n.i.t.v.i.n.g.s9_2;
import i.n.i.t.v.i.n.g.t9_2;
import i.n.i.t.v.i.n.g.u9_2;
import i.n.i.t.v.i.n.g.y8_2;
import i.n.i.t.v.i.n.g.z9_2;

public final class TimedMetaData {
  /**
   * getMetaData returns this array as is, with no copy.
   */
  private final byte[] metaData;
  private long timestamp;

  TimedMetaData(String type, byte[] data) {
    metaData = data;
  }

  /**
   * Returns null for p9_2, r9_2 and s9_2 frames, which only log a warning, and for any frame class
   * not listed. String fields are converted with String.getBytes, which uses the platform default
   * charset.
   */
  static TimedMetaData fromId3Frame(y8_2.b_2 frame) {

    TimedMetaData metaData = null;

    if (frame instanceof aa_2) {
      metaData = new TimedMetaData("id3-text", ((aa_2) frame).d.getBytes());
    } else if (frame instanceof ba_2) {
      metaData = new TimedMetaData("undef", ((ba_2) frame).d.getBytes());
    } else if (frame instanceof z9_2) {
      metaData = new TimedMetaData("id3-priv", ((z9_2) frame).d);
    } else if (frame instanceof u9_2) {
      metaData = new TimedMetaData("undef", ((u9_2) frame).f);
    } else if (frame instanceof p9_2) {
      nw_2.q("TimedMetaData", "unsupported id3 frame - ApicFrame");
    } else if (frame instanceof t9_2) {
      metaData = new TimedMetaData("undef", ((t9_2) frame).e.getBytes());
    } else if (frame instanceof r9_2) {
      nw_2.q("TimedMetaData", "unsupported id3 frame - ChapterFrame");
    } else if (frame instanceof s9_2) {
      nw_2.q("TimedMetaData", "unsupported id3 frame - ChapterTocFrame");
    } else if (frame instanceof q9_2) {
      metaData = new TimedMetaData("undef", ((q9_2) frame).c);
    } else if (frame instanceof as_2) {
      metaData = new TimedMetaData("ostream", ((as_2) frame).c);
    }

    return metaData;
  }

  public byte[] getMetaData() {
    return metaData;
  }

  public long getTimestamp() {
    return timestamp;
  }
}
