/*
 * Holds a zero constant; loading this class also runs the shared runtime bootstrap initialization.
 */
package unnamed;

public abstract class ConstantsHolder4 {
    public static final int INITIAL;


    static {
        INITIAL = 0;
        RuntimeBootstrap.instance.initialize();
    }

    public ConstantsHolder4() {
    }
}
