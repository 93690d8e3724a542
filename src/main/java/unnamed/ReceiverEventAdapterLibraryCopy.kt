// Library copy (served: androidx.compose.foundation:foundation; not served: the chat SDK): members R8 merged into ReceiverEventAdapter; kept out of the build.
package unnamed


// Members of class ReceiverEventAdapter, moved here verbatim.
// Cases 12 and 22 of the `when (kind)` in invoke, then their entries in the companion's ownerOf,
// nameOf and signatureOf tables.
class ReceiverEventAdapter {
        12 -> {
            val request = p1 as UploadStatsRequest
            val receiver = this.receiver as f4d
            // get() blocks the calling thread until the request completes. Its result is returned
            // directly instead of Unit.
            val result = receiver.d().f(request, null).get()
            return result as Response
        }
        22 -> {
            val offset = (p1 as e1a).a
            val receiver = this.receiver as zte
            // When no menu state is found, the call does nothing.
            val menuState = sib.w(receiver, eue.a) as due?
            if (menuState != null) {
                val onShow = yte(receiver, offset)
                // The context menu is shown from a coroutine in the receiver's scope, so the call
                // returns before the menu appears.
                CoroutineLauncher.launch(receiver.Q0(), null, null, l3(receiver, offset, menuState, onShow, null), 3)
            }
            Unit
        }
            12 -> f4d::class.java
            22 -> zte::class.java
            12 -> "sendStat"
            22 -> "tryShowContextMenu"
            12 -> "sendStat(Lcom/sendbird/android/auth/network/commands/api/stat/UploadStatsRequest;)Lcom/sendbird/android/auth/internal/utils/Response;"
            // The suffixed name matches the JVM name of a member that takes an inline value class,
            // which the (J)V descriptor reflects.
            22 -> "tryShowContextMenu-k-4lQ0M(J)V"
}
