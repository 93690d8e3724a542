package qd

/** The API's "Y"/"N" flags. */
object YesNo {
    fun fromBoolean(value: Boolean): String = if (value) "Y" else "N"

    fun fromString(value: String): Boolean = value == "Y"
}
