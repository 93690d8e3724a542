/*
 * Two-state marker that distinguishes foreground from background, with no behavior of its own.
 */
package unnamed;

public enum AppVisibility {
    FOREGROUND, BACKGROUND
}
