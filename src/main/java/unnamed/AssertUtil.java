package unnamed;

/** Precondition checks. */
public final class AssertUtil {
    private AssertUtil() {
    }

    public static void checkTrue(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression) {
        checkTrue(expression);
    }

    public static void check(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression) {
        check(expression);
    }

    public static int checkElementIndexFormatted(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
        return index;
    }

    public static int checkIndex(int index, int size) {
        return checkElementIndexFormatted(index, size);
    }
}
