// Library copy (served: com.facebook.android:facebook-core): members R8 merged into ResourceTintHelper; kept out of the build.
package unnamed

    fun invokeMethodChain(
        callContext: CallContext,
        args: ArrayList<Any?>
    ): Any? {
        val methodClazz = this.controlNormalIds as Class<*>?
        if (CrashReporter.reportedObjects.contains(this)) {
            // An object that already has a reported error returns null straight away, with no
            // reflection.
            return null
        }
        return try {
            // The first reflective call is static (null receiver), and each result becomes the
            // receiver of the next call; any null along the chain ends it with null.
            val nativeInstance = ReflectionUtils.invokeMethodSafely(this.editTextIds as Class<*>?, null, this.tintIds as Method?)
            if (nativeInstance == null) {
                return null
            }
            val innerInstance = ReflectionUtils.invokeMethodSafely(methodClazz, nativeInstance, this.cachedLookup as Method?, *callContext.args)
            if (innerInstance == null) {
                return null
            }
            // Here args goes in as one list argument, while callContext.args above is spread.
            val nativeInstance2 = ReflectionUtils.invokeMethodSafely(methodClazz, innerInstance, this.defaultTintIds as Method?, args)
            if (nativeInstance2 == null) {
                return null
            }
            ReflectionUtils.invokeMethodSafely(methodClazz, nativeInstance2, this.checkableTintIds as Method?)
        } catch (throwable: Throwable) {
            // Any throwable is reported against this object and turned into null instead of being
            // rethrown.
            CrashReporter.reportError(this, throwable)
            null
        }
    }
