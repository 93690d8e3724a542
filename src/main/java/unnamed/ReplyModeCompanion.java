package unnamed;

/** Companion of {@link ReplyMode}. */
public final class ReplyModeCompanion {
}
