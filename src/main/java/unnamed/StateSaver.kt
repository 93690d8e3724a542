package unnamed

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/** A Compose saver built from a save block taking (scope, value) and a restore block. */
@Suppress("UNCHECKED_CAST")
class StateSaver(saveBlock: Any, restoreBlock: Any) : Saver<Any?, Any> {
    private val saveBlock = saveBlock as Function2<Any?, Any?, Any?>
    private val restoreBlock = restoreBlock as Function1<Any?, Any?>

    override fun SaverScope.save(value: Any?): Any? = saveBlock(this, value)

    override fun restore(value: Any): Any? = restoreBlock(value)
}
