/*
 * A HelperWrapper subclass that passes its state to the superclass and adds nothing.
 */
package unnamed;

public final class ScopedWrapper extends HelperWrapper {
    public ScopedWrapper(HelperState helperState) {
        super(helperState);
    }
}
