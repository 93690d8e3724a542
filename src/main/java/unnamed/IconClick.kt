/*
 * Player click event that carries the clicked icon resource.
 */
package unnamed

data class IconClick(val icon: IconResource) : PlayerClickEvent {
    override fun toString(): String = "Icon(icon=$icon)"
}
