package unnamed;

/** Kotlin's Result failure check under the names the compiled coroutines use. */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void check(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static void rethrowFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
