/*
 * Immutable value saying whether pages exist after and before the current one, with equality on
 * both flags.
 */
package unnamed;

public final class Pagination {
    public final boolean hasNext;
    public final boolean hasPrevious;

    public Pagination(boolean hasNext, boolean hasPrevious) {
        this.hasNext= hasNext;
        this.hasPrevious= hasPrevious;
    }

    @Override
    public final boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Pagination)) {
            return false;
        }
        Pagination other = (Pagination) obj;

        boolean next = this.hasNext;
        if (next != other.hasNext) {
            return false;
        }

        boolean previous = this.hasPrevious;
        boolean otherPrevious = other.hasPrevious;
       if (previous != otherPrevious) {
           return false;
        } else {
            return (true);
        }
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier mix: with both flags true it is 1231 * 31 + 1231 = 39392.
        int result = Boolean.hashCode(this.hasNext) * 31;
        return Boolean.hashCode(this.hasPrevious) + result;
    }

    @Override
    public final String toString() {
        return "Pagination(hasNext=" + this.hasNext + ", hasPrevious=" + this.hasPrevious + ")";
    }

    public final PageInfo toPageInfo() {
        // Copies both flags into a PageInfo in the same order.
        return new PageInfo(this.hasNext, this.hasPrevious);
    }
}
