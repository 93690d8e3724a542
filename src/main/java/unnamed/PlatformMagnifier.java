/*
 * Shows the platform Magnifier held in the base class's target field at positions given as packed
 * offsets. Each offset carries x as float bits in its high 32 bits and y as float bits in its low
 * 32 bits.
 */
package unnamed;

import android.widget.Magnifier;

public final class PlatformMagnifier extends BillingWebBridge {

    public PlatformMagnifier(Object obj) {
        super(obj);
    }

    @Override
    public final void showMagnifier(long sourceCenter, long magnifierCenter) {
        Magnifier magnifier = (Magnifier) this.target;
        if (!Float.isNaN(Float.NaN)) {
            magnifier.setZoom(Float.NaN);
        }
        // When magnifierCenter's masked bits match this fixed pattern, only the source position is
        // passed and the platform picks the magnifier's place; otherwise both positions are
        // passed.
        if ((9223372034707292159L & magnifierCenter) == 9205357640488583168L) {
            magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 4294967295L)));
            return;
        }
        magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) (sourceCenter & 4294967295L)), Float.intBitsToFloat((int) (magnifierCenter >> 32)), Float.intBitsToFloat((int) (magnifierCenter & 4294967295L)));
    }
}
