package unnamed

/** The window's safe area as the web view screen last received it. */
class SafeAreaState {
    @JvmField val insets = SafeAreaInsets()
}
