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


// Moved here (androidx.compose.ui:ui: the owner's on-positioned dispatch, arity 29 of BackPressedCallback).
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

// Moved here (androidx.compose.ui:ui: the nested-scroll node's coroutine-scope provider, arity 12, which NestedScrollElement builds).
    private fun invoke12(receiver: Any?): Any? {
        return (receiver as xj9).c1()
    }

// Moved here: cases 1, 3, 4, 5, 11, 13, 14, 19 and 25-28, lambdas of unnamed libraries whose types and
// members R8 renamed (uv8, az8/ly8, mv3/hv3, k3e, sj9, po9/n74/hrc, np9, r47/xc8, c6b, wjb, n28/r3e/f28, frb);
// no app code builds these cases (the app builds 6, 12, 18 and 23).
// cases of BackPressedCallback.invoke()'s when (arity)
            1 -> return invoke1(receiver)
            3 -> return invoke3(receiver)
            4 -> return invoke4(receiver)
            5 -> return invoke5(receiver)
            11 -> return invoke11(receiver)
            13 -> return invoke13(receiver)
            14 -> return invoke14(receiver)
            19 -> return invoke19(receiver)
            25 -> return invoke25(receiver)
            26 -> return invoke26(receiver)
            27 -> return invoke27(receiver)
            28 -> return invoke28(receiver)

    private fun invoke1(receiver: Any?): Any {
        (receiver as uv8).a(null)
        return Unit
    }

    private fun invoke3(receiver: Any?): Any {
        (receiver as az8).b(ly8.a)
        return Unit
    }

    private fun invoke4(receiver: Any?): Any {
        // Scales a percentage to a fraction, for example 50 becomes 0.5f.
        return ((receiver as mv3) as hv3).a / 100.0f
    }

    private fun invoke5(receiver: Any?): Any {
        // True from 0.5f upward, so exactly 0.5f counts.
        return (receiver as k3e).h() >= 0.5f
    }

    private fun invoke11(receiver: Any?): Any? {
        return (receiver as sj9).d
    }

    private fun invoke13(receiver: Any?): Any {
        val po9Var = receiver as po9
        po9Var.a.a(n74(hrc.b, 8))
        return Unit
    }

    private fun invoke14(receiver: Any?): Any {
        (receiver as np9).i.invoke()
        return Unit
    }

    private fun invoke19(receiver: Any?): Any {
        return !r47.O((receiver as xc8).c)
    }

    private fun invoke25(receiver: Any?): Any? {
        return c6b.l(receiver as c6b)
    }

    private fun invoke26(receiver: Any?): Any {
        // 1.0f only once the value reaches 1.0f; anything lower gives 0.3f.
        return if ((receiver as wjb).a.a() >= 1.0f) 1.0f else 0.3f
    }

    private fun invoke27(receiver: Any?): Any {
        return ((receiver as n28).b as r3e).getValue() as f28
    }

    private fun invoke28(receiver: Any?): Any? {
        return (receiver as frb).a.h()
    }

// Case 10 of invoke(): the sign-in SDK's finish of its activity (obfuscated names as R8 left them).
            10 -> return invoke10(receiver)
    private fun invoke10(receiver: Any?): Any {
        val activity = receiver as AppCompatActivity
        // Runs before finish() so it still has a live activity.
        s24.J(activity, mif.INSTANCE)
        activity.finish()
        return Unit
    }

