/*
 * Scores one video track against track selection parameters so candidates can be ranked. The
 * constructor reads the track format and the int support bits. From them it derives bound checks,
 * language, role, MIME and preference scores, codec flags and a support level of 0, 1 or 2.
 * getEligibility returns that level, compare orders two candidates field by field, and
 * isCompatibleWith checks matching MIME type and codec flags.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.Objects;

public final class VideoCandidate extends TrackCandidate {

  public final int bitrate;
  public final int pixelCount;
  public final int preferredLanguageIndex;
  public final int preferredLanguageScore;
  public final int roleFlagScore;
  public final boolean hasNoRoleFlags;
  public final int labelScore;
  public final int preferredMimeIndex;
  public final int bitCountScore;
  public final boolean withinMaxLimits;
  public final boolean withinMinLimits;

  public final boolean isDolbyVisionCompatible;
  public final boolean isHardwareAccelerated;
  public final int codecRank;
  public final boolean allowedBySettings;

  public final boolean highFrameRate;

  public final SelectionParameters selectionParams;

  public final int supportLevel;

  public final boolean sameSequenceOk;

  public VideoCandidate(
    int renderer,
    MediaTrackGroup group,
    int trackIndex,
    SelectionParameters selectionParams,
    int format,
    String tag,
    int level,
    boolean requireMax
  ) {
    super(renderer, group, trackIndex);
    this.selectionParams = selectionParams;
    boolean matchFrameRate = selectionParams.allowNonSeamlessAdaptiveness;
    ImmutableList<String> preferredMimes = selectionParams.preferredMimeTypes;
    ImmutableList<String> preferredLangs = selectionParams.preferredLanguages;
    // Adaptive support bits that qualify the track for the highest support level
    int adaptiveSupportMask = matchFrameRate ? 24 : 16;
    sameSequenceOk = false;

    boolean boundsOk = false;
    // Bound checks run only when requireMax is true; otherwise withinMaxLimits and withinMinLimits
    // both stay false.
    if (requireMax) {
      androidx.media3.common.b f = this.trackFormat;
      // A -1 in u, v, y or j passes its check, so only set fields are held to the matching limit
      // in selectionParams.
      boundsOk = (f.u == -1 || f.u <= selectionParams.maxWidth)
        && (f.v == -1 || f.v <= selectionParams.maxHeight)
        && (f.y == -1.0F || f.y <= selectionParams.maxFrameRate)
        && (f.j == -1 || f.j <= selectionParams.maxBitrate);
    }
    this.withinMaxLimits = boundsOk;

    boolean minBoundsOk = false;
    if (requireMax) {
      androidx.media3.common.b f = this.trackFormat;
      minBoundsOk = (f.u == -1 || f.u >= selectionParams.minWidth)
        && (f.v == -1 || f.v >= selectionParams.minHeight)
        && (f.y == -1.0F || f.y >= selectionParams.minFrameRate)
        && (f.j == -1 || f.j >= selectionParams.minBitrate);
    }
    this.withinMinLimits = minBoundsOk;

    this.allowedBySettings = RendererHolder.isSupported(format, false);
    float frameRate = this.trackFormat.y;
    // Only a set y of at least 10 makes highFrameRate true; -1 never does.
    this.highFrameRate = frameRate != -1.0F && frameRate >= 10.0F;

    this.bitrate = this.trackFormat.j;
    int pixels = -1;
    int w = this.trackFormat.u;
    int h = this.trackFormat.v;
    if (w != -1 && h != -1) {
      // pixelCount stays -1 unless both u and v are set; e.g. 1920 and 1080 give 2073600.
      pixels = w * h;
    }
    this.pixelCount = pixels;

    int langIndex = Integer.MAX_VALUE;
    int langScore = 0;
    // Takes the first preferred language with a positive score; with none, the index stays
    // Integer.MAX_VALUE and the score 0.
    for (int i = 0; i < preferredLangs.size(); i++) {
      int score = TrackSelectionScoring.languageScore(this.trackFormat, preferredLangs.get(i), false);
      if (score > 0) {
        langIndex = i;
        langScore = score;
        break;
      }
    }
    this.preferredLanguageIndex = langIndex;
    this.preferredLanguageScore = langScore;

    int formatRole = this.trackFormat.f;
    int selectionRole = selectionParams.preferredRoleFlags;
    ScoreOrdering labels = TrackSelectionScoring.DEFAULT_ORDERING;
    // Equal nonzero role flags score Integer.MAX_VALUE; otherwise the score counts shared bits,
    // e.g. 0b0110 against 0b0011 gives 1.
    int roleScore = (formatRole == 0 || formatRole != selectionRole)
      ? Integer.bitCount(formatRole & selectionRole)
      : Integer.MAX_VALUE;
    this.roleFlagScore = roleScore;
    this.hasNoRoleFlags = this.trackFormat.f == 0 || (this.trackFormat.f & 1) != 0;
    boolean noLanguageMatch = TrackSelectionScoring.normalizeLanguage(tag) == null;
    this.labelScore = TrackSelectionScoring.languageScore(this.trackFormat, tag, noLanguageMatch);

    int mimeIndex = Integer.MAX_VALUE;
    for (int i = 0; i < preferredMimes.size(); i++) {
      if (this.trackFormat.n != null && this.trackFormat.n.equals(preferredMimes.get(i))) {
        mimeIndex = i;
        break;
      }
    }
    this.preferredMimeIndex = mimeIndex;
    this.bitCountScore = TrackSelectionScoring.preferenceScore(this.trackFormat, selectionParams.formatPreferences);

    // isDolbyVisionCompatible needs 0x80 set and 0x100 clear in the support bits, so 0x80 passes
    // and 0x180 fails; isHardwareAccelerated needs 0x40.
    this.isDolbyVisionCompatible = (format & 0x180) == 0x80;
    this.isHardwareAccelerated = (format & 0x40) == 0x40;

    // Ranks the listed MIME types from 5 down to 1, and a null or other value ranks 0.
    int codecRank = 0;
    String mime = this.trackFormat.n;
    if (mime != null) {
      switch (mime) {
        case "video/dolby-vision":
          codecRank = 5;
          break;
        case "video/av01":
          codecRank = 4;
          break;
        case "video/hevc":
          codecRank = 3;
          break;
        case "video/x-vnd.on2.vp9":
          codecRank = 2;
          break;
        case "video/avc":
          codecRank = 1;
          break;
        default:
          codecRank = 0;
          break;
      }
    }
    this.codecRank = codecRank;

    int support = 0;
    // Role flag 0x4000 excludes the track from selection
    if ((this.trackFormat.f & 0x4000) == 0 && RendererHolder.isSupported(format, selectionParams.allowExceedingCapabilities)) {
      // Level 1 needs the track supported and within max bounds unless allowExceedingMaxLimits.
      // Level 2 also needs strict support, both bounds, a set j, neither forced-bitrate option and
      // a bit in the mask; e.g. 0x10 qualifies either way, 0x08 only with
      // allowNonSeamlessAdaptiveness.
      if (boundsOk || selectionParams.allowExceedingMaxLimits) {
        support = RendererHolder.isSupported(format, false) && minBoundsOk && boundsOk
          && this.trackFormat.j != -1
          && !selectionParams.forceLowestBitrate
          && !selectionParams.forceHighestSupportedBitrate
          && (adaptiveSupportMask & format) != 0
          ? 2
          : 1;
      }
    }
    this.supportLevel = support;
  }

  /**
   * The first differing field in the listed order decides the result. Flags and int scores use
   * ComparisonBuilder's own ordering, and indexes use IndexOrdering.
   */
  public static int compare(VideoCandidate left, VideoCandidate right) {
    IndexOrdering naturalOrder = IndexOrdering.INSTANCE;
    ComparisonBuilder chain = ComparisonBuilder.START
      .compareFlags(left.allowedBySettings, right.allowedBySettings)
      .compareWith(left.preferredLanguageIndex, right.preferredLanguageIndex, naturalOrder)
      .compareInts(left.preferredLanguageScore, right.preferredLanguageScore)
      .compareInts(left.roleFlagScore, right.roleFlagScore)
      .compareWith(left.bitCountScore, right.bitCountScore, naturalOrder)
      .compareFlags(left.hasNoRoleFlags, right.hasNoRoleFlags)
      .compareInts(left.labelScore, right.labelScore)
      .compareFlags(left.highFrameRate, right.highFrameRate)
      .compareFlags(left.withinMaxLimits, right.withinMaxLimits)
      .compareFlags(left.withinMinLimits, right.withinMinLimits)
      .compareWith(left.preferredMimeIndex, right.preferredMimeIndex, naturalOrder)
      .compareFlags(left.isDolbyVisionCompatible, right.isDolbyVisionCompatible)
      .compareFlags(left.isHardwareAccelerated, right.isHardwareAccelerated);
    // codecRank counts only when left has both codec flags, and it can decide only while right,
    // matching in those flags, is still tied.
    if (left.isDolbyVisionCompatible && left.isHardwareAccelerated) {
      chain = chain.compareInts(left.codecRank, right.codecRank);
    }
    return chain.result();
  }

  @Override
  public int getEligibility() {
    return this.supportLevel;
  }

  @Override
  public boolean isCompatibleWith(TrackCandidate other) {
    VideoCandidate that = (VideoCandidate) other;
    // sameSequenceOk is always false, so n must match by Objects.equals, where two nulls count as
    // equal.
    return (this.sameSequenceOk || Objects.equals(this.trackFormat.n, that.trackFormat.n))
      && this.isDolbyVisionCompatible == that.isDolbyVisionCompatible
      && this.isHardwareAccelerated == that.isHardwareAccelerated;
  }
}
