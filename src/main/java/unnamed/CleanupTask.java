/*
 * Single-method callback whose implementers run their cleanup when invoked.
 */
package unnamed;

public interface CleanupTask {
    void cleanup();
}
