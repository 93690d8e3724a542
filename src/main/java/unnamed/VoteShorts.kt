/*
 * Item whose subtitle is contextUrl and whose title is empty.
 */
package unnamed

data class VoteShorts(val contextUrl: String) : TitledItem {
    override val subtitle: String
        get() = contextUrl

    override val title: String
        get() = ""
}
