package unnamed



import java.util.concurrent.CountDownLatch

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Merged lambda: [caseId] selects which body runs against the captured [receiver].
 */
class DispatchLambda9(@JvmField val receiver: Any?, @JvmField val caseId: Int) : Lambda<Any?>(0), Function0<Any?> {

   /**
    * Runs exactly one branch per call, chosen by caseId; the last branch (kotlin-reflect's built-ins
    * initializer) is in DispatchLambda9LibraryCopy.
    */
   override fun invoke(): Any? {
      when (caseId) {
         1 -> error("DispatchLambda9 case $caseId is a library lambda: see DispatchLambda9LibraryCopy.kt")
         2 -> {
            (receiver as androidx.compose.runtime.MutableState<Any?>).value = false
            return Unit
         }
         4 -> {
            ((receiver as BoardRequest).state as androidx.compose.runtime.MutableState<Any?>).value
            return Unit
         }
         // The channel's last access to its message collection is written only once it has been set (above 0).
         5 -> return if ((receiver as BaseChannel).messageCollectionLastAccessedAt <= 0L) false else true
         7 -> {
            val lookup = receiver as DeferredLookup
            return lookup.source.find(lookup.key).resolve()
         }
         10 -> error("DispatchLambda9 case $caseId is a library lambda: see DispatchLambda9LibraryCopy.kt")
         11 -> error("DispatchLambda9 case $caseId is a library lambda: see DispatchLambda9LibraryCopy.kt")
         17 -> error("DispatchLambda9 case $caseId is a library lambda: see DispatchLambda9LibraryCopy.kt")
         18 -> {
            (receiver as CountDownLatch).countDown()
            return Unit
         }
         23 -> error("DispatchLambda9 case $caseId is a library lambda: see DispatchLambda9LibraryCopy.kt")
         26 -> {
            val collection = receiver as Collection<*>?
            return if (collection == null || collection.isEmpty()) false else true
         }
         else -> error("DispatchLambda9 case $caseId is a library lambda: see DispatchLambda9LibraryCopy.kt")
      }
   }
}
