/*
 * One-argument function whose behaviour is chosen by mode. Modes 0 and 1 take an integer index and
 * read a name pair from the source context's NameIndex. Mode 0 resolves local pairs with the local
 * resolver and all other pairs with findClassifier. Mode 1 returns a non-local result only when it
 * is an AliasClassifier, and null otherwise. Any other mode takes a NestedMessage and picks its
 * alias by flag bits.
 */
package unnamed

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class RecordLookupFunction(val source: RecordLookupSource, val mode: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(index1: Any?): Any? {
        return if (mode == 0) {
            val index = (index1 as Number).toInt()
            val context = source.context
            val pair = getPairAt(context.names as NameIndex, index)
            val isLocal = pair.isLocal
            val components = context.components as LookupComponents
            if (isLocal) {
                components.localResolver.resolve(pair, null)
            } else {
                findClassifier(components.module, pair)
            }
        } else if (mode == 1) {
            val index = (index1 as Number).toInt()
            val context = source.context
            val pair = getPairAt(context.names as NameIndex, index)
            if (!pair.isLocal) {
                val components = context.components as LookupComponents
                val module = components.module
                val result = findClassifier(module, pair)
                if (result is AliasClassifier) {
                    result
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            val message = index1 as NestedMessage
            val table = source.context.typeTable as MessageTable
            val flags = message.flags
            // Each mask tests a single bit. If bit 0x100 is set, the embedded aliasMessage is
            // returned, and it wins when both bits are set. If only bit 0x200 is set, aliasIndex
            // is looked up in the type table. If neither is set, the result is null.
            if ((flags and 0x100) == 256) {
                message.aliasMessage
            } else {
                if ((flags and 0x200) == 512) {
                    table.get(message.aliasIndex)
                } else {
                    null
                }
            }
        }
    }
}
