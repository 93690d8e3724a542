/*
 * Edit command that sets both ends of a TextBuffer's composition range to -1. Every instance is
 * equal to every other and they all share one hash code.
 */
package unnamed;

import kotlin.jvm.internal.Reflection;

public final class FinishComposingTextCommand implements ActionSource {
    @Override
    public final void applyTo(TextBuffer buffer) {
        buffer.compositionStart = -1;
        buffer.compositionEnd = -1;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FinishComposingTextCommand;
    }

    @Override
    public final int hashCode() {
        // The hash comes from the Kotlin class object, so every instance hashes alike, which keeps
        // it consistent with equals.
        return Reflection.getOrCreateKotlinClass(FinishComposingTextCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "FinishComposingTextCommand()";
    }
}
