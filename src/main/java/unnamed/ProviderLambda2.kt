/*
 * Acts as a zero-argument provider whose result depends on kind. Kind 0 builds a BadgeUpdater from
 * the module's dependencies and current local store, and kind 1 releases the module. Kind 2 logs
 * and creates a plain LocalStore, and any other kind calls prepare first. The second constructor
 * always selects kind 2 and does not keep its BoundsChecker.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ProviderLambda2 : Lambda<Any>, Function0<Any> {

    val kind: Int
    val module: ChatMain

    constructor(module: ChatMain, kind: Int) : super(0) {
        this.kind = kind
        this.module = module
    }

    constructor(boundsChecker: BoundsChecker, module: ChatMain) : super(0) {
        this.kind = 2 // LocalStore
        this.module = module
    }

    override fun invoke(): Any = when (kind) {
        0 -> { // BadgeUpdater
            val dependencies = module.dependencies
            // connectionProvider is cast to ConnectionExecutor twice, so a provider of any other
            // type throws ClassCastException here.
            val requestManager = (dependencies.connectionProvider as ConnectionExecutor).requestManager()
            val localStore = module.localStore.value as LocalStore?
            val service = (dependencies.connectionProvider as ConnectionExecutor).service()
            BadgeUpdater(dependencies, requestManager, localStore, service)
        }
        1 -> { // Unit
            module.release()
            Unit
        }
        2 -> { // LocalStore
            AppLogger2.log(LogTag.DB, "No SqlcipherConfig. try initialize plain db")
            LocalStore()
        }
        else -> { // DefaultHolder
            module.prepare()
            DefaultHolder()
        }
    }
}
