/*
 * Holds a channel's code, name, image URL and band list, which Gson fills from the JSON keys named
 * in the annotations. The setters are private, so other code can only read these fields.
 */
package unnamed

import com.google.gson.annotations.SerializedName as g6d

class ChannelBandListResponse {
    @g6d("code")
    var code: String? = null
        private set

    @g6d("name")
    var name: String? = null
        private set

    @g6d("imageUrl")
    var imageUrl: String? = null
        private set

    @g6d("bands")
    var bands: List<Band>? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChannelBandListResponse) return false

        return this.code == other.code &&
                this.name == other.name &&
                this.imageUrl == other.imageUrl &&
                this.bands == other.bands
    }

    /**
     * Folds the four fields together with the multiplier 31, counting null as 0, so objects that
     * are equal get the same hash; if all fields are null the result is 0.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (bands?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The bands field is printed under the label bandList.
        return "ChannelBandListResponse(code=$code, name=$name, imageUrl=$imageUrl, bandList=$bands)"
    }
}
