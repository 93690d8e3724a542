package com.lantalia.media;

import i.n.i.t.v.i.n.g.k10_2;

/** Turns an engine TTML subtitle cue into a TimedTextCue with its region. */
final class DefaultSubtitleCueParser implements TimedTextCue.SubtitleCueParser {
  @Override
  public TimedTextCue parse(k10_2 subtitle) {
    return new TimedTextCue.Builder(subtitle.a).setTtmlRegion(subtitle.b).build();
  }
}
