package unnamed;

/** Companion of ResourceType; holds no lookups that callers use. */
public final class ResourceTypeCompanion {
}
