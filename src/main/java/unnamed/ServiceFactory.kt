/*
 * Supplies shared objects by index: each companion instance wraps a fixed index, and invoke builds
 * or returns the object for it on every call. Several indexes call uz.a with an https base taken
 * from ip6 and a v1a configured with values read from the uz and vz lazies, so those lazies are
 * resolved inside the call. Some indexes throw or return null, and any index outside 0 to 28
 * yields ia6().
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.kakao.sdk.user.AppLifecycleObserver
import java.lang.reflect.Field
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors

class ServiceFactory(private val index: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            // Nothing is cached here, so each invoke creates a fresh instance unless the branch
            // returns an existing value such as z14.B.
            0 -> ky7()
            1 -> ConcurrentHashMap<Any, Any>()
            2 -> s50()
            3 -> ap6()
            // Indexes 4, 5, 8, 9 and 10 differ only in which lazy values are passed to v1a.a, and,
            // for 10, in using ip6.b().b() instead of a().
            4 -> uz.a("https://" + ip6.b().a(), v1a().apply {
                a(uz.a.getValue() as ap6)
                a(uz.b.getValue() as s50)
                a(uz.c.getValue() as hy5)
            })
            5 -> uz.a("https://" + ip6.b().a(), v1a().apply {
                a(uz.a.getValue() as ap6)
                a(uz.b.getValue() as s50)
            })
            6 -> hy5(tz(0)).apply { c = 3 }
            7 -> t7()
            8 -> uz.a("https://" + ip6.b().a(), v1a().apply {
                a(uz.a.getValue() as ap6)
                a(vz.d.getValue() as t7)
                a(vz.e.getValue() as u4c)
                a(uz.c.getValue() as hy5)
            })
            9 -> uz.a("https://" + ip6.b().a(), v1a().apply {
                a(uz.a.getValue() as ap6)
                a(vz.d.getValue() as t7)
                a(vz.e.getValue() as u4c)
            })
            10 -> uz.a("https://" + ip6.b().b(), v1a().apply {
                a(uz.a.getValue() as ap6)
                a(uz.c.getValue() as hy5)
            })
            11 -> u4c()
            12 -> AppLifecycleObserver()
            // Mode 0 is Context.MODE_PRIVATE.
            13 -> mi4.a().getSharedPreferences("com.facebook.sdk.APPLINK_INFO", 0)
            14 -> se0()
            15 -> ue0()
            16 -> we0()
            17 -> android.os.Handler(android.os.Looper.getMainLooper())
            18 -> android.os.Bundle()
            19 -> z14.B
            // Indexes 20 to 22 have no default and fail whenever invoked.
            20 -> throw IllegalStateException("No default context")
            21 -> throw IllegalStateException("No default glance id")
            22 -> throw IllegalStateException("No default size")
            23 -> null
            24 -> {
                val observer = n9c()
                // MultiCaseLambda kind 16 maps the current views list to the value written back
                // into the same field.
                val alerter = MultiCaseLambda(observer, 16)

                // Reflection failures of any kind are logged and swallowed, so the observer is
                // returned either way.
                try {
                    val clazz = svg.b.value
                    if (clazz != null) {
                        val viewsField = svg.c.value as Field?
                        if (viewsField != null) {
                            val viewsArray = viewsField.get(clazz) as ArrayList<View>
                            viewsField.set(clazz, alerter.invoke(viewsArray))
                        }
                    }
                } catch (e: Throwable) {
                    Log.w("WindowManagerSpy", e)
                }
                observer
            }
            25 -> null
            26 -> Handler(Looper.getMainLooper())
            27 -> true
            28 -> Executors.newCachedThreadPool()
            else -> ia6()
        }
    }

    companion object {
        val b = ServiceFactory(0)
        val c = ServiceFactory(1)
        val d = ServiceFactory(2)
        val e = ServiceFactory(3)
        val f = ServiceFactory(4)
        val g = ServiceFactory(5)
        val h = ServiceFactory(6)
        val i = ServiceFactory(7)
        val j = ServiceFactory(8)
        val k = ServiceFactory(9)
        val l = ServiceFactory(10)
        val m = ServiceFactory(11)
        val n = ServiceFactory(12)
        val o = ServiceFactory(13)
        val p = ServiceFactory(14)
        val q = ServiceFactory(15)
        val r = ServiceFactory(16)
        val s = ServiceFactory(17)
        val t = ServiceFactory(18)
        val u = ServiceFactory(19)
        val v = ServiceFactory(20)
        val w = ServiceFactory(21)
        val x = ServiceFactory(22)
        val y = ServiceFactory(23)
        val z = ServiceFactory(24)
        val A = ServiceFactory(25)
        val B = ServiceFactory(26)
        val C = ServiceFactory(27)
        val D = ServiceFactory(28)
        /**
         * Index 29 has no branch, so E reaches the else case and returns ia6().
         */
        val E = ServiceFactory(29)
    }
}
