/*
 * Holds a subtitle text plus an optional start time, end time and MIME type in an int-keyed map.
 * The getters return -1 or null for entries that were never stored.
 */
package com.lantalia.media;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import i.n.i.t.v.i.n.g.md_2;

import java.util.HashMap;

public class TimedText {
  @SuppressLint("UseSparseArrays")
  private final HashMap<Integer, Object> values = new HashMap<>();
  String text;

  TimedText(String text) {
    this.text = text;
  }

  private boolean hasValidKey(int key) {
    return isKnownKey(key) && values.containsKey(key);
  }

  private void setText(md_2 sample) {
    text = sample.a.toString();
  }

  TimedText(md_2 sample) {
    text = null;
    setText(sample);
  }

  /**
   * Negative times and null or empty MIME types are not stored, so their getters fall back to -1
   * or null.
   */
  TimedText(String text, long startTime, long endTime, String mimeType) {
    this.text = text;

    if (startTime >= 0) {
      values.put(7, startTime);
    }

    if (endTime >= 0) {
      values.put(1001, endTime);
    }

    if (!TextUtils.isEmpty(mimeType)) {
      values.put(1005, mimeType);
    }
  }

  private Object getValue(int key) {
    if (!hasValidKey(key)) {
      throw new IllegalArgumentException("Invalid key: " + key);
    }
    return values.get(key);
  }

  private boolean isKnownKey(int key) {
    return (key >= 1 && key <= 16)
        || (key >= 101 && key <= 107)
        || (key >= 1001 && key <= 10010);
  }

  public int getEndTime() {
    // The stored long is narrowed to int, so an end time of 3000000000 would come back as
    // -1294967296.
    return hasValidKey(1001) ? (int) (long) (Long) getValue(1001) : -1;
  }

  public String getMimeType() {
    return hasValidKey(1005) ? (String) getValue(1005) : null;
  }

  public int getStartTime() {
    return hasValidKey(7) ? (int) (long) (Long) getValue(7) : -1;
  }

  public String getText() {
    return text;
  }
}
