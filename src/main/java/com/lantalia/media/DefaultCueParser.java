package com.lantalia.media;

import i.n.i.t.v.i.n.g.md_2;

/** Turns an engine text (WebVTT) cue into a TimedTextCue with its cue settings. */
final class DefaultCueParser implements TimedTextCue.CueParser {
  @Override
  public TimedTextCue parse(md_2 cue) {
    return new TimedTextCue.Builder(cue.a).setVttCueSettings(cue.b).build();
  }
}
