/*
 * Pairs a label with a two-argument callback and a mutable isDefault flag. Every constructor
 * chains into the label-and-callback constructor, and the label-only form supplies
 * AccessibilityCallback(17) as the callback.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class AccessibilityKey {
    public final String label;
    public final Function2 callback;
    public boolean isDefault;

    public AccessibilityKey(String label) {
        this(label, new AccessibilityCallback(17));
    }

    public AccessibilityKey(String label, Function2 callback) {
        this.label = label;
        this.callback = callback;
    }

    /**
     * The int argument is ignored; the only difference from the label-only constructor is that
     * isDefault becomes true.
     */
    public AccessibilityKey(String label, int unused) {
        this(label);
        isDefault = true;
    }

    public AccessibilityKey(String label, boolean isDefault, Function2 callback) {
        this(label, callback);
        this.isDefault = isDefault;
    }

    @Override
    public final String toString() {
        return HashUtils.concat("AccessibilityKey: ", label);
    }
}
