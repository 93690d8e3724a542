/*
 * Value holder for six search event strings; EMPTY is a shared instance whose fields are all empty
 * strings.
 */
package unnamed

public data class SearchEventInfo(
    val schModel: String,
    val schRecModel: String,
    val schCollection: String,
    val abtestGroup: String,
    val schSr: String,
    val bandCode: String,
) {

    public companion object {

        val EMPTY = SearchEventInfo(
            schModel = "",
            schRecModel = "",
            schCollection = "",
            abtestGroup = "",
            schSr = "",
            bandCode = ""
        )

    }

}
