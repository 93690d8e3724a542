/*
 * Stateless scroll command whose text form is Next(smoothScroll=true). Every instance equals every
 * other and hashes to Boolean.hashCode(true).
 */
package unnamed;

public final class SmoothScrollNext implements ScrollCommand {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SmoothScrollNext)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "Next(smoothScroll=true)";
    }
}
