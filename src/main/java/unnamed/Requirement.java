/*
 * Names three device conditions: an unmetered network, an idle device and a charging device.
 */
package unnamed;

public enum Requirement {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING;

    Requirement() {
    }
}
