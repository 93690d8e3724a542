package unnamed;

/** Hilt's GeneratedComponentManager under another of the tree's names. */
public interface HiltComponentManager extends ComponentProvider {
}
