/*
 * Editing command that sets a text selection, clamping both ends to the buffer and ordering them
 * before applying. It has value equality, a hash built from start and end, and a readable string
 * form.
 */
package unnamed;

import androidx.compose.ui.text.input.EditingBuffer;

public final class SetSelectionCommand implements ActionSource {
    public final int end;
    public final int start;

    public SetSelectionCommand(int i, int i2) {
        this.start = i;
        this.end = i2;
    }

    @Override
    public final void applyTo(EditingBuffer buffer) {
        // Both ends are clamped to 0 through the current text length, so out-of-range values never
        // reach setSelection.
        int clampedStart = kotlin.ranges.RangesKt.coerceIn(this.start, 0, ((TextContent) buffer.text).length());
        int clampedEnd = kotlin.ranges.RangesKt.coerceIn(this.end, 0, ((TextContent) buffer.text).length());
        // Whichever clamped end is smaller goes first. Example: start 10 and end 3 on a
        // 5-character text clamp to 5 and 3, so setSelection(3, 5) is called. Equal ends give an
        // empty selection at that position.
        if (clampedStart < clampedEnd) {
            buffer.setSelection(clampedStart, clampedEnd);
        } else {
            buffer.setSelection(clampedEnd, clampedStart);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SetSelectionCommand)) {
                return false;
            }
            SetSelectionCommand setSelectionCommand = (SetSelectionCommand) obj;
            if (this.start != setSelectionCommand.start || this.end != setSelectionCommand.end) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: start 2 and end 7 hash to 2 * 31 + 7 = 69.
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        return MessageBuilderKt.joinInts(this.start, this.end, "SetSelectionCommand(start=", ", end=", ")");
    }
}
