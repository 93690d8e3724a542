/*
 * Abstract base that holds two final sizes and a mutable mode value in size. Subclasses supply
 * draw, and may override measure, which returns null here. createSpec turns the sum of the two
 * sizes into a LayoutSpec2. toString prints the Kotlin simple class name only when size is 1.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import kotlin.jvm.internal.Reflection;

public abstract class AbstractModifier {
    public int size;

    /**
     * Example: (5, 7, 2) sets bit 2, so minSize becomes 0 while maxSize stays 5, and the delegated
     * constructor fixes size at 1.
     */
    public AbstractModifier(int i, int i2, int i3) {
        // i3 is a bit mask of the arguments left at their default of 0
        this((i3 & 1) != 0 ? 0 : i, (i3 & 2) != 0 ? 0 : i2, 1, (byte) 0);
    }

    public static LayoutSpec2 createSpec(AbstractModifier abstractModifier) {
        int total = abstractModifier.maxSize + abstractModifier.minSize;
        // Example: maxSize 3 and minSize 4 give a spec whose first value is 7.
        return new LayoutSpec2(total, 1, 0, (byte) 0);
    }

    public static LayoutSpec2 createEmptySpec() {
        return new LayoutSpec2(0, 1, 0, (byte) 0);
    }

    public abstract void draw(MeasureScope measureScope, Canvas3 canvas3, Constraints constraints, AudioFocusManager audioFocusManager, Modifiers modifiers);

    public MeasureResult measure(MeasureScope measureScope) {
        return null;
    }

    @Override
    public String toString() {
        // Only mode 1 uses the class simple name, and a null name becomes the empty string. Every
        // other mode falls back to Object.toString.
        switch (this.size) {
            case 1:
                String simpleName = Reflection.getOrCreateKotlinClass(getClass()).getSimpleName();
                return simpleName == null ? "" : simpleName;
            default:
                return super.toString();
        }
    }

    public AbstractModifier(int i, int i2, int i3, byte b) {
        this.size = i3;
        this.maxSize = i;
        this.minSize = i2;
    }

    public final int maxSize;
    public final int minSize;
}
