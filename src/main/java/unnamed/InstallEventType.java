/*
 * Lists the two kinds an install event can be.
 */
package unnamed;

public enum InstallEventType {

    MOBILE_INSTALL_EVENT,
    CUSTOM_APP_EVENTS
}
