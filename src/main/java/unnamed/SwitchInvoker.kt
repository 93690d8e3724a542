/*
 * Defers one static call into the Braze SDK, chosen by selector, with first and second as its two
 * arguments. invoke casts the two values to the types the chosen branch needs and returns whatever
 * that call returns. Values of another type make the cast throw ClassCastException. Selector
 * values outside 0 to 28, negatives included, all take the final branch.
 */
package unnamed

import android.content.Context
import android.view.View
import com.braze.models.Banner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject

/**
 * first and second are untyped, so whoever creates an instance must pair each selector with values
 * of the matching types; nothing is checked until invoke.
 */
class SwitchInvoker(
    @JvmField val selector: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function0<Any?> {

    /**
     * Fixes selector 25 and swaps the parameter order into first and second. Case 25 swaps them
     * back, so for SwitchInvoker(a, b) the call receives a, the LinkedHashSet, and then b.
     */
    constructor(second: LinkedHashSet<*>?, first: Set<*>?) : this(25, first, second)

    override fun invoke(): Any? {
        val lambda = this
        when (lambda.selector) {

            // Each branch is a single call and nothing is cached, so every invoke repeats the
            // call.
            0 -> {
                return com.braze.events.b.a(
                    lambda.first as Class<*>,
                    lambda.second as Set<*>
                )
            }

            1 -> {
                return com.braze.triggers.managers.b.a(
                    lambda.first as String,
                    lambda.second as Map<*, *>
                )
            }

            // The Context-first branches (2, 4, 9, 19, 20, 23, 27, 28 and the final one) pass
            // first as a Context and second cast to the very class whose method is called.
            2 -> {
                return com.braze.storage.b1.a(lambda.first as Context, lambda.second as com.braze.storage.b1)
            }

            3 -> {
                return com.braze.requests.framework.queue.c.a(
                    lambda.first as com.braze.requests.g,
                    lambda.second as com.braze.requests.framework.h
                )
            }

            4 -> {
                return com.braze.storage.e.a(
                    lambda.first as Context,
                    lambda.second as com.braze.storage.e
                )
            }

            5 -> {
                // Cases 5, 6 and 7 call the same name on com.braze.requests.e and differ only in
                // the type of second: JSONArray, com.braze.models.response.m or JSONObject, which
                // picks the overload.
                return com.braze.requests.e.a(
                    lambda.first as com.braze.requests.e,
                    lambda.second as JSONArray
                )
            }

            6 -> {
                return com.braze.requests.e.a(
                    lambda.first as com.braze.requests.e,
                    lambda.second as com.braze.models.response.m
                )
            }

            7 -> {
                return com.braze.requests.e.a(
                    lambda.first as com.braze.requests.e,
                    lambda.second as JSONObject
                )
            }

            8 -> {
                return com.braze.triggers.managers.f.a(
                    lambda.first as com.braze.triggers.events.b,
                    lambda.second as Ref.ObjectRef<*>
                )
            }

            9 -> {
                return com.braze.storage.f3.a(
                    lambda.first as Context,
                    lambda.second as com.braze.storage.f3
                )
            }

            10 -> {
                return com.braze.triggers.actions.g.a(
                    lambda.first as com.braze.triggers.actions.g,
                    lambda.second as com.braze.triggers.events.b
                )
            }

            11 -> {
                // Cases 11 and 12 reach the same name with (String, View) and with
                // (com.braze.managers.d, String); cases 17 and 18 do the same with (instance,
                // List) and (String, Banner).
                return com.braze.managers.g.a(
                    lambda.first as String,
                    lambda.second as View
                )
            }

            12 -> {
                return com.braze.managers.g.a(
                    lambda.first as com.braze.managers.d,
                    lambda.second as String
                )
            }

            13 -> {
                return com.braze.managers.g0.a(
                    lambda.first as com.braze.managers.g0,
                    lambda.second as Int
                )
            }

            14 -> {
                // first is passed without a cast, so any value gets through here; only second is
                // cast.
                return com.braze.models.h.a(lambda.first, lambda.second as JSONArray)
            }

            15 -> {
                return com.braze.managers.h1.a(
                    lambda.first as com.braze.events.internal.t,
                    lambda.second as com.braze.managers.d1
                )
            }

            16 -> {
                // Cases 8, 16 and 24 pass Ref.ObjectRef holders, whose element field the callee
                // can read or replace.
                return com.braze.communication.dust.i.a(
                    lambda.first as Ref.ObjectRef<*>,
                    lambda.second as Ref.ObjectRef<*>
                )
            }

            17 -> {
                return com.braze.managers.j.a(
                    lambda.first as com.braze.managers.j,
                    lambda.second as List<*>
                )
            }

            18 -> {
                return com.braze.managers.j.a(
                    lambda.first as String,
                    lambda.second as Banner
                )
            }

            19 -> {
                return com.braze.storage.k3.a(
                    lambda.first as Context,
                    lambda.second as com.braze.storage.k3
                )
            }

            20 -> {
                return com.braze.storage.m.a(
                    lambda.first as Context,
                    lambda.second as com.braze.storage.m
                )
            }

            21 -> {
                return com.braze.managers.n.a(
                    lambda.first as com.braze.managers.n,
                    lambda.second as String
                )
            }


            22 -> {
                // As in case 14, first is passed uncast; second must be a DataStore
                // Preferences.Key.
                return com.braze.storage.n0.a(lambda.first, lambda.second as androidx.datastore.preferences.core.Preferences.Key<*>)
            }

            23 -> {
                return com.braze.storage.o2.a(
                    lambda.first as Context,
                    lambda.second as com.braze.storage.o2
                )
            }

            24 -> {
                return com.braze.storage.p.a(
                    lambda.first as Ref.ObjectRef<*>,
                    lambda.second as com.braze.storage.p
                )
            }

            25 -> {
                return com.braze.storage.p.a(
                    lambda.second as Set<*>,
                    lambda.first as Set<*>
                )
            }

            26 -> {
                return com.braze.managers.r.a(
                    lambda.first as com.braze.managers.r,
                    lambda.second as com.braze.models.k
                )
            }

            27 -> {
                return com.braze.storage.r2.a(
                    lambda.first as Context,
                    lambda.second as com.braze.storage.r2
                )
            }

            28 -> {
                return com.braze.storage.t3.a(
                    lambda.first as Context,
                    lambda.second as com.braze.storage.t3
                )
            }

            else -> {
                // Reached by selector 29 and by any other value without its own case.
                return com.braze.storage.v1.a(
                    lambda.first as Context,
                    lambda.second as com.braze.storage.v1
                )
            }
        }
    }
}
