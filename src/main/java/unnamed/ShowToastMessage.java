/*
 * Event value carrying messageResId: equality and hash depend only on that int, and toString
 * passes it with a ShowToast prefix to JsonLogger.buildString.
 */
package unnamed;

public final class ShowToastMessage implements BrazeEvent2 {
	public final int messageResId;

	public ShowToastMessage(final int messageResId) {
		this.messageResId = messageResId;
	}

	@Override
	public final boolean equals(final Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof ShowToastMessage)) {
			return false;
		}
		final ShowToastMessage showToastMessage = (ShowToastMessage) o;
		return this.messageResId == showToastMessage.messageResId;
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(this.messageResId);
	}

	@Override
	public final String toString() {
		return JsonLogger.buildString(this.messageResId, "ShowToast(messageResId=", ")");
	}
}
