// The tree's Composer and UiComposer are Compose's Composer; its R8-era member names map onto the served ones here.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

typealias Composer = androidx.compose.runtime.Composer
typealias UiComposer = androidx.compose.runtime.Composer
typealias GroupComposer = androidx.compose.runtime.Composer
typealias ComposerHost = androidx.compose.runtime.Composer
typealias ComposerHandle = androidx.compose.runtime.Composer
typealias Composer2 = androidx.compose.runtime.Composer
typealias SlotComposer = androidx.compose.runtime.Composer
typealias ComposerContext = androidx.compose.runtime.Composer
typealias e55 = androidx.compose.runtime.Composer

fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.closeGroup(isNode: Boolean) = end(isNode)
fun Composer.endGroup() = endReplaceGroup()
fun Composer.endGroup(isNode: Boolean) = end(isNode)
fun Composer.startGroup(key: Int) = startReplaceGroup(key)
fun Composer.startGroupWithKey(key: Int) = startReplaceGroup(key)
fun Composer.skipGroup() = skipToGroupEnd()
fun Composer.skipRest() = skipToGroupEnd()
fun Composer.skipRemaining() = skipToGroupEnd()
fun Composer.nextSlot(): Any? = rememberedValue()
fun Composer.storeSlot(value: Any?) = updateRememberedValue(value)
fun Composer.reuseNode() = useNode()
fun Composer.isSkipping() = skipping
fun Composer.shouldExecute(flags: Int, changed: Boolean) = shouldExecute(changed, flags)
fun Composer.shouldCompose(flags: Int, changed: Boolean) = shouldExecute(changed, flags)
fun Composer.shouldRun(flags: Int, changed: Boolean) = shouldExecute(changed, flags)
fun Composer.skipOrNot(flags: Int, changed: Boolean) = shouldExecute(changed, flags)
fun Composer.changedInt(value: Int) = changed(value)
fun Composer.changedBoolean(value: Boolean) = changed(value)
fun Composer.changedBool(value: Boolean) = changed(value)
fun Composer.changedFlag(value: Boolean) = changed(value)
fun Composer.changedLong(value: Long) = changed(value)
fun Composer.changedFloat(value: Float) = changed(value)
fun Composer.changedObject(value: Any?) = changed(value)
fun Composer.changedRef(value: Any?) = changed(value)
fun Composer.changedValue(value: Any?) = changed(value)
fun Composer.currentLocalMap() = currentCompositionLocalMap
fun Composer.currentLocals() = currentCompositionLocalMap
fun Composer.currentCompositionLocalScope() = currentCompositionLocalMap
val Composer.compositeKeyHash get() = compoundKeyHash
val Composer.keyHash get() = compoundKeyHash
val Composer.compoundKey get() = compoundKeyHash
