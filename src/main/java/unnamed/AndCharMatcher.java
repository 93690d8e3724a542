/*
 * Combines two matchers so that a character matches only when both accept it. apply unboxes a
 * Character and defers to c.
 */
package unnamed;

public final class AndCharMatcher extends rt1 {
    
    public final rt1 first;
    public final rt1 second;

    public AndCharMatcher(rt1 first, rt1 second) {
        first.getClass();
        this.first = first;
        second.getClass();
        this.second = second;
    }

    @Override
    public final boolean apply(Object o) {
        return this.c((Character) o);
    }

    @Override
    public final boolean c(char c) {
        // Short-circuits, so second is not consulted when first rejects the character.
        return this.first.c(c) && this.second.c(c);
    }

    @Override
    public final String toString() {
        return "CharMatcher.and(" + this.first + ", " + this.second + ")";
    }
}
