package unnamed;

/** Companion of ReviewStatus; holds no lookups that callers use. */
public final class ReviewStatusCompanion {
}
