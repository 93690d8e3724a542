/*
 * Interface for objects that can report a point in time as a kotlin.time.Instant.
 */
package unnamed;

public interface InstantProvider {
    kotlin.time.Instant toInstant();
}
