/*
 * Two-valued enum naming a minimum or a maximum.
 */
package unnamed;

public enum Extremum {
    Min,
    Max
}
