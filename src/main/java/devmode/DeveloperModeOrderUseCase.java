package devmode;

import java.util.Arrays;

/** Tells whether the keys pressed last, in their order, are the order that opens developer mode. */
public class DeveloperModeOrderUseCase {
    private final int[] order;
    private final int[] pressed;
    private int count = 0;

    public DeveloperModeOrderUseCase(int... order) {
        this.order = order.clone();
        this.pressed = new int[order.length];
    }

    /** Records keyCode; true when the keys pressed last are the order (which then starts over). */
    public boolean checkKey(int keyCode) {
        if (order.length == 0) return false;
        if (count == pressed.length) {
            System.arraycopy(pressed, 1, pressed, 0, count - 1);
            count--;
        }
        pressed[count++] = keyCode;
        if (count < order.length || !Arrays.equals(pressed, order)) return false;
        count = 0;
        return true;
    }
}
