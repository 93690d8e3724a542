/*
 * Stateless action marker: every instance equals every other, and both hashCode and toString
 * derive from ViewAllType.EVENT. As a result, any two instances compare, hash and print alike.
 */
package unnamed;

public final class NavigateToEventDetailAction implements Marker4 {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NavigateToEventDetailAction)) {
            return false;
        }
        ViewAllType viewAllType = ViewAllType.EVENT;
        return true;
    }

    @Override
    public final int hashCode() {
        return ViewAllType.EVENT.hashCode();
    }

    @Override
    public final String toString() {
        return "NavigateToEventDetail(viewAllType=" + ViewAllType.EVENT + ")";
    }
}
