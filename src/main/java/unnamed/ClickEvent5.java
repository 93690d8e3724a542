/*
 * Value type for a click holding one boolean. Equality and hash depend only on that flag, and
 * toString renders it as Click(type=…).
 */
package unnamed;

public final class ClickEvent5 extends ClickEventBase {
    public final boolean type;

    public ClickEvent5(boolean z) {
        this.type = z;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickEvent5)) {
            return false;
        }
        ClickEvent5 clickEvent5 = (ClickEvent5) obj;
        return this.type == clickEvent5.type;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Matches equals: equal flags give equal Boolean hash codes.
        return Boolean.hashCode(this.type);
    }

    @Override // java.lang.Object
    public final String toString() {
        return ToStringAppender.buildString("Click(type=", ")", this.type);
    }
}
