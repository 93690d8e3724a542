/*
 * Lets a frame return the frame that called it, so frames form a chain.
 */
package unnamed;

public interface CallerFrame {
    CallerFrame getCallerFrame();
}
