/*
 * Edit command that removes a number of code points before the selection start and after the
 * selection end, counting a surrogate pair as one code point. The constructor rejects negative
 * counts. delete turns each count into a char length by scanning the buffer, clamped at the buffer
 * edges, then deletes the range after the selection first and the range before it second. equals
 * and hashCode use both counts.
 */
package unnamed;

public final class DeleteSurroundingCodePointsCommand implements ActionSource {
    public final int lengthBeforeCursor;
    public final int lengthAfterCursor;

    public DeleteSurroundingCodePointsCommand(int before, int after) {
        super();
        this.lengthBeforeCursor = before;
        this.lengthAfterCursor = after;
        // A negative value in either count clears valid; for example (2, -1) is reported through
        // throwIllegalArgument with both values in the message.
        int valid = before < 0 ? 0 : 1;
        if (after < 0) {
            valid = 0;
        }
        if (valid == 0) {
            String str = "Expected lengthBeforeCursor and lengthAfterCursor to be non-negative, were " + before + " and " + after + " respectively.";
            PreconditionChecker.throwIllegalArgument(str);
        }
    }

    @Override
    public final void delete(EditBuffer target) {
        // Count chars before the cursor, treating surrogate pairs as one code point.
        int beforeLength = 0;
        for (int index = 0; index < this.lengthBeforeCursor; index++) {
            int next = beforeLength + 1;
            int selectionStart = target.selectionStart;
            // Stops at the buffer start: when no more than next chars come before the cursor, all
            // of them are taken.
            if (selectionStart <= next) {
                beforeLength = selectionStart;
                break;
            }
            // Checks the two chars just before the part already counted; with beforeLength 0 these
            // are the chars at selectionStart-2 and selectionStart-1.
            char beforeCursor = target.charAt(selectionStart - next - 1);
            char afterCursor = target.charAt(target.selectionStart - next);
            // A high-low surrogate pair counts as one code point but adds two chars, so one emoji
            // before the cursor gives beforeLength 2.
            if (Character.isHighSurrogate(beforeCursor) && Character.isLowSurrogate(afterCursor)) {
                beforeLength += 2;
            } else {
                beforeLength = next;
            }
        }
        // Same for the chars after the cursor.
        int afterLength = 0;
        for (int index = 0; index < this.lengthAfterCursor; index++) {
            int next = afterLength + 1;
            int selectionEnd = target.selectionEnd;
            TextBuffer buffer = (TextBuffer) target.buffer;
            // Clamps at the buffer end: for example with selectionEnd 5, length 6 and afterLength
            // 0, the check 5+1 >= 6 holds and afterLength becomes 1.
            if (selectionEnd + next >= buffer.length()) {
                afterLength = buffer.length() - target.selectionEnd;
                break;
            }
            char beforeCursor = target.charAt(target.selectionEnd + next - 1);
            char afterCursor = target.charAt(target.selectionEnd + next);
            if (Character.isHighSurrogate(beforeCursor) && Character.isLowSurrogate(afterCursor)) {
                afterLength += 2;
            } else {
                afterLength = next;
            }
        }
        // Deleting after selectionEnd first leaves the text before the selection in place, so the
        // selectionStart read afterwards still marks the right end for the second delete.
        int cursor = target.selectionEnd;
        target.delete(cursor, afterLength + cursor);
        int rightCursor = target.selectionStart;
        target.delete(rightCursor - beforeLength, rightCursor);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DeleteSurroundingCodePointsCommand)) {
            return false;
        }
        DeleteSurroundingCodePointsCommand that = (DeleteSurroundingCodePointsCommand) o;
        if (this.lengthBeforeCursor != that.lengthBeforeCursor) {
            return false;
        }
        return this.lengthAfterCursor == that.lengthAfterCursor;
    }

    @Override
    public final int hashCode() {
        // Combines both counts with the 31 multiplier and stays consistent with equals.
        return this.lengthBeforeCursor * 31 + this.lengthAfterCursor;
    }

    @Override
    public final String toString() {
        return MessageBuilderKt.joinInts(
                this.lengthBeforeCursor,
                this.lengthAfterCursor,
                "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=",
                ", lengthAfterCursor=",
                ")"
        );
    }
}
