package unnamed

import javax.inject.Inject

/** Whether a user is signed in now: the start's sign-in check under the widget's name. */
class IsSignedInUseCase @Inject constructor(private val loginStateUseCase: LoginStateUseCase) {
    operator fun invoke(): Result<Boolean> = loginStateUseCase.execute()
}
