/*
 * Gson model of a server reply envelope: a code, a message, a nested header holding a status and a
 * message, and a generic body. Only body is public. Code, message and header are private and show
 * up only through equals, hashCode and toString.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ApiResponse<T> {
    @SerializedName("code")
    private val code: String? = null

    @SerializedName("message")
    private val message: String? = null

    @SerializedName("header")
    private val header: Result? = null

    /**
     * The payload is read from the JSON key "body", or from "data" when the reply uses that key
     * instead. It stays null when neither key is present.
     */
    @SerializedName(value = "body", alternate = ["data"])
    val body: T? = null

    class Result {

        @SerializedName("status")
        private val status: Int? = 0

        @SerializedName("message")
        private val message: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false

            if (status != other.status) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = status ?: 0
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Result(status=$status, message=$message)"
        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiResponse<*>) return false

        if (code != other.code) return false
        if (message != other.message) return false
        if (header != other.header) return false
        if (body != other.body) return false

        return true
    }

    /**
     * Combines the fields with the usual multiplier of 31, and each null field adds 0.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (header?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The header is printed under the label result and the body under data, which differ from
        // the field names.
        return "ApiResponse(code=$code, message=$message, result=$header, data=$body)"
    }

}
