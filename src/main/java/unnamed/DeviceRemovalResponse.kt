/*
 * Maps a JSON response whose optional action object carries success and message strings through
 * @JsonKey names. Equality, hashing and the string form are written by hand over these mutable
 * fields.
 */
package unnamed

class DeviceRemovalResponse {
    @JsonKey("action")
    var action: ActionDto? = null

    /**
     * All fields are mutable vars, so an instance's hash changes if action is reassigned after the
     * instance is placed in a hash-based collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceRemovalResponse) return false

        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        // A null action hashes to 0, which matches equals treating two null actions as equal.
        return action?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DeviceRemovalResponse(action=$action)"
    }

    class ActionDto {
        @JsonKey("success")
        var success: String? = null;

        @JsonKey("message")
        var message: String? = null;

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionDto) return false

            if (success != other.success) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            // The result is 31·hash(success) + hash(message), and a null counts as 0; for example,
            // both fields null gives 0.
            var result = success?.hashCode() ?: 0
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionDto(success=$success, message=$message)"
        }
    }
}
