/*
 * Holds a critical alert's name and volume, which Gson reads and writes under the keys "name" and
 * "volume". The map getter builds a new JsonObject from them on each read, and the no-argument
 * constructor gives "default" at volume 1.0.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

class CriticalAlertOptions(
    @field:JsonKey("name")
    private val name: String,
    @field:JsonKey("volume")
    private val volume: Double
) {
    constructor() : this(name = "default", volume = 1.0)

    val map: JsonObject
        get() {
            val jsonObject = JsonObject()
            jsonObject.putString("name", name)
            jsonObject.putDouble(volume, "volume")
            return jsonObject
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CriticalAlertOptions) return false
        // Using compareTo instead of == makes two NaN volumes equal and keeps 0.0 and -0.0 apart.
        return other.volume.compareTo(volume) == 0 && name == other.name
    }

    override fun hashCode(): Int {
        return java.util.Objects.hash(name, volume)
    }

    override fun toString(): String {
        return "AppleCriticalAlertOptions{name='$name', volume=$volume}"
    }
}
