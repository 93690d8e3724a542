/*
 * Holds a tab's type, name and API URL, all nullable. The no-argument constructor leaves each of
 * them null.
 */
package unnamed

data class ScheduleTypeTabResponse(
    @g6d("type") private val type: String?,
    @g6d("name") private val name: String?,
    @g6d("apiUrl") private val apiUrl: String?
) {
    fun getType() = type
    fun getName() = name
    fun getApiUrl() = apiUrl

    constructor() : this(null, null, null)
}
