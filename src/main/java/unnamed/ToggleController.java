/*
 * A value type defined only by its integer position. Two instances are equal exactly when their
 * positions match, and the hash is the position's Integer hash. toString passes the position to
 * JsonLogger.wrapInt with a fixed prefix and suffix.
 */
package unnamed;

public final class ToggleController implements ControllerType {
    public final int position;

    public ToggleController(int position) {
        this.position = position;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(other instanceof ToggleController)) {
            return false;
        }
        ToggleController that = (ToggleController) other;
        return this.position == that.position;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Integer.hashCode(this.position);
    }

    @Override // java.lang.Object
    public final String toString() {
        return JsonLogger.wrapInt(this.position, "ToggleController(position=", ")");
    }
}
