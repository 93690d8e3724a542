package unnamed

/** Where the current screen code comes from; analytics events report it as the previous page. */
interface ScreenCodeRepository {
    fun getScreenCode(): String
}
