/*
 * Action carrying a media code and an online flag for the download menu.
 */
package unnamed

data class ShowDownloadMenuAction(val mediaCode: String, val isOnline: Boolean) : Action {

    /**
     * Replaces the data-class toString, printing the name ShowDownloadMenu without the Action
     * suffix.
     */
    override fun toString(): String {
        val sb = StringBuilder();
        sb.append("ShowDownloadMenu(mediaCode=");
        sb.append(mediaCode);
        sb.append(", isOnline=");
        sb.append(isOnline);
        sb.append(")");
        return sb.toString();
    }
}
