/*
 * One shared modifier named "protected", with the base flag set to true.
 */
package unnamed;

public final class ProtectedModifier extends ModifierBase {
    public static final ProtectedModifier INSTANCE = new ProtectedModifier("protected", true);

    public ProtectedModifier(String str, boolean z) {
        super(str, z);
    }
}
