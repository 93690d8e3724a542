/*
 * Collects small static helpers: throws that end an exhausted Kotlin when or report a bad argument
 * or state, and one-line getters for platform BlendMode and AccessibilityAction constants and a
 * recent task's id. Three shared instances differ only in their variant number. The throwing
 * helpers never return normally; the generic ones declare a return type only so that a caller can
 * use them as an expression.
 */
package unnamed;

import android.app.ActivityManager;
import android.graphics.BlendMode;
import android.view.accessibility.AccessibilityNodeInfo;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.List;

public final class ErrorReporter2 {
    /**
     * Preset instances for variants 0, 1 and 2; any other number needs the public constructor.
     */
    public static final ErrorReporter2 VARIANT_0 = new ErrorReporter2(0);
    public static final ErrorReporter2 VARIANT_1 = new ErrorReporter2(1);
    public static final ErrorReporter2 VARIANT_2 = new ErrorReporter2(2);
    public final int variant;

    public ErrorReporter2(int variant) {
        this.variant = variant;
    }

    /** A when over a sealed type met a value that none of its branches names. */
    public static void unexpectedBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /** The same throw under the other names its callers use; generic, so a Kotlin when branch may end in one. */
    public static <T> T noWhenBranchMatched() { throw new kotlin.NoWhenBranchMatchedException(); }
    public static <T> T throwNoWhenBranchMatched() { throw new kotlin.NoWhenBranchMatchedException(); }
    public static <T> T noBranchMatched() { throw new kotlin.NoWhenBranchMatchedException(); }
    public static <T> T reportUnreachable() { throw new kotlin.NoWhenBranchMatchedException(); }
    public static <T> T reportUnexpected() { throw new kotlin.NoWhenBranchMatchedException(); }
    public static <T> T unreachable() { throw new kotlin.NoWhenBranchMatchedException(); }
    public static <T> T failUnreachable() { throw new kotlin.NoWhenBranchMatchedException(); }
    public static <T> T reportError() { throw new kotlin.NoWhenBranchMatchedException(); }
    public static <T> T report() { throw new kotlin.NoWhenBranchMatchedException(); }
    public static <T> T h() { throw new kotlin.NoWhenBranchMatchedException(); }

    /**
     * Each getter returns a fixed platform constant, so callers reach it through one static call.
     */
    public static BlendMode colorBurnBlendMode() {
        return BlendMode.COLOR_BURN;
    }
    public static AccessibilityNodeInfo.AccessibilityAction pageDownAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_DOWN;
    }
    public static BlendMode srcBlendMode() {
        return BlendMode.SRC;
    }
    public static AccessibilityNodeInfo.AccessibilityAction pageLeftAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_LEFT;
    }
    public static AccessibilityNodeInfo.AccessibilityAction pageRightAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_RIGHT;
    }
    public static AccessibilityNodeInfo.AccessibilityAction pressAndHoldAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PRESS_AND_HOLD;
    }
    public static AccessibilityNodeInfo.AccessibilityAction pageUpAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_PAGE_UP;
    }
    /**
     * Reads the public taskId field; a null info throws NullPointerException.
     */
    public static int getTaskId(ActivityManager.RecentTaskInfo recentTaskInfo) {
        return recentTaskInfo.taskId;
    }
    public static AccessibilityNodeInfo.AccessibilityAction imeEnterAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_IME_ENTER;
    }
    public static AccessibilityNodeInfo.AccessibilityAction dragStartAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_START;
    }
    public static AccessibilityNodeInfo.AccessibilityAction dragDropAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_DROP;
    }
    public static AccessibilityNodeInfo.AccessibilityAction dragCancelAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_DRAG_CANCEL;
    }
    public static AccessibilityNodeInfo.AccessibilityAction showTextSuggestionsAction() {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SHOW_TEXT_SUGGESTIONS;
    }

    public static BlendMode clearBlendMode() {
        return BlendMode.CLEAR;
    }

    /**
     * Same throw as unexpectedBranch, under another name.
     */
    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * Builds the prefix, then the number, then the suffix as one UTF-16 char; example: prefix
     * "size ", value 42 and suffix 41 give "size 42)".
     */
    public static void throwIllegalArgument(int suffix, long value, String prefix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append((char) suffix);
        String message = builder.toString();
        throw new IllegalArgumentException(message);
    }

    /**
     * The message object is turned into text with toString, so a null message throws
     * NullPointerException instead.
     */
    public static void throwIllegalState(Object message) {
        throw new IllegalStateException(message.toString());
    }

    /**
     * Appends both values to the caller's builder, which changes it, and throws its text; example:
     * a builder holding "bad " with 3 and "x" gives "bad 3x".
     */
    public static void throwConcatenatedState(StringBuilder p_error, Object val1, Object val2)
    {
        p_error.append(val1);
        p_error.append(val2);
        String error = p_error.toString();
        // toString on a String returns that same string, so the message equals the builder's text.
        String error_sh = error.toString();
        throw new IllegalStateException(error_sh);
    }


}
