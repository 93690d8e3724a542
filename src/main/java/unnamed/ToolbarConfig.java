package unnamed;

/** Settings that a toolbar state is built with. */
public final class ToolbarConfig {
}
