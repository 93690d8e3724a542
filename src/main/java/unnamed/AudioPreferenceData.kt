/*
 * Gson maps the language, label and isOriginal keys here; missing keys leave null or false.
 */
package unnamed

import com.google.gson.annotations.SerializedName as FieldKey

private data class AudioPreferenceData(
    @FieldKey("language")
    val language: String? = null,
    @FieldKey("label")
    val label: String? = null,
    @FieldKey("isOriginal")
    val isOriginal: Boolean = false,
)
