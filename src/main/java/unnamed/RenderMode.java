/*
 * Three render choices whose ordinals follow the declared order, 0 to 2.
 */
package unnamed;

public enum RenderMode {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE;
    RenderMode() {
    }
}
