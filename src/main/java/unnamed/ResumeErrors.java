package unnamed;

/**
 * What a compiled coroutine throws when a call typed Nothing (such as a StateFlow's collect)
 * resumes after all: Kotlin's KotlinNothingValueException, as the compiler emits it.
 */
public final class ResumeErrors {
    private ResumeErrors() {
    }

    public static RuntimeException unexpectedResume(Object result) {
        return new kotlin.KotlinNothingValueException();
    }

    public static RuntimeException nothingValueError(Object result) {
        return new kotlin.KotlinNothingValueException();
    }
}
