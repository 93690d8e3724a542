package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.ResultKt;

/** Kotlin's outlined end of a never-returning suspend call: rethrows a failed result, else reports the impossible return. */
public final class KtOutlines {
    private KtOutlines() {
    }

    public static Throwable resumeFailure(Object result) {
        ResultKt.throwOnFailure(result);
        return new KotlinNothingValueException();
    }
}
