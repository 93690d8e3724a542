package unnamed

/**
 * The sign-in check the main screen reads once its start-up load has succeeded
 * (MainActivityEventCollector): true when a profile is signed in, or a Failure2.
 */
class SignInCheck(private val useCase: SignInUseCase) {
    fun value(): Any? = when (val checked = useCase.checkProfileToken()) {
        is ResultFailure -> Failure2(checked.exception)
        else -> checked
    }
}

/** The main view model's sign-in check, over its sign-in use case. */
val MainViewModel.resultHolder: SignInCheck get() = SignInCheck(repository)
