/*
 * Holds one radius value as an Element, compared by value.
 */
package unnamed

data class CornerRadiusModifier(val radius: RadiusValue) : Element
