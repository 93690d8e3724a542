/*
 * Adds nothing to DispatcherBase; the source and the int go straight to its constructor.
 */
package unnamed;

public final class DispatcherHolder extends DispatcherBase {
    public DispatcherHolder(DispatchSource dispatchSource, int i) {
        super(dispatchSource, i);
    }
}
