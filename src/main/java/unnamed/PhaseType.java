/*
 * Declares three constants, Initial, Main and Final, in that ordinal order, with no behaviour.
 */
package unnamed;

public enum PhaseType {
   Initial,
   Main,
   Final;
}
