/*
 * Two constants, Initialized and Updated, with ordinals zero and one.
 */
package unnamed;

public enum UpdateState {
   Initialized,
   Updated;
}
