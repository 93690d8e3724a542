/*
 * Three states of a sheet: hidden, fully expanded, or partly expanded.
 */
package unnamed;

public enum SheetState {
    Hidden,
    Expanded,
    PartiallyExpanded
}
