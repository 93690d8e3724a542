/*
 * Throws NoWhenBranchMatchedException for a value that no when-branch handles.
 */
package unnamed;

public final class EnumErrors {
    public static void unexpectedValue() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
