package unnamed;

/** Marker of the web transition sources. */
public interface Source2 {
}
