package unnamed;

/** Marks the list builder that an indexed list action reads from. */
public interface ListMarker {
}
