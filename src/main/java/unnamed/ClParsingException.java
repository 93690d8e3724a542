/*
 * Checked parse exception that stores its message and a position description taken from the parse
 * context, or "unknown" when the context is null.
 */
package unnamed;

public final class ClParsingException extends Exception {
    public final String message;
    public final String position;

    public ClParsingException(String str, ParseContext parseContext) {
        super(str);
        this.message = str;
        if (parseContext != null) {
            this.position = parseContext.describe();
        } else {
            this.position = "unknown";
        }
    }

    @Override
    public final String toString() {
        int iHashCode = hashCode();
        StringBuilder sb = new StringBuilder();
        sb.append(this.message).append(" (").append(this.position).append(" at line 0)");
        StringBuilder sb2 = new StringBuilder("CLParsingException (");
        sb2.append(iHashCode);
        sb2.append(") : ");
        sb2.append((Object) sb);
        return sb2.toString();
    }
}
