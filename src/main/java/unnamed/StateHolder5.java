/*
 * Holds two read-only state values, a flag starting false and a count starting at 0, each a
 * MutableStateFlow wrapped in a ReadOnlyValue.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateHolder5 {
    public final ReadOnlyValue flag;
    public final ReadOnlyValue count;

    public StateHolder5() {
        MutableStateFlow flagValue = AppComposeUtils.wrapNullable(Boolean.FALSE);
        ReadOnlyValue flagWrapper = new ReadOnlyValue(flagValue);
        this.flag = flagWrapper;
        MutableStateFlow countValue = AppComposeUtils.wrapNullable(0);
        ReadOnlyValue countWrapper = new ReadOnlyValue(countValue);
        this.count = countWrapper;
    }
}
