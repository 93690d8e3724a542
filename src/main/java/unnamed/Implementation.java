package unnamed;

/** An implementation that NoopImplementation leaves empty. */
public interface Implementation {
}
