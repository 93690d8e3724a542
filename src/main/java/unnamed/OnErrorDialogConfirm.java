/*
 * Action sent when an error dialog is confirmed, recording whether the error was an auth error.
 * Equals, hashCode and toString depend only on that flag, so two instances with the same flag
 * compare equal and hash alike.
 */
package unnamed;

public final class OnErrorDialogConfirm implements HandleBoardAction {
    public final boolean isAuthError;

    public OnErrorDialogConfirm(boolean z) {
        this.isAuthError = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnErrorDialogConfirm)) {
            return false;
        }
        OnErrorDialogConfirm onErrorDialogConfirm = (OnErrorDialogConfirm) obj;
        return this.isAuthError == onErrorDialogConfirm.isAuthError;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.isAuthError);
    }

    @Override // java.lang.Object
    public final String toString() {
        return ToStringAppender.buildString("OnErrorDialogConfirm(isAuthError=", ")", this.isAuthError);
    }
}
