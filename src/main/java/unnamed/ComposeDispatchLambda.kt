/*
 * A two-argument function that the Compose runtime calls with a composer and an integer of changed
 * bits. The type fixed at construction picks which composable is drawn again, using the stored
 * model, extra and flag. The secondary constructors differ only in argument order; the Int marked
 * ignored is dropped, and two of them fix the type. Most branches forward straight to a composable
 * with a remapped constant instead of the changed bits. Types 2, 9 and 14 first ask the composer
 * whether to run, and call skipRest when it declines.
 */
package unnamed

import androidx.compose.ui.Modifier

import com.ralromex.core.ui.dialog.model.TdsDialogData

// Restart lambda shared by several composables; type selects which one is invoked again.
class ComposeDispatchLambda(
    val model: Any?,
    val extra: Any?,
    val flag: Boolean,
    val type: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes type 17, so invoke draws the dialog options panel; the trailing Int is not stored.
     */
    constructor(flag: Boolean, extra: Modifier, model: DialogOptions, ignored: Int) : this(model, extra, flag, 17)

    constructor(model: Any?, extra: Any?, flag: Boolean, ignored: Int, type: Int) : this(model, extra, flag, type)

    /**
     * Same as the constructor above except that flag comes before extra; the Int before type is
     * discarded.
     */
    constructor(model: Any?, flag: Boolean, extra: Any?, ignored: Int, type: Int) : this(model, extra, flag, type)

    /**
     * Fixes type 2, the widget branch that reads stored preferences before drawing.
     */
    constructor(model: LastsWidgetContent, flag: Boolean, extra: PageRepository) : this(model, extra, flag, 2)

    constructor(flag: Boolean, model: Any?, extra: Modifier, ignored: Int, type: Int) : this(model, extra, flag, type)

    /**
     * p1 must be the composer handle and p2 an Int, or the casts throw ClassCastException. Every
     * branch returns Unit except type 2 when the preferences local is missing, which returns null.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerHandle
        val changed = p2 as Int
        when (type) {
            0 -> DownloadStateViews.drawDownloadState(
                flag,
                model as DownloadState,
                extra as Modifier,
                composer,
                RecomposeFlags.remap(385)
            )
            1 -> StateFlowFactory.BannerUiItem(
                model as BannerUiModel,
                flag,
                extra as Modifier,
                composer,
                RecomposeFlags.remap(1)
            )
            2 -> {
                val content = model as LastsWidgetContent
                val repository = extra as PageRepository
                // The run check gets bit 0 of changed and whether the low two bits differ from 2;
                // for example, changed = 2 gives 0 and false, while changed = 3 gives 1 and true.
                if (composer.shouldRun(1 and changed, (changed and 3) != 2)) {
                    composer.beginGroup(-534706435)
                    val local = composer.readLocal(PreferenceLocals.preferences)
                    // When no preferences value is provided, a null-cast error is reported and
                    // null is returned before finishGroup runs or anything is drawn.
                    if (local == null) {
                        CoroutineErrors.nullPointer("null cannot be cast to non-null type androidx.datastore.preferences.core.Preferences")
                        return null
                    }
                    val preferences = local as StoredPreferences
                    composer.finishGroup(false)
                    content.drawResponsive(flag, repository, preferences, composer, 0)
                } else {
                    composer.skipRest()
                }
            }
            3 -> ChatHelper.CategoryItem(
                model as CategoryModel,
                flag,
                extra as () -> Unit,
                composer,
                RecomposeFlags.remap(1)
            )
            4 -> ContentHelperExt.ContentTitleAndList(
                model as String,
                extra as List<*>,
                flag,
                composer,
                RecomposeFlags.remap(1)
            )
            5 -> ContentListViews.TitledContentLists(
                model as List<*>,
                extra as List<*>,
                flag,
                composer,
                RecomposeFlags.remap(1)
            )
            6 -> ContentListViews.BannerHandle(
                model as BannerVo,
                extra as () -> Unit,
                flag,
                composer,
                RecomposeFlags.remap(385)
            )
            7 -> ComponentLocator.LocatorItemRow(
                model as LocatorItem,
                flag,
                extra as (Any?) -> Unit,
                composer,
                RecomposeFlags.remap(1)
            )
            8 -> FlowLifecycleUtils.ChoiceControls(
                model as String,
                flag,
                extra as () -> Unit,
                composer,
                RecomposeFlags.remap(1)
            )
            9 -> {
                // Top padding is 16 when expanded and 12 otherwise, plus dimens.topOffset. End
                // padding is 36 plus endOffset only when expanded and flag is false, and 16
                // otherwise. For example, expanded with flag false and offsets 4 and 2 gives a top
                // of 20 and an end of 38.
                val expanded: ValueHolder<*> = model as SnapshotStateHolder
                val dimens = extra as ButtonDimens
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val padding = LayoutModifiers.paddingOfOptional(
                        top = (if (expanded.value as Boolean) 16.0f else 12.0f) + dimens.topOffset,
                        end = if ((expanded.value as Boolean) && !flag) 36.0f + dimens.endOffset else 16.0f
                    )
                    ButtonComposables.Gap(LayoutModifiers.withOverlay(Modifier, padding), composer, 0)
                } else {
                    composer.skipRest()
                }
            }
            10 -> PointerChecks.NumberedItem(
                flag,
                model as Int?,
                extra as Modifier,
                composer,
                RecomposeFlags.remap(1)
            )
            11 -> ScheduleHeaders.ScheduleDayHeader(
                model as ChannelType,
                flag,
                extra as Modifier,
                composer,
                RecomposeFlags.remap(1)
            )
            12 -> ScheduleHeaders.AudioModeMessage(
                model as ScreenState,
                flag,
                extra as Modifier,
                composer,
                RecomposeFlags.remap(49)
            )
            13 -> ProgramRows.ProgramTitleRow(
                model as ScheduleTeam,
                flag,
                extra as () -> Unit,
                composer,
                RecomposeFlags.remap(1)
            )
            14 -> {
                val source = model as SortSource
                val onSelect = extra as (Any?) -> Unit
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val selection = source as SortSelection
                    // The first callback is cached in a composer slot and is rebuilt only when
                    // onSelect changed or the slot still holds the empty marker.
                    val callbackChanged = composer.changedObject(onSelect)
                    var firstCallback = composer.storedValue()
                    val empty = SlotMarkers.empty
                    if (callbackChanged || firstCallback === empty) {
                        firstCallback = IndexedCallback(onSelect, 12)
                        composer.storeValue(firstCallback)
                    }
                    val onFirst = firstCallback as () -> Unit
                    // The second callback depends on both flag and onSelect, so a change in either
                    // rebuilds it. Neither storedValue read takes a key, so the two slots are told
                    // apart only by call order.
                    val inputsChanged = composer.changedBoolean(flag) or composer.changedObject(onSelect)
                    var secondCallback = composer.storedValue()
                    if (inputsChanged || secondCallback === empty) {
                        secondCallback = FlagCallback(onSelect, flag)
                        composer.storeValue(secondCallback)
                    }
                    SortingViews.SortingAndItems(selection, onFirst, secondCallback as () -> Unit, null, composer, 0)
                } else {
                    composer.skipRest()
                }
            }
            15 -> SerializerFactory2.ItemHolderRow(
                model as ItemHolder,
                flag,
                extra as Modifier,
                composer,
                RecomposeFlags.remap(1)
            )
            16 -> LayoutModifiers.PlaybackSwitchRow(
                model as DimensionPair,
                flag,
                extra as () -> Unit,
                composer,
                RecomposeFlags.remap(9)
            )
            // Any type not matched by a branch, including values above 17 or below 0, falls
            // through to the dialog header branch below. That branch casts model to a
            // TdsDialogData icon and extra to a TdsDialogData title.
            17 -> HingeType.DialogOptionsPanel(
                flag,
                extra as Modifier,
                model as DialogOptions,
                composer,
                RecomposeFlags.remap(1)
            )
            else -> TdsDialogComponents.DialogHeader(
                model as TdsDialogData.Icon,
                extra as TdsDialogData.Title,
                flag,
                composer,
                RecomposeFlags.remap(1)
            )
        }
        return Unit
    }
}
