/*
 * Shared singleton TypedResult whose kind() always returns 0.
 */
package unnamed;

public final class EmptyResult extends TypedResult {
    public static final EmptyResult INSTANCE = new EmptyResult();
    @Override
    public final int kind() {
        return 0;
    }
}
