package unnamed;

import sun.misc.Unsafe;

// Compare-and-swap that retries as long as the field still holds the expected value
public abstract class UnsafeFieldOps {
    /**
     * Retries only while the field still holds expected; once another thread stores a different
     * value, it returns false instead of spinning.
     */
    public static boolean compareAndSetField(Unsafe unsafe, ThreadRegistry obj, long fieldOffset, WaitNode expected, WaitNode value) {
        do {
            if (unsafe.compareAndSwapObject(obj, fieldOffset, expected, value)) return true;
        } while (unsafe.getObject(obj, fieldOffset) == expected);
        return false;
    }
}
