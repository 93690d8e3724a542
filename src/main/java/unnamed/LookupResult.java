package unnamed;

/** What a Lookup resolves a value to. */
public interface LookupResult {
}
