/*
 * Two content kinds, program and movie; ordinals follow declaration order.
 */
package unnamed;

public enum ContentType2 {
    PROGRAM,
    MOVIE;

    ContentType2() {
    }
}
