/*
 * Checks that a toIndex does not exceed a size; when it does, it raises an error whose message is
 * built from both numbers.
 */
package unnamed;

public class CollectionChecks {
    public CollectionChecks() {
    }

    public static final void checkToIndex(int i, int i2) {
        if (i <= i2) {
            return;
        }
        // Example: checkToIndex(5, 3) builds "toIndex (5) is greater than size (3)." and raises
        // it, while checkToIndex(3, 3) returns at once.
        Exceptions.raise(MessageBuilderKt.joinInts(i, i2, "toIndex (", ") is greater than size (", ")."));
    }

    public CollectionChecks(int i) {
    }
}
