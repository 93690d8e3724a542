// Library copy (served: com.braze:android-sdk-base (R8 lambdas calling its obfuscated members)): members R8 merged into DeferredAction; kept out of the build.
// The cases of DeferredAction that are library code no app code reaches (case -> body, as written).

package unnamed

import com.braze.Braze

private fun DeferredAction.libraryCase(value: Any?): Any? = when (kind) {
            0 -> Braze.j(
                payload as String?, subject as Set<*>?, flag
            )
            1 -> Braze.N(
                subject as Braze, payload as String?, flag
            )
            12 -> com.braze.models.outgoing.event.a.b(payload as Throwable?, subject as com.braze.models.q?, flag)
            else -> com.braze.managers.g0.a(flag, payload as String?, subject as String?)
}
