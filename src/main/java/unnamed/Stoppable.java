/*
 * Interface with a single stop method for anything that can be halted.
 */
package unnamed;

public interface Stoppable {
    void stop();
}
