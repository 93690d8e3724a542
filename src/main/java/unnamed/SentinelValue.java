package unnamed;

/** A marker value, told apart by its code. */
public final class SentinelValue {
    public final int code;

    public SentinelValue(int code) {
        this.code = code;
    }
}
