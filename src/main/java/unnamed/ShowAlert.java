/*
 * An alert event carrying a message string resource and a finishOnConfirm flag. Equality and
 * hashing cover both fields.
 */
package unnamed;

public final class ShowAlert implements AlertContract {
    public final int messageRes;
    public final boolean finishOnConfirm;

    public ShowAlert(int messageRes, boolean finishOnConfirm) {
        this.messageRes = messageRes;
        this.finishOnConfirm = finishOnConfirm;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ShowAlert) {
            ShowAlert other = (ShowAlert) obj;
            return this.messageRes == other.messageRes && this.finishOnConfirm == other.finishOnConfirm;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is messageRes * 31 plus the boolean's hash. For example, 5 and true give 155 +
        // 1231 = 1386.
        return Boolean.hashCode(this.finishOnConfirm) + (Integer.hashCode(this.messageRes) * 31);
    }

    @Override
    public final String toString() {
        return "ShowAlert(messageRes=" + this.messageRes + ", finishOnConfirm=" + this.finishOnConfirm + ")";
    }
}
