/*
 * Labelled constant type: a fixed set of shared instances pairs a label with a mode from 0 to 4,
 * and toString chooses its output by mode. Labels such as TINK recur under several modes as
 * separate instances. Because equals is not overridden, they compare by identity only.
 */
package unnamed;

import java.util.Iterator;

public final class Delimiter {

    public static final Delimiter tinkPrefixA = new Delimiter("TINK", 0);
    public static final Delimiter crunchyPrefixA = new Delimiter("CRUNCHY", 0);
    public static final Delimiter noPrefixA = new Delimiter("NO_PREFIX", 0);
    public static final Delimiter tinkPrefixB = new Delimiter("TINK", 1);
    public static final Delimiter crunchyPrefixB = new Delimiter("CRUNCHY", 1);
    public static final Delimiter noPrefixB = new Delimiter("NO_PREFIX", 1);
    public static final Delimiter flatState = new Delimiter("FLAT", 2);
    public static final Delimiter halfOpenedState = new Delimiter("HALF_OPENED", 2);
    public static final Delimiter enabledState = new Delimiter("ENABLED", 3);
    public static final Delimiter disabledState = new Delimiter("DISABLED", 3);
    public static final Delimiter destroyedState = new Delimiter("DESTROYED", 3);
    public static final Delimiter tinkPrefixC = new Delimiter("TINK", 4);
    public static final Delimiter crunchyPrefixC = new Delimiter("CRUNCHY", 4);
    public static final Delimiter noPrefixC = new Delimiter("NO_PREFIX", 4);

    /**
     * Mode selects the toString branch and is final, while label can still be reassigned after
     * construction.
     */
    public final int mode;
    public String label;

    /**
     * Builder-based instances get mode 6, which falls to toString's default branch. They therefore
     * print as Object identity strings, not as their product type.
     */
    public Delimiter(Builder builder) {
        this.mode = 6;
        this.label = builder.productType;
    }

    /**
     * Mode 8 leaves label null; toString uses the default branch here too.
     */
    public Delimiter() {
        this.mode = 8;
    }

    public Delimiter(String label, int mode) {
        this.mode = mode;
        this.label = label;
    }


    @Override
    public String toString() {
        switch (this.mode) {
            default:
                return super.toString();
            case 0:
                return this.label;
            case 1:
                return this.label;
            case 2:
                return this.label;
            case 3:
                return this.label;
            case 4:
                return this.label;
            // Mode 9 wraps the label in angle brackets, so the label X prints as <X>.
            case 9:
                return "<" + this.label + '>';
        }
    }
}
