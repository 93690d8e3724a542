package unnamed;

/** Another name of the compiled Text call. */
public final class Texts extends TextViews {
}
