/*
 * Click event carrying a menu item; its toString prints the name OnItemClick.
 */
package unnamed

data class OnItemClick3(val item: MenuModel): ClickEvent2() {
    override fun toString(): String = "OnItemClick(item=$item)"
}
