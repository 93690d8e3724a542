/*
 * A callable object that, when invoked, ends the billing view model's connection and then cancels
 * the given coroutine scope, returning Unit.
 */
package unnamed

import com.ralromex.inappbilling.GoogleInAppViewModel

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class InAppBillingRestoreCleanup(
    val viewModel: GoogleInAppViewModel,
    val scope: CoroutineScope
    ) : FunctionReferenceImpl(0, Intrinsics.Kotlin::class.java, "cleanup", "restore\$cleanup(Lcom/ralromex/inappbilling/GoogleInAppViewModel;Lkotlinx/coroutines/CoroutineScope;)V", 0), Function0<Any?> {
    override fun invoke(): Any {
        viewModel.endConnection()
        // A null cause cancels the scope's job and its children with a default cancellation
        // exception.
        scope.cancel(null)
        return Unit
    }
}
