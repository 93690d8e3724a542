// Library copy (not served: the Sendbird chat SDK's command sender): members R8 merged into WebActionDispatcher; kept out of the build.
package unnamed

// Members of class WebActionDispatcher, moved here verbatim: the chat SDK's LazyServiceFactory binds
// its VolumeManager.send through this constructor (mode 2); no app code builds it.
class WebActionDispatcher {
    /**
     * This constructor binds the VolumeManager send function with arity 1 and fixes mode 2.
     */
    constructor(boundReceiver: Any?) : super(
        1,
        boundReceiver,
        VolumeManager::class.java,
        "send",
        "send(Lcom/sendbird/android/auth/network/commands/ws/SendSBCommand;)V",
        0
    ) {
        mode = 2
    }

    override fun invoke(o: Any?): Any? {
        when (mode) {
            else -> {
                (receiver as VolumeManager).send(o as SendCommand)
                return Unit
            }
        }
    }
}
