package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

object ItemListLambda : Lambda<Any?>(1), Function1<ItemScope, Any?> {
    override fun invoke(scope: ItemScope): Any? {
        // The value is read but not used.
        ListConfig.maxSize
        // The result depends only on ListSource.items and the scope; ListConfig.maxSize does not
        // limit it.
        return ListUtils2.flatten(ListSource.items as Iterable<*>, ComposeLayoutKt.wrap(scope))
    }
}
