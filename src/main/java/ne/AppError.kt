package ne

/** The app's errors that the older main screen passes on to its error flow (MainViewModel.errors); other throwables are only logged. */
sealed class AppError(message: String?) : Exception(message) {
    class B(message: String? = null) : AppError(message)
    class C(message: String? = null) : AppError(message)
    class D(message: String? = null) : AppError(message)
    class E(message: String? = null) : AppError(message)
}
