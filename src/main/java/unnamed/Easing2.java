/*
 * Maps a progress value t to its eased counterpart, both as doubles.
 */
package unnamed;

public interface Easing2 {
    double ease(double t);
}
