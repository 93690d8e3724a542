package unnamed

import kotlin.jvm.internal.Lambda

// Mode 0 builds the accessor's caller, otherwise returns the property's getter or a default one.
class PropertyGetterLambda(val accessor: jo6, val mode: Int) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        when (mode) {
            // The true flag is passed on unchanged to pk0.o.
            0 -> return pk0.o(accessor, true)
            else -> {
                val getter: zfb? = accessor.i().e().getGetter()
                // An accessor with no declared getter still yields one, built from the same target
                // with ha6.e.
                return if (getter == null) up1.I(accessor.i().e(), ha6.e) else getter
            }
        }
    }
}
