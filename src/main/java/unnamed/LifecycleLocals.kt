package unnamed

object LifecycleLocals {
    @JvmField val owner = androidx.lifecycle.compose.LocalLifecycleOwner
    @JvmField val LocalOwner = owner
    @JvmField val localOwner = owner
    @JvmField val localLifecycleOwner = owner
    @JvmField val local = owner
}
