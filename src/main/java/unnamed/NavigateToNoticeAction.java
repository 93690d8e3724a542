/*
 * A value-like navigation action that opens a notice page of a given InfoPageType. Its equality,
 * hash and text all depend on that one field.
 */
package unnamed;

public final class NavigateToNoticeAction implements Marker4 {
    public final InfoPageType noticeType;

    public NavigateToNoticeAction(InfoPageType nType) {
        this.noticeType = nType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof NavigateToNoticeAction) {
            NavigateToNoticeAction action = (NavigateToNoticeAction) other;
            // Types are compared by identity, so two actions are equal only when they hold the
            // same InfoPageType instance.
            if (this.noticeType == action.noticeType) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null noticeType makes this throw NullPointerException even though construction accepts
        // it.
        return this.noticeType.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToNotice(noticeType=" + this.noticeType + ")";
    }
}
