/*
 * An immutable record of playback position, duration, live flag, media type and content id.
 */
package unnamed;

public final class PlaybackInfo2 {

  /**
   * A placeholder for unknown playback. Both times are Long.MIN_VALUE + 1, the type is unset, and
   * the id is a fixed marker string.
   */
  public static final PlaybackInfo2 UNKNOWN =
      new PlaybackInfo2(
          /* position= */ -9223372036854775807L,
          /* duration= */ -9223372036854775807L,
          /* isLive= */ false,
          /* type= */ MediaItem4.TYPE_UNSET,
          /* contentId= */ "UNKNOWN_CONTENT_ID");

  public final long position;

  public final long duration;

  public final boolean isLive;

  public final MediaItem4 type;

  public final String contentId;

  public PlaybackInfo2(
      long position, long duration, boolean isLive, MediaItem4 type, String contentId) {
    this.position = position;
    this.duration = duration;
    this.isLive = isLive;
    this.type = type;
    this.contentId = contentId;
  }
}
