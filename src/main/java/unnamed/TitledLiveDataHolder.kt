/*
 * Takes the title and code of its live data as its title and subtitle.
 */
package unnamed

interface TitledLiveDataHolder : TitledItem {
    val data: LiveData

    override val title: String
        get() = data.title

    override val subtitle: String
        get() = data.code
}
