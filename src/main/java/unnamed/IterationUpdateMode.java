/*
 * Declares two constants, Immediately and OnIterationFinish, with no fields or behaviour.
 */
package unnamed;

public enum IterationUpdateMode {
   Immediately,
   OnIterationFinish;
}
