/*
 * Stateless type; both constructors leave nothing set.
 */
package unnamed;

public class Placeholder2 {
    public Placeholder2() {
    }

    public Placeholder2(int value) {
    }
}
