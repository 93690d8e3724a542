package unnamed

import android.os.Handler
import android.os.Message

/** Main-looper callback of [owner]; it handles no message itself, so the handler goes on. */
class HandlerCallback(@JvmField val owner: Any?, @JvmField val kind: Int) : Handler.Callback {
    override fun handleMessage(msg: Message): Boolean = false
}
