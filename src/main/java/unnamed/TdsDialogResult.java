/*
 * Value holding whether the dialog's checkbox was checked, with equality, hash and string form all
 * based on that one flag.
 */
package unnamed;

public final class TdsDialogResult {
    public final boolean isCheckBoxChecked;

    public TdsDialogResult(boolean isCheckBoxChecked) {
        this.isCheckBoxChecked = isCheckBoxChecked;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TdsDialogResult)) {
            return false;
        }
        final TdsDialogResult tdsDialogResult = (TdsDialogResult)o;
        // Two results are equal exactly when their flags match, so all true results are
        // interchangeable.
        return this.isCheckBoxChecked == tdsDialogResult.isCheckBoxChecked;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.isCheckBoxChecked);
    }

    @Override
    public final String toString() {
        return ToStringAppender.wrapValue("TdsDialogResult(isCheckBoxChecked=", ")", this.isCheckBoxChecked);
    }
}
