/*
 * Four variance kinds, each with a fixed number from 0 to 3, in declaration order, that getNumber
 * returns.
 */
package unnamed;

public enum Variance implements HasNumber {
    IN(0),
    OUT(1),
    INV(2),
    STAR(3);

    public final int number;

    Variance(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
