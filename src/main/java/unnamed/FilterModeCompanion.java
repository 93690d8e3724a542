package unnamed;

/** Companion of FilterMode. */
public final class FilterModeCompanion {
}
