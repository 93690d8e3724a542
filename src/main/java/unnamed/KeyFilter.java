/*
 * Predicate over int keys, with three shared instances.
 */
package unnamed;

public final class KeyFilter {
    public static final KeyFilter NONE = new KeyFilter(0);
    public static final KeyFilter EXCLUDING_3_AND_5 = new KeyFilter(1);
    public static final KeyFilter ONLY_2 = new KeyFilter(2);
    public final int kind;

    public KeyFilter(int kind) {
        this.kind = kind;
    }

    public final boolean accepts(int key) {
        // NONE rejects every key. Kind 1 accepts every key except 3 and 5, so accepts(4) is true.
        // Any other kind accepts only 2.
        switch (kind) {
            case 0:
                return false;
            case 1:
                return key != 3 && key != 5;
            default:
                return key == 2;
        }
    }
}
