package unnamed

/** Holds the Application's delegate; reads before CNApplication.onCreate sets it throw. */
object AppConfigProvider {
    lateinit var delegate: AppConfigDelegate
        @JvmName("assignDelegate") private set

    @JvmStatic
    fun setDelegate(delegate: AppConfigDelegate) {
        this.delegate = delegate
    }
}
