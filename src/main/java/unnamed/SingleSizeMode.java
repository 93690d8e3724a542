/*
 * Stateless singleton SizeMode whose toString returns SizeMode.Single.
 */
package unnamed;

public final class SingleSizeMode implements SizeMode {
    public static final SingleSizeMode INSTANCE = new SingleSizeMode();

    @Override
    public String toString() {
        return "SizeMode.Single";
    }
}
