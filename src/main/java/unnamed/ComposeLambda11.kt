/*
 * A two-argument composable lambda that keeps the arguments for one of two render calls. Which
 * call it makes depends on the constructor that ran. invoke ignores its own changed value and
 * passes the stored arguments on together with fixed integer flags.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ComposeLambda11 : Lambda<Unit>, Function2<ComposeScope, Int, Unit> {
    /**
     * 0 selects ContentSections.renderSection and 1 selects ItemSections.renderItem.
     */
    @JvmField
    val variant: Int

    @JvmField
    val target: Any?

    @JvmField
    val model: ContentModel

    @JvmField
    val intArgument: Int

    /**
     * Held untyped and cast back in invoke to the type its constructor took.
     */
    @JvmField
    val callback: Function<*>

    /**
     * Here changed is dropped, and defaults becomes intArgument.
     */
    constructor(model: ContentModel, action: ContentAction, listener: ContentCallback, changed: Int, defaults: Int) : super(2) {
        variant = 0
        this.model = model
        target = action
        callback = listener
        intArgument = defaults
    }

    /**
     * Here changed is dropped, and value becomes intArgument.
     */
    constructor(item: ItemModel, model: ContentModel, value: Int, onAction: (Any?) -> Unit, changed: Int) : super(2) {
        variant = 1
        target = item
        this.model = model
        intArgument = value
        callback = onAction
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: ComposeScope, changed: Int) {
        when (variant) {
            0 -> ContentSections.renderSection(model, target as ContentAction, callback as ContentCallback, composer, 385, intArgument)
            else -> ItemSections.renderItem(target as ItemModel, model, intArgument, callback as (Any?) -> Unit, composer, 1)
        }
    }
}
