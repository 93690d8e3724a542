/*
 * Holds either a loaded LottieComposition or the Throwable from a failed load. Each constructor
 * sets one field and leaves the other null.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import java.util.Arrays;

public final class Outcome {

    public final LottieComposition value;

    public final Throwable error;

    public Outcome(final LottieComposition box) {
        this.value = box;
        this.error = null;
    }

    public Outcome(final Throwable e) {
        this.error = e;
        this.value = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Outcome)) {
            return false;
        }
        final Outcome castObj = (Outcome) obj;
        final LottieComposition value1 = this.value;
        // Compositions are compared by identity, not equals, so only the same instance makes two
        // outcomes equal.
        if (value1 != null && value1 == castObj.value) {
            return true;
        }
        final Throwable error1 = this.error;
        // Errors match when their toString texts agree, so two separate exceptions of the same
        // class and message count as equal.
        return error1 != null && castObj.error != null && error1.toString().equals(castObj.error.toString());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.value, this.error});
    }
}
