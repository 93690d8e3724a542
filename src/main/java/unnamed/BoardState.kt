package unnamed

/*
 * The live bottom menu's board states and the page-view events that BottomMenuViewModel sends for
 * each band shown under a top menu.
 */

/** The bottom menu's board while its menus load (BoardSuccess once they are shown). */
object BoardState : GameState {
    override fun toString(): String = "Loading"
}
