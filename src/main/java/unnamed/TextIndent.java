/*
 * Value object that holds two packed text-unit longs: the indent of the first line and of the
 * lines after it. ZERO uses sp(0) for both. Equality uses TextUnit.equalsPacked, and toString
 * formats each value with TextUnit.formatUnit.
 */
package unnamed;

public final class TextIndent {
    public static final TextIndent ZERO = new TextIndent(ComposeUtils.sp(0), ComposeUtils.sp(0));
    public final long firstLine;
    public final long restLine;

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextIndent)) {
            return false;
        }
        TextIndent textIndent = (TextIndent) other;
        // Both indents must match: firstLine with firstLine and restLine with restLine.
        return TextUnit.equalsPacked(this.firstLine, textIndent.firstLine) && TextUnit.equalsPacked(this.restLine, textIndent.restLine);
    }

    @Override
    public final int hashCode() {
        TextUnitType[] units = TextUnit.UNITS;
        // Combines the two raw longs as 31 * hash(firstLine) + hash(restLine). For example, hashes
        // of 2 and 5 give 67.
        return Long.hashCode(this.restLine) + (Long.hashCode(this.firstLine) * 31);
    }

    @Override
    public final String toString() {
        return MessageBuilderKt.concatFive("TextIndent(firstLine=", TextUnit.formatUnit(this.firstLine), ", restLine=", TextUnit.formatUnit(this.restLine), ")");
    }
}
