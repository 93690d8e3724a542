// Library copy (served: androidx.compose.ui:ui, org.jetbrains.kotlinx:kotlinx-serialization-core; the Naver sign-in SDK (not served)): members R8 merged into BackPressedCallback; kept out of the build.
// Case 0 of invoke() and its body invoke0: ui's ModifierLocalManager.triggerUpdates (obfuscated names as R8 left them).
package unnamed

import java.util.HashSet
import com.navercorp.nid.oauth.activity.NidOAuthBridgeActivity
import com.navercorp.nid.oauth.view.NidProgressDialog

// case of BackPressedCallback.invoke()'s when (arity)
            0 -> return invoke0(receiver)
    /**
     * Clears f first, then flushes both pending lists. Each entry i is paired with entry i of a
     * lazily created a59, and both lists are emptied afterwards.
     */
    private fun invoke0(receiver: Any?): Any {
        val manager = receiver as vu8
        manager.f = false
        val set = HashSet<kl0>()
        val layoutNodes = manager.d
        if (layoutNodes != null) {
            val objArr = layoutNodes.a
            val length = layoutNodes.b
            for (i in 0 until length) {
                val element = objArr[i] as fz6
                var keySet = manager.e
                if (keySet == null) {
                    keySet = a59()
                    manager.e = keySet
                }
                val delta = keySet.b(i) as ajb
                val node: ju8 = element.G.f
                // Only nodes whose n flag is set get their delta applied. The others are dropped
                // when the list is cleared.
                if (node.n) {
                    vu8.b(node, delta)
                }
            }
            // Both the list and its matching a59 are cleared, so the indices stay paired on the
            // next pass.
            layoutNodes.k()
            manager.e?.k()
        }
        val modifierNodes = manager.b
        if (modifierNodes != null) {
            val objArr = modifierNodes.a
            val length = modifierNodes.b
            for (i in 0 until length) {
                val element: ju8 = objArr[i] as kl0
                var keySet = manager.c
                if (keySet == null) {
                    keySet = a59()
                    manager.c = keySet
                }
                val delta = keySet.b(i) as ajb
                if (element.n) {
                    vu8.b(element, delta)
                }
            }
            modifierNodes.k()
            manager.c?.k()
        }
        for (node in set) {
            node.e1()
        }
        return Unit
    }

// cases 16 and 24 of invoke() and their bodies: the Naver sign-in SDK's lazy progress dialog (not served; stand-ins in stubs/),
// kotlinx-serialization's PolymorphicSerializer descriptor
            16 -> return invoke16(receiver)
            24 -> return invoke24(receiver)
    private fun invoke16(receiver: Any?): Any {
        val nidOAuthBridgeActivity = receiver as NidOAuthBridgeActivity
        return NidProgressDialog(nidOAuthBridgeActivity)
    }

    private fun invoke24(receiver: Any?): Any {
        val serializer = receiver as q4b
        val descriptor = s57.s("kotlinx.serialization.Polymorphic", p4b.h, emptyArray<q5d>(), gya(serializer, 5))
        return fk2(descriptor, serializer.a)
    }


// Moved here verbatim in session 16 (androidx.compose.ui:ui: the owner's on-positioned dispatch, arity 29 of BackPressedCallback).
    private fun invoke29(receiver: Any?): Any {
        val dispatcher = receiver as oub
        // i is cleared before dispatching, so a request made during a() is not wiped out
        // afterwards.
        dispatcher.i = null
        Trace.beginSection("OnPositionedDispatch")
        try {
            dispatcher.a()
        } finally {
            Trace.endSection()
        }
        return Unit
    }

// Moved here verbatim in session 16 (androidx.compose.ui:ui: the nested-scroll node's coroutine-scope provider, arity 12, which NestedScrollElement builds).
    private fun invoke12(receiver: Any?): Any? {
        return (receiver as xj9).c1()
    }
