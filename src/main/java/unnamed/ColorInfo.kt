/*
 * A single optional colour string, kept as given and possibly null.
 */
package unnamed

class ColorInfo(val colorHex: String?)
