/*
 * Holds a shortcut's code, title, icon URL and badge; toString prints them under the label
 * ShortcutItemUiState.
 */
package unnamed

data class ShortcutItemState(
    val code: String,
    val title: String,
    val iconUrl: String,
    val badge: ShortcutBadge,
) {
    override fun toString(): String {
        return StringBuilderHelper.builderOf("ShortcutItemUiState(code=", this.code, ", title=", this.title, ", iconUrl=").append(this.iconUrl).append(", badge=").append(this.badge).append(")").toString()
    }
}
