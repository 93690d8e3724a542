package unnamed;

/** Companion of {@link PushPlatform}. */
public final class PushPlatformCompanion {
}
