package unnamed

import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility

/** The installed uncaught-exception handler: records crashes of the analytics SDK, then hands every crash to the previous handler. */
class CrashHandler(private val previousHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        if (InstrumentUtility.isSDKRelatedException(throwable)) {
            ExceptionAnalyzer.execute(throwable)
            InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashReport).save()
        }
        previousHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        @JvmField val LOCK = Any()
        @JvmField var instance: CrashHandler? = null
    }
}
