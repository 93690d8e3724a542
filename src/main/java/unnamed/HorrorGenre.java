/*
 * Singleton genre value whose equality depends on type alone: every HorrorGenre instance equals
 * every other, all share one fixed hash code, and each prints as Horror.
 */
package unnamed;

public final class HorrorGenre extends FileLocator {
    public static final HorrorGenre INSTANCE = new HorrorGenre();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HorrorGenre)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 422926597;
    }

    @Override
    public final String toString() {
        return "Horror";
    }

}
