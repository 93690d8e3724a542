package unnamed;

/** The bounds record a bounds animation's listener keeps; the callers read nothing from it. */
public final class ViewBounds {
}
