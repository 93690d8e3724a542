package unnamed

/** An on/off setting that the menu reads. */
fun interface MenuSetting {
    fun isEnabled(): Boolean
}
