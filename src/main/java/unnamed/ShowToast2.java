/*
 * Value object carrying one message resource id, compared and hashed by that id alone. toString
 * builds its text through yk4.f and prints ShowToast(messageResId=...), a name that differs from
 * the class name.
 */
package unnamed;

public final class ShowToast2 extends vna {
    public final int messageResId;

    public ShowToast2(int messageResId) {
        this.messageResId = messageResId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowToast2)) {
            return false;
        }
        return this.messageResId == ((ShowToast2) obj).messageResId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.messageResId);
    }

    @Override
    public final String toString() {
        return yk4.f(this.messageResId, "ShowToast(messageResId=", ")");
    }
}
