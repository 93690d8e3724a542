/*
 * Lazy-list item content: invoke receives the item scope, an index, the composer and change flags,
 * and draws items[i]. Kind 0 draws it as a banner with a remembered click action. Kind 1 draws it
 * as a labeled row, marked selected when selection equals the row's key. The two public
 * constructors pick the kind by parameter order, and the Any-typed invoke casts its arguments and
 * delegates to the typed one.
 */
package unnamed

class ContentLambda22 private constructor(
    private val kind: Int,
    private val items: List<Any?>,
    private val selection: Any?,
    private val onSelect: (Any?) -> Unit,
    private val changed: Int
) : ComposeFunction4 {
    // Kind 1: labeled items, the selected one matched by key.
    constructor(items: List<Any?>, selection: Any?, onSelect: (Any?) -> Unit, changed: Int) :
            this(1, items, selection, onSelect, changed)

    // Kind 0: banner items with a remembered click action.
    constructor(items: List<Any?>, onSelect: (Any?) -> Unit, selection: HomeBand, changed: Int) :
            this(0, items, selection, onSelect, changed)

    private operator fun invoke(lazyItemScope: LazyItemScope2, i: Int, composer: Composer2, i2: Int): Any {
        var i2: Int = i2
        // Flag bits are filled from the composer only when the caller left them at zero: 4 or 2
        // for the scope, and 32 or 16 for the index.
        if (i2 and 6 == 0) {
            i2 = i2 or if (composer.changed(lazyItemScope)) 4 else 2
        }
        if (i2 and 48 == 0) {
            i2 = i2 or if (composer.changedInt(i)) 32 else 16
        }
        // When shouldCompose returns false, the whole group is skipped and nothing is drawn.
        if (composer.shouldCompose(i2 and 1, i2 and 147 != 146)) {
            if (kind == 0) {
                val obj: BannerVo = items[i] as BannerVo
                composer.startGroup(-577002457)
                val changed2 = composer.changed(onSelect) or composer.changedInstance(obj) or composer.changedInstance(selection as HomeBand)
                val changed3 = composer.changedInt(changed) or changed2
                val changed4 = (((i2 and 112) xor 48) > 32 && composer.changedInt(i) || (i2 and 48) == 32) or changed3
                var value = composer.rememberedValue()
                // The action is rebuilt when onSelect, the banner, the HomeBand, changed or the
                // index differ, or when nothing has been remembered yet; otherwise the stored
                // action is reused.
                if (changed4 || value === Composer.Empty) {
                    val action = BannerSelectAction(onSelect, obj, selection as HomeBand, changed, i)
                    composer.updateRememberedValue(action)
                    value = action
                }
                BannerViews.bannerItem(obj, value as () -> Unit, true, composer, 384)
                composer.endGroup(false)
            } else {
                val labeledItem: LabeledItem = items[i] as LabeledItem
                composer.startGroup(763083869)
                // The row counts as selected only when selection equals the item's key under
                // equals.
                UtilHelper.labeledItemRow(labeledItem, selection == labeledItem.key, onSelect, composer, changed shr 3 and 8)
                composer.endGroup(false)
            }
        } else {
            composer.skipGroup()
        }
        return Unit
    }

    override fun invoke(obj: Any?, obj2: Any?, composer: Any?, obj3: Any?): Any? {
        return invoke(obj as LazyItemScope2, ((obj2 as Number).toInt()).toInt(), composer as Composer2, ((obj3 as Number).toInt()).toInt())
    }
}
