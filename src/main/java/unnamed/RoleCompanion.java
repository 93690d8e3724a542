package unnamed;

/** Companion of Role; holds no lookups that callers use. */
public final class RoleCompanion {
}
