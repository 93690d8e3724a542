package unnamed;

/**
 * Holds two read-only views over mutable state, starting at false and 0.
 */
public final class StateHolder5 {
    public final ReadOnlyValue flag;
    public final ReadOnlyValue count;

    public StateHolder5() {
        MutableValue flagValue = AppComposeUtils.wrapNullable(Boolean.FALSE);
        ReadOnlyValue flagWrapper = new ReadOnlyValue(flagValue);
        this.flag = flagWrapper;
        MutableValue countValue = AppComposeUtils.wrapNullable(0);
        ReadOnlyValue countWrapper = new ReadOnlyValue(countValue);
        this.count = countWrapper;
    }
}
