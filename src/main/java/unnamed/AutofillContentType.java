/*
 * Immutable wrapper around one int: equality and hash depend only on that int, and toString hands
 * it with an AndroidContentDataType prefix and a closing parenthesis to JsonLogger.buildString.
 */
package unnamed;

public final class AutofillContentType {
	public final int androidAutofillType;

	public AutofillContentType(final int androidAutofillType) {
		this.androidAutofillType = androidAutofillType;
	}

	@Override
	public final boolean equals(final Object o) {
		if (o instanceof AutofillContentType && this.androidAutofillType == ((AutofillContentType) o).androidAutofillType) {
			return true;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return Integer.hashCode(this.androidAutofillType);
	}

	@Override
	public final String toString() {
		return JsonLogger.buildString(this.androidAutofillType, "AndroidContentDataType(androidAutofillType=", ")");
	}
}
