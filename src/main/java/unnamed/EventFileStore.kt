/*
 * Key-value file store whose readFile by default calls read with the same name.
 */
package unnamed

interface EventFileStore {
    val keyValueFile: MutableMap<String, String>
    val primaryKey: String
    val secondaryKey: String

    fun read(name: String): Any?
    fun readFile(name: String): Any? = read(name)
}
