/*
 * Immutable cue value carrying display text plus optional WebVTT cue settings and a TTML region.
 * It is created through the package-private Builder or the public empty constructor, and two
 * shared static parser instances sit beside it.
 */
package com.lantalia.media;

import i.n.i.t.v.i.n.g.k10_2;
import i.n.i.t.v.i.n.g.md_2;

public class TimedTextCue {

  static final CueParser cueParser = new DefaultCueParser();
  static final SubtitleCueParser subtitleCueParser = new DefaultSubtitleCueParser();
  private final CharSequence text;
  private final String vttCueSettings;
  private final String ttmlRegion;

  /**
   * Yields a cue with empty text and both style fields null.
   */
  public TimedTextCue() {
    this("", null, null);
  }

  private TimedTextCue(CharSequence text, String vttCueSettings, String ttmlRegion) {
    this.text = text;
    this.vttCueSettings = vttCueSettings;
    this.ttmlRegion = ttmlRegion;
  }

  public CharSequence getText() {
    return text;
  }

  public String getTtmlRegion() {
    return ttmlRegion;
  }

  public String getVttCueSettings() {
    return vttCueSettings;
  }

  interface CueParser {
    TimedTextCue parse(md_2 cue);
  }

  interface SubtitleCueParser {
    TimedTextCue parse(k10_2 subtitle);
  }

  static class Builder {
    private final CharSequence text;
    private String vttCueSettings;
    private String ttmlRegion;

    Builder(CharSequence text) {
      // Null text becomes an empty string, so cues built here never return null from getText.
      this.text = text == null ? "" : text;
    }

    public Builder setVttCueSettings(String vttCueSettings) {
      this.vttCueSettings = vttCueSettings;
      return this;
    }

    public Builder setTtmlRegion(String ttmlRegion) {
      this.ttmlRegion = ttmlRegion;
      return this;
    }

    /**
     * Fields left unset on the builder stay null in the built cue.
     */
    TimedTextCue build() {
      return new TimedTextCue(text, vttCueSettings, ttmlRegion);
    }
  }
}
