/*
 * Lazy-list item content lambda with four variants, chosen by which constructor ran. Variant 0
 * draws selectable entry rows, 1 draws ad rows, 2 draws navigation rows with a spacer after each,
 * and any other value draws a label in a box scope. The three Object fields are reused with a
 * different meaning in each variant. Each variant works out Compose dirty flags for its first two
 * parameters, skips when they are reported unchanged, and otherwise draws inside a replace group
 * with its own key.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ItemContentLambda implements ComposeFunction4 {
    public final int variant;
    /**
     * The item list in variants 0 to 2, and the color scheme in variant 3.
     */
    public final Object items;
    public final boolean selectable;
    /**
     * Click callback in variants 0 and 1, element-to-navigation mapper in variant 2, and
     * typography in variant 3.
     */
    public final Object callback;
    /**
     * Selected id set in variant 0, list state in variant 1, click callback in variant 2, and
     * shapes in variant 3.
     */
    public final Object extra;

    public ItemContentLambda(List list, ItemListState state, boolean bl, Function1 function1) {
        this.variant = 1;
        this.items = list;
        this.extra = state;
        this.selectable = bl;
        this.callback = function1;
    }

    public ItemContentLambda(List list, boolean bl, Set set, Function1 function1) {
        this.variant = 0;
        this.items = list;
        this.selectable = bl;
        this.extra = set;
        this.callback = function1;
    }

    public ItemContentLambda(List list, Function1 function1, boolean bl, Function1 function12) {
        this.variant = 2;
        this.items = list;
        this.callback = function1;
        this.selectable = bl;
        this.extra = function12;
    }

    public ItemContentLambda(boolean bl, androidx.compose.material3.ColorScheme contentColors, androidx.compose.material3.Shapes contentShapes, ContentTypography contentTypography) {
        this.variant = 3;
        this.selectable = bl;
        this.items = contentColors;
        this.extra = contentShapes;
        this.callback = contentTypography;
    }

    @Override
    public final Object invoke(Object scopeArg, Object valueArg, Object composerArg, Object changedArg) {
        int variant = this.variant;
        Object empty = Composer.Companion.getEmpty();
        Object callback = this.callback;
        Object extra = this.extra;
        Object items = this.items;
        switch (variant) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                int index = ((Number) valueArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Function1 onClick = (Function1) callback;
                // Compose change flags for the scope and index parameters
                int dirty;
                // Bits 1 to 3 describe the scope. If the caller left them unset, the composer is
                // asked and 4 (changed) or 2 (same) is added. The 0x30 bits do the same for the
                // index, adding 32 or 16.
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(scope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                // 0x93 keeps bit 0 and the low bit of each parameter slot. 146 is 2 + 16 + 128,
                // the pattern where every slot reports the same value, so only that pattern
                // without the force bit skips the row.
                if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    // The index comes from the lazy list and must be within the item list.
                    // Selection is decided by whether the set holds the entry's id.
                    SelectableEntry item = (SelectableEntry) ((List) items).get(index);
                    composer.startReplaceGroup(-1670098358);
                    boolean selected = ((Set) extra).contains(item.id);
                    // The non-short-circuit | makes both change checks run on every pass, which
                    // keeps the remembered slots in order. The bound callback is rebuilt only when
                    // the click function or the entry changes.
                    boolean invalid = composer.changed(onClick) | composer.changedInstance(item);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new BoundCallback(6, onClick, item);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onItemClick = (Function0) remembered;
                    SelectableItemViews.SelectableItemRow(item, this.selectable, selected, onItemClick, null, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                int index = ((Number) valueArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(scope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    HomeBand item = (HomeBand) ((List) items).get(index);
                    composer.startReplaceGroup(-413494875);
                    // The position is found by equality in the state's own list, so it can differ
                    // from the lazy index, and it is -1 when the band is missing there.
                    int position = ((ItemListState) extra).items.indexOf(item);
                    Function1 onClick = (Function1) callback;
                    AdItemViews.AdItemRow(item, position, this.selectable, onClick, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LazyItemScope scope = (LazyItemScope) scopeArg;
                int index = ((Number) valueArg).intValue();
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Function1 onClick = (Function1) extra;
                int dirty;
                if ((changed & 6) == 0) {
                    dirty = changed | (composer.changed(scope) ? 4 : 2);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    Object element = ((List) items).get(index);
                    composer.startReplaceGroup(-1748213920);
                    // The mapper turns the raw element into a navigation value. The click binding
                    // is then rebuilt when either the click function or that navigation changes.
                    PageNavigation navigation = (PageNavigation) ((Function1) callback).invoke(element);
                    boolean invalid = composer.changed(onClick) | composer.changedInstance(navigation);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == empty) {
                        remembered = new BoundCallback(9, onClick, navigation);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 onNavigationClick = (Function0) remembered;
                    NavigationViews.NavigationRow(navigation, this.selectable, onNavigationClick, null, composer, 0);
                    // Adds an 8 dp gap after each navigation row.
                    SpacerKt.spacer(composer, SizeKt.height(Modifier.Companion, 8.0F));
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.foundation.layout.BoxScope scope = (androidx.compose.foundation.layout.BoxScope) scopeArg;
                String text = (String) valueArg;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The getClass calls act as null checks on the scope and the text.
                scope.getClass();
                text.getClass();
                int dirty;
                if ((changed & 6) == 0) {
                    // The same slot logic as the list variants, but the second slot tracks the
                    // text instead of an index.
                    dirty = (composer.changed(scope) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(text) ? 32 : 16;
                }
                if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
                    // The label is drawn only when enabled and the text is not blank. Otherwise an
                    // empty group with another key is opened, and the shared endReplaceGroup below
                    // closes whichever group was started.
                    if (this.selectable && !StringUtils2.isBlank(text)) {
                        composer.startReplaceGroup(4209597);
                        // The scope bits (0xe) and text bits (0x70) are kept from dirty and
                        // 0x30000 is added; for example a dirty value of 0x12 becomes 0x30012.
                        LabelSlots.label.invoke(scope, text, (androidx.compose.material3.ColorScheme) items, (androidx.compose.material3.Shapes) extra, (ContentTypography) callback, composer,
                                Integer.valueOf(dirty & 0xe | 0x30000 | dirty & 0x70));
                    } else {
                        composer.startReplaceGroup(130555169);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
