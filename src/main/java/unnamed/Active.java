/*
 * Singleton activation status whose text form is the fixed string "Active".
 */
package unnamed;

public final class Active implements ActivationStatus {
    public static final Active INSTANCE;


    static {
        INSTANCE = new Active();
    }

    @Override
    public final String toString() {
        return "Active";
    }
}
