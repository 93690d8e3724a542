package unnamed

import net.cj.cjhv.gs.tving.R

/** The toast after channels were added to the bookmarks. */
object BookmarkAddedResult : BookmarkMessage(R.string.toast_bookmark_register_success) {
    override fun toString(): String = "AddedResult"
}
