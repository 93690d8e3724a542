package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

/** Holds a list of cues together with their presentation time. */
public final class CueGroup {

  public static final KeyedOrdering CREATOR;

  /** An empty {@code CueGroup}, with the {@link #presentationTimeUs} set to zero. */
  public static final CueGroup EMPTY_TIME_ZERO;

  static {
    // CREATOR orders cue lists through this dispatcher; every constructed group is sorted by it.
    ConverterDispatcher converterDispatcher = new ConverterDispatcher(9);
    KeyedOrdering ordering = new KeyedOrdering(converterDispatcher, DefaultOrdering.INSTANCE);
    CREATOR = ordering;
    ImmutableListIterator emptyIterator = ImmutableList.b;
    EMPTY_TIME_ZERO = new CueGroup(0L, com.google.common.collect.c.e);
    String deviceInfo = AudioFormats.DEVICE_INFO;
    Integer.toString(0, 36);
    Integer.toString(1, 36);
  }

  /** The presentation time of the cues, in microseconds. */
  public final long presentationTimeUs;

  /** The list of cues. */
  public final com.google.common.collect.c cues;

  public CueGroup(long presentationTimeUs, List cues) {
    // Cues are always copied into an immutable list ordered by CREATOR, so the caller's list can
    // change afterwards without affecting this group.
    this.cues = ImmutableList.t(CREATOR, cues);
    this.presentationTimeUs = presentationTimeUs;
  }

}
