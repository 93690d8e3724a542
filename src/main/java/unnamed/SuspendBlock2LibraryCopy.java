/*
 * Runs one resume step for three kinds of suspended work, chosen by kind over a shared target:
 * flushing and rotating a StreamWriter under its lock, finishing NidOAuth initialisation, and
 * opening a text-classification session for a holder. Each branch first rethrows a failed result,
 * then casts target to the type its kind expects.
 */
package unnamed;

/**
 * Library code that R8 merged into SuspendBlock2 (Coil's DiskLruCache cleanup task, the Naver login SDK's init completion, Compose foundation's text-classifier session), moved here verbatim; kept out of the build. Their create() lines were: new SuspendBlock2((StreamWriter) target, continuation, 3), ((NidOAuthInitializingCallback) target, continuation, 18), ((TextClassifierHolder) target, continuation, 19).
 */
final class SuspendBlock2LibraryCopy {
    public int kind;
    public Object target;

    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 3: {
                ResultChecks.throwOnFailure(result);
                StreamWriter writer = (StreamWriter) target;
                synchronized (writer) {
                    // A writer that never opened or has already closed is left alone.
                    if (!writer.isOpen || writer.isClosed) {
                        return Unit.INSTANCE;
                    }
                    try {
                        writer.flush();
                    } catch (Exception e) {
                        // Only I/O failures are absorbed; they set hasWriteError, and the rotation
                        // check still runs.
                        if (!(e instanceof IOException)) {
                            throw e;
                        }
                        writer.hasWriteError = true;
                    }
                    try {
                        // Rotation starts once size reaches 2000: a size of 1999 skips it, and
                        // 2000 rotates.
                        if (writer.size >= 2000) {
                            writer.rotate();
                        }
                    } catch (Exception e) {
                        if (!(e instanceof IOException)) {
                            throw e;
                        }
                        // After a failed rotation, the writer's sink becomes an in-memory buffer
                        // sink.
                        writer.hasFailed = true;
                        MemoryBuffer buffer = new MemoryBuffer();
                        writer.sink = new BufferSink(buffer);
                    }
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ResultChecks.throwOnFailure(result);
                NidOAuthInitializingCallback callback = (NidOAuthInitializingCallback) target;
                // The callback is optional; the process lifecycle owner is registered whether or
                // not one was given.
                if (callback != null) {
                    callback.onSuccess();
                }
                NidOAuth._access$registerProcessLifecycleOwner(NidOAuth.INSTANCE);
                return Unit.INSTANCE;
            }
            case 19: {
                ResultChecks.throwOnFailure(result);
                TextClassifierHolder holder = (TextClassifierHolder) target;
                Context context = holder.context;
                ClassifierType type = holder.type;
                TextClassificationManager manager = context.getSystemService(TextClassificationManager.class);
                // Ordinal 0 maps to "edittext" and 1 to "textview"; any other value reaches
                // noWhenBranchMatched.
                int ordinal = type.ordinal();
                String widgetType;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Errors.noWhenBranchMatched();
                        return null;
                    }
                    widgetType = "textview";
                } else {
                    widgetType = "edittext";
                }
                String packageName = context.getPackageName();
                TextClassifier classifier = manager.createTextClassificationSession(
                        new TextClassificationContext.Builder(packageName, widgetType).build());
                // The session is kept on the holder and also returned as the step's result.
                holder.classifier = classifier;
                return classifier;
            }
        }
    }
}
