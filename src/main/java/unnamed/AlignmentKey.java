/*
 * Declares nothing, so it only marks the types that implement it.
 */
package unnamed;

public interface AlignmentKey {
}
