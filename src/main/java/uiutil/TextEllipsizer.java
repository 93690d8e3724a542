package uiutil;

import android.text.TextUtils;
import android.widget.TextView;

/** Limits a text view to a number of lines. */
public final class TextEllipsizer {
    /** The cut falls at the end of the last line. */
    public static final int DEFAULT_MODE = 0;

    private TextEllipsizer() {}

    /** Shows at most maxLines lines of the view's text; with withEllipsis the cut is marked with an ellipsis. */
    public static void ellipsize(TextView view, int maxLines, int mode, boolean withEllipsis) {
        view.setMaxLines(maxLines);
        view.setEllipsize(withEllipsis && mode == DEFAULT_MODE ? TextUtils.TruncateAt.END : null);
    }
}
