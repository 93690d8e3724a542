/*
 * Enumerates five consent states, from pending through not supported.
 */
package unnamed;

public enum ConsentState{
    PENDING,
    ENABLED,
    DISABLED,
    COLLECT_ONLY,
    NOT_SUPPORTED,
}
