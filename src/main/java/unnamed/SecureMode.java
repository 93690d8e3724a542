/*
 * Three constants in the order Inherit, SecureOn, SecureOff; ordinal() follows that order.
 */
package unnamed;

public enum SecureMode {
    Inherit,
    SecureOn,
    SecureOff
}
