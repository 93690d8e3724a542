/*
 * Proxy invocation handler with two behaviours chosen by its constructor. Mode 0 reacts to
 * onPurchaseHistoryResponse: it reads each purchase's JSON and files it by product id in one of
 * two q02 maps, chosen by productType. It then either runs the Runnable target at once or hands
 * the ids on through owner.c, and it passes any failure to ep2.a. Mode 1 answers methods declared
 * on Any itself. For any other method, it looks up or creates a ly5 per Method in owner's map,
 * building each one once across threads, and invokes it.
 */
package unnamed

import org.json.JSONObject
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class PurchaseHistoryHandler : InvocationHandler {
    /**
     * Set to 0 by the purchase-history constructor and to 1 by the class constructor; invoke
     * treats any non-zero value as mode 1.
     */
    val mode: Int
    val owner: Any
    val target: Any
    /**
     * A d56 in mode 0. In mode 1 it is an empty array, used as the argument list when a call has
     * none.
     */
    val productType: Any

    constructor(owner: i7c, target: Class<*>) {
        this.mode = 1
        this.owner = owner
        this.target = target
        this.productType = arrayOf<Any>()
    }

    constructor(owner: v46, productType: d56, target: Runnable) {
        this.mode = 0
        this.owner = owner
        this.productType = productType
        this.target = target
    }

    /**
     * Acts only on a call named onPurchaseHistoryResponse whose value from s90.C(1, os) is a List.
     * Any other call returns at once.
     */
    fun handlePurchaseHistory(o: Any, method: Method, os: Array<Any?>?) {
        val c = this.target as Runnable
        val b = this.productType as d56
        val d = this.owner as v46
        if (this !in ep2.a) {
            // a failure while handing the list over is reported against the wrapper class
            val classFailure: Throwable = try {
                if (method.name != "onPurchaseHistoryResponse") {
                    return
                }
                val args = if (os != null) s90.C(1, os) else null
                if (args == null || args !is List<*>) {
                    return
                }
                val successSkuList = ArrayList<String>()

                for (purchase in args) {
                    // An exception from one purchase is caught below, so the loop moves on to the
                    // next purchase.
                    try {
                        val purchaseClass = if (v46::class.java !in ep2.a) {
                            try {
                                d.d
                            } catch (e: Throwable) {
                                ep2.a(v46::class.java, e)
                                null
                            }
                        } else null

                        val getOriginalJson = if (v46::class.java !in ep2.a) {
                            try {
                                d.h
                            } catch (e: Throwable) {
                                ep2.a(v46::class.java, e)
                                null
                            }
                        } else null

                        // Entries that do not give back a String, or whose JSON lacks productId,
                        // are skipped. Example: one entry {"productId":"a"} and one without
                        // productId leave ["a"], stored under "a" in q02.A() when productType is
                        // INAPP and in q02.C() otherwise.
                        val json = e56.O(purchaseClass, purchase, getOriginalJson) as? String ?: continue

                        val info = JSONObject(json)
                        if (!info.has("productId")) {
                            continue
                        }
                        val sku: String = info.getString("productId")
                        successSkuList.add(sku)
                        if (b == d56.INAPP) {
                            q02.A().put(sku, info)
                        } else {
                            q02.C().put(sku, info)
                        }
                    } catch (e: Exception) {
                    }
                }

                // With no ids the Runnable runs here. Otherwise it goes to us0 together with the
                // ids and is not run by this method.
                if (successSkuList.isEmpty()) {
                    c.run()
                    return
                }
                if (v46::class.java in ep2.a) {
                    return
                }
                try {
                    if (d in ep2.a) {
                        return
                    }
                    try {
                        d.c(us0(2, d, c, b, successSkuList))
                    } catch (e: Throwable) {
                        ep2.a(d, e)
                    }
                    return
                } catch (e: Throwable) {
                    // Becomes classFailure; every other path through this block has already
                    // returned.
                    e
                }
            } catch (e: Throwable) {
                ep2.a(this, e)
                return
            }
            try {
                ep2.a(v46::class.java, classFailure)
            } catch (e: Throwable) {
                ep2.a(this, e)
            }
        }
    }

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Mode 0 returns Unit when the handler finishes, and null when it threw or this is in ep2.a.
     */
    override fun invoke(o: Any, method: Method, os: Array<Any?>?): Any? {
        return when (this.mode) {
            0 -> {
                var unit: Unit? = null
                if (this !in ep2.a) {
                    try {
                        handlePurchaseHistory(o, method, os)
                        unit = Unit
                    } catch (e: Throwable) {
                        ep2.a(this, e)
                    }
                }
                unit
            }
            else -> {
                val c = target as Class<*>
                // equals, hashCode and toString are answered by this handler rather than by a
                // parsed method.
                if (method.declaringClass == Any::class.java) {
                    return method.invoke(this, *(os ?: arrayOf()))
                }
                @Suppress("UNCHECKED_CAST")
                val os1 = os ?: productType as Array<Any?>
                val b = hla.b
                if (!b.z(method)) {
                    val registry = owner as i7c
                    // Each map entry is either a finished ly5 or the lock object of the thread
                    // parsing it. The loop repeats when a wait ends and the entry has been
                    // removed.
                    while (true) {
                        val cached = registry.a[method]
                        var serviceMethod: ly5? = null
                        if (cached is ly5) {
                            serviceMethod = cached
                        } else {
                            var lockHolder: Any? = cached
                            if (cached == null) {
                                // a fresh lock object claims the method while it is being parsed
                                val lock = Any()
                                // The lock is held before putIfAbsent publishes it, so threads
                                // that find it block until parsing ends. If another thread's
                                // putIfAbsent came first, its lock is returned here and this
                                // thread waits on it below.
                                synchronized(lock) {
                                    lockHolder = registry.a.putIfAbsent(method, lock)
                                    if (lockHolder == null) {
                                        val created = try {
                                            ly5.b(registry, c, method)
                                        } catch (throwable: Throwable) {
                                            // Removing the claim lets a later call retry instead
                                            // of finding the lock of a parse that failed.
                                            registry.a.remove(method)
                                            throw throwable
                                        }
                                        registry.a[method] = created
                                        serviceMethod = created
                                    }
                                }
                            }
                            if (serviceMethod == null) {
                                // wait for the thread that is parsing the method
                                val current = synchronized(lockHolder!!) {
                                    registry.a[method]
                                }
                                if (current == null) {
                                    continue
                                }
                                serviceMethod = current as ly5
                            }
                        }
                        val call = serviceMethod!!
                        return call.a(u1a(call.a, o, os1, call.b, call.c), os1)
                    }
                }
                // Methods for which hla.b.z is true skip the cache and go straight to hla.b.y.
                b.y(c, o, method, os1)
            }
        }
    }
}
