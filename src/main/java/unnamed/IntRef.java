/*
 * Mutable int box whose toString shows the value and the identity hash in hexadecimal, e.g.
 * IntRef(element = 3)@1b6d3586.
 */
package unnamed;

import kotlin.text.CharsKt;

public final class IntRef {
    public int element;


    public IntRef() {
        this.element = 0;
    }

    @Override
    public final String toString() {
        final int element = this.element;
        final String hexString = Integer.toString(this.hashCode(), CharsKt.checkRadix(16));
        hexString.getClass();
        return "IntRef(element = " + element + ")@" + hexString;
    }
}
