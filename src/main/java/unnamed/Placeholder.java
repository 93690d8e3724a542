/*
 * Empty class with a no-argument constructor and one that ignores its int.
 */
package unnamed;

public class Placeholder {
    public Placeholder() {}

    public Placeholder(int ignored) {}
}
