/*
 * A value pair of dialog type and action type. equals compares both fields by reference, and
 * hashCode combines them as 31 times the dialog hash plus the action hash.
 */
package unnamed;

public final class IntroDialogResult {
	public final AppGateAction dialogType;
	public final IntroActionType actionType;

	public IntroDialogResult(AppGateAction dialogType, IntroActionType actionType) {
		this.dialogType = dialogType;
		this.actionType = actionType;
	}

	@Override
	public final String toString() {
		return "IntroDialogResult(dialogType=" + this.dialogType + ", actionType=" + this.actionType + ")";
	}

	@Override
	public final int hashCode() {
		int dialogHash = this.dialogType.hashCode() * 31;
		return this.actionType.hashCode() + dialogHash;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof IntroDialogResult)) {
			return false;
		} else {
			IntroDialogResult result = (IntroDialogResult) other;
			return this.dialogType == result.dialogType && this.actionType == result.actionType;
		}
	}
}
