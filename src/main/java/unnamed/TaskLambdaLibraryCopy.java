/*
 * Three two-argument actions share the long field arg. The first builds a path sized from half the
 * packed draw size and emits a TaskLambda2 for it. The second resumes a stored continuation with
 * the result of its block for the value arg. The third writes cursor selection-handle info at arg
 * under a scope key.
 */
package unnamed;

/**
 * Library code that R8 merged into TaskLambda (Compose foundation's selection-handle drawWithCache, Compose runtime's frame awaiter resume, Compose foundation's cursor selection-handle semantics), moved here verbatim; kept out of the build.
 */
final class TaskLambdaLibraryCopy {
    public final Object invoke(Object obj, Object p2) {
        switch (0) {
                case 0: {
                    ComposeScope composeScope = (ComposeScope) obj;
                    // The float stored in the upper 32 bits of the packed size is halved; for
                    // example, 40.0 becomes 20.0, which goes to both buildPath and the new
                    // TaskLambda2.
                    float intBitsToFloat = Float.intBitsToFloat((int) (composeScope.drawParams.packedSize() >> 32)) / 2.0f;
                    ShapePath buildPath = ChatHelper.buildPath(composeScope, intBitsToFloat);
                    ColorFilterHolder colorFilterHolder = new ColorFilterHolder(this.arg, 5);
                    return composeScope.emit(new TaskLambda2(intBitsToFloat, buildPath, colorFilterHolder, 0));
                }
                case 1: {
                    ContinuationHolder continuationHolder = (ContinuationHolder) obj;
                    Function1 function1 = continuationHolder.block;
                    // Nothing happens unless both the block and the continuation are set. If the
                    // block throws, the exception is wrapped in a Failure2 and passed to
                    // resumeWith, so the waiting caller is still resumed.
                    if (function1 != null) {
                        kotlin.coroutines.Continuation continuation = continuationHolder.continuation;
                        if (continuation != null) {
                            Object result;
                            try {
                                Result2.Holder holder = Result2.HOLDER;
                                result = function1.invoke(Long.valueOf(this.arg));
                            } catch (Throwable th) {
                                Result2.Holder holder2 = Result2.HOLDER;
                                result = new Failure2(th);
                            }
                            continuation.resumeWith(result);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    ActionHost dragAndDropContainer = (ActionHost) obj;
                    ScopeKey scopeKey = ScopeKeys.HANDLE_INFO;
                    SelectionHandle selectionHandle = SelectionHandle.Cursor;
                    MouseButton mouseButton = MouseButton.Middle;
                    long j2 = this.arg;
                    // The stored handle info records a cursor handle at position arg, with the
                    // middle button and the last flag set to true.
                    dragAndDropContainer.set(scopeKey, new m1d(selectionHandle, j2, mouseButton, true));
                    return Unit.INSTANCE;
                }
        }
    }
}
