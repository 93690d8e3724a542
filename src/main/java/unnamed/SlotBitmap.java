/*
 * Ten int slots plus a bitmask recording which ones have been set. getFirstSlot returns slot 7
 * when bit 128 is set, and 65535 otherwise.
 */
package unnamed;

public final class SlotBitmap {
    public int mask;
    public final int[] slots = new int[10];

    public final int getFirstSlot() {
        int i = this.mask;
        if ((i & 128) != 0) {
            return this.slots[7];
        }
        return 65535;
    }

    public final void setSlot(int i, int i2) {
        if (i < 0) {
            return;
        }
        int[] iArr = this.slots;
        if (i >= iArr.length) {
            return;
        }
        // Example: setSlot(7, 42) sets bit 128 and stores 42, after which getFirstSlot returns 42.
        // Indices outside 0 to 9 were already rejected above.
        this.mask = 1 << i | this.mask;
        iArr[i] = i2;
    }
}
