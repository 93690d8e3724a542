/*
 * Orders objects with two comparators in sequence, using the second only to break ties from the
 * first. Equality and hashing follow the pair element by element.
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundComparator extends BaseOrdering implements Serializable {
    public final Comparator[] comparators;

    public CompoundComparator(ElementComparator comparator1, ElementComparator comparator2) {
        super(0);
        this.comparators = new Comparator[]{comparator1, comparator2};
    }

    @Override
    public final int compare(Object left, Object right) {
        int result = 0;
        int i = 0;

        // Returns the first nonzero result, so when the first comparator answers −1 the second is
        // never called. The result is 0 only when both comparators report a tie.
        while (i < this.comparators.length) {
            result = this.comparators[i].compare(left, right);
            if (result != 0) {
                return result;
            }

            i++;
        }

        return 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof CompoundComparator)) {
            return false;
        } else {
            final CompoundComparator that = (CompoundComparator) object;
            // Compares the arrays element by element, in order, using each comparator's equals, so
            // the same pair in swapped order is unequal.
            return Arrays.equals(this.comparators, that.comparators);
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Ordering.compound(");
        String str = Arrays.toString(this.comparators);
        str = StringBuilderExtensions.appendToString(sb, str, ")");
        return str;
    }
}
