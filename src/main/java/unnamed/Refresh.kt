package unnamed

/**
 * The main view model's refresh when the profile opens (LoadDataSuspendLambda 3), in the compiled
 * form (caller's continuation; it never suspends): the profile token is checked again, a Result
 * of whether a profile is signed in.
 */
fun SignInUseCase.refresh(continuation: kotlin.coroutines.Continuation<*>): Any? =
    when (val checked = checkProfileToken()) {
        is ResultFailure -> Result.failure<Boolean>(checked.exception)
        else -> Result.success(checked as Boolean)
    }
