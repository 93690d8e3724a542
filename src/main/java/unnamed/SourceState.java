package unnamed;

/**
 * The state of a source, as SourceHolder holds it (set once at construction). No member of it is
 * read in the core; the other files that name it (a colour space, a timeline window type) stand
 * outside the core.
 */
public abstract class SourceState {
}
