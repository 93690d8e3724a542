package unnamed;

/**
 * Declares no members, so implementing it adds no methods.
 */
public interface MarkerInterface2 {
}
