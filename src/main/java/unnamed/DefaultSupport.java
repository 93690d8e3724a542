/*
 * TextFiles subclass whose two constructors both call the superclass with 0.
 */
package unnamed;

public class DefaultSupport extends TextFiles {
    public DefaultSupport() {
        super(0);
    }

    public DefaultSupport(int i) {
        super(0);
    }
}
