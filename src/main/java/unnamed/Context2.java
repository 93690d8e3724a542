package unnamed;

/** A declaration context that names are resolved in. */
public interface Context2 {
}
