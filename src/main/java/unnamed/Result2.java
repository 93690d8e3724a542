/*
 * Wraps a raw outcome and reports its exception: a Failure2 value yields that failure's exception,
 * and anything else yields null. One Holder instance is published under six field names.
 */
package unnamed;

/** A boxed outcome: the value of a call, or a Failure2 holding what it threw. */
public final class Result2<T> {
    public static class Companion {
    }

    public static final class Holder extends Companion {
    }

    public static final Holder Companion = new Holder();
    public static final Holder companion = Companion;
    public static final Holder COMPANION = Companion;
    public static final Holder HOLDER = Companion;
    public static final Holder INSTANCE = Companion;
    public static final Holder b = Companion;

    public final Object value;

    public Result2(Object value) {
        this.value = value;
    }

    /**
     * Also takes an unwrapped value, so a bare outcome can be checked without building a Result2;
     * null gives null.
     */
    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Failure2 ? ((Failure2) value).exception : null;
    }

    public Throwable exceptionOrNull() {
        return exceptionOrNull(value);
    }
}
