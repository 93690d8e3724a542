/*
 * Two named filter choices, Lsq2 and Impulse, that carry no extra data.
 */
package unnamed;

public enum FilterType {
    Lsq2,
    Impulse;
}
