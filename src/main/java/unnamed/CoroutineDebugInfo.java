/*
 * Static setup that fixes DEBUG_MODE at 0 and works out class names used to label coroutine stack
 * frames. Each canonical-name lookup runs inside try/catch, and a thrown error is wrapped in a
 * Failure2. When Result2.exceptionOrNull reports an error for a lookup, a fixed Kotlin class name
 * is used instead.
 */
package unnamed;

public abstract class CoroutineDebugInfo {
    public static final int DEBUG_MODE;

    static {
        DEBUG_MODE = 0;
        Throwable exception = new Exception();
        String simpleName = ScrollModifiers.class.getSimpleName();
        StackTraceElement element = exception.getStackTrace()[0];
        // The synthetic frame borrows the file name and line number from the first frame of a
        // freshly created exception.
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        Object canonicalName;
        try {
            Result2.Holder holder = Result2.companion;
            canonicalName = BaseContinuation.class.getCanonicalName();
        } catch (Throwable e) {
            Result2.Holder holder = Result2.companion;
            canonicalName = new Failure2(e);
        }
        String baseContinuationName = (String) (Result2.exceptionOrNull(canonicalName) != null
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : canonicalName);
        Object ownCanonicalName;
        try {
            ownCanonicalName = CoroutineDebugInfo.class.getCanonicalName();
        } catch (Throwable e) {
            Result2.Holder holder = Result2.companion;
            ownCanonicalName = new Failure2(e);
        }
        String recoveryName = (String) (Result2.exceptionOrNull(ownCanonicalName) != null
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : ownCanonicalName);
    }
}
