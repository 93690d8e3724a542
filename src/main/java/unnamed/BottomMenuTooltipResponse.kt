/*
 * Holds a bottom-menu tooltip read by Gson under the JsonKey names. All three fields are lateinit,
 * so if the JSON lacked a key, any getter, equals, hashCode or toString that touches that field
 * throws UninitializedPropertyAccessException.
 */
package unnamed

import com.google.gson.annotations.SerializedName as JsonKey

class BottomMenuTooltipResponse {
	@JsonKey("text")
	private lateinit var text: String
	@JsonKey("id")
	private lateinit var id: String
	@JsonKey("backgroundColor")
	private lateinit var backgroundColor: String

	fun getBackgroundColor(): String = backgroundColor

	fun getId(): String = id

	fun getText(): String = text

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is BottomMenuTooltipResponse) {
			return false
		}
		if (text != other.text) {
			return false
		}
		if (id != other.id) {
			return false
		}
		if (backgroundColor != other.backgroundColor) {
			return false
		}
		return true
	}

	/**
	 * Folds text, id and backgroundColor in that order with multiplier 31, matching the fields
	 * equals compares.
	 */
	override fun hashCode(): Int = (
			(text.hashCode() * 31 + id.hashCode()) * 31 + backgroundColor.hashCode())

	override fun toString(): String = ("BottomMenuTooltipResponse(text=" + text + ", id=" + id +
			", backgroundColor=" + backgroundColor + ")")
}
