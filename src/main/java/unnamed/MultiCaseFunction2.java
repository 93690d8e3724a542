/*
 * Composable lambda that renders one of four sections, chosen by the constructor that built it.
 * Each constructor fixes variant and stores its arguments in the shared generic fields. invoke
 * casts them back and calls renderList, ToggleSection, createSection or EpisodeItem, passing the
 * two flags, the callback and the adjusted changed flags.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.ralromex.vod.detail.model.EpisodesViewListData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MultiCaseFunction2 implements Function2 {
    /**
     * Set to 0 by the list constructor, 1 by the title constructor, 2 by the selection constructor
     * and 3 by the episode constructor; the episode variant is handled by the default branch.
     */
    public final int variant;
    /**
     * Items list in variants 0 and 2, title string in 1, EpisodesViewListData in 3.
     */
    public final Object data;
    /**
     * First content lambda in variant 0, first action in 1, label string in 2 and 3.
     */
    public final Object extra;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Second content lambda in variant 0, second action in 1, selection Function1 in 2,
     * EpisodeItemConfig in 3.
     */
    public final Object handler;
    public final Function0 callback;
    /**
     * Modifier in variants 0 and 1, trailing action in 2 and 3.
     */
    public final Object payload;

    /**
     * Variant 0 stores the list, both content lambdas and the modifier for renderList.
     */
    public MultiCaseFunction2(ArrayList items, boolean firstFlag, boolean secondFlag, Function2 firstContent, Function2 secondContent, Function0 callback, Modifier modifier, int changed) {
        this.variant = 0;
        this.data = items;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.extra = firstContent;
        this.handler = secondContent;
        this.callback = callback;
        this.payload = modifier;
    }

    /**
     * Variant 2 stores the list, label, selection callback and action for createSection.
     */
    public MultiCaseFunction2(ArrayList items, String label, boolean firstFlag, Function1 onSelect, Function0 callback, Function0 action, boolean secondFlag, int changed) {
        this.variant = 2;
        this.data = items;
        this.extra = label;
        this.firstFlag = firstFlag;
        this.handler = onSelect;
        this.callback = callback;
        this.payload = action;
        this.secondFlag = secondFlag;
    }

    /**
     * Variant 1 stores the title, modifier and two actions for ToggleSection; here data holds the
     * title, not a list.
     */
    public MultiCaseFunction2(Modifier modifier, String title, boolean firstFlag, boolean secondFlag, Function0 callback, Function0 firstAction, Function0 secondAction, int changed) {
        this.variant = 1;
        this.payload = modifier;
        this.data = title;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.callback = callback;
        this.extra = firstAction;
        this.handler = secondAction;
    }

    /**
     * Variant 3 stores the episode data, label, item config and action for EpisodeItem.
     */
    public MultiCaseFunction2(EpisodesViewListData episodesViewListData, String label, boolean firstFlag, boolean secondFlag, EpisodeItemConfig itemConfig, Function0 callback, Function0 action, int changed) {
        this.variant = 3;
        this.data = episodesViewListData;
        this.extra = label;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.handler = itemConfig;
        this.callback = callback;
        this.payload = action;
    }

    /**
     * Each branch must cast fields back to the types its constructor stored; reading them under
     * the wrong variant throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.variant) {
            case 0: {
                ArrayList items = (ArrayList) this.data;
                Function2 firstContent = (Function2) this.extra;
                Function2 secondContent = (Function2) this.handler;
                Modifier modifier = (Modifier) this.payload;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changedFlags = ComposeUtils2.updateChangedFlags(1);
                ChatHelper.renderList(items, this.firstFlag, this.secondFlag, firstContent, secondContent, this.callback, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.payload;
                String title = (String) this.data;
                Function0 firstAction = (Function0) this.extra;
                Function0 secondAction = (Function0) this.handler;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changedFlags = ComposeUtils2.updateChangedFlags(1);
                GeneralUtilsKt.ToggleSection(modifier, title, this.firstFlag, this.secondFlag, this.callback, firstAction, secondAction, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                ArrayList items = (ArrayList) this.data;
                String label = (String) this.extra;
                Function1 onSelect = (Function1) this.handler;
                Function0 action = (Function0) this.payload;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                // This branch seeds updateChangedFlags with 221185 where the others use 1, so the
                // flags reaching createSection differ from the rest.
                int changedFlags = ComposeUtils2.updateChangedFlags(221185);
                ScopeFactory.createSection(items, label, this.firstFlag, onSelect, this.callback, action, this.secondFlag, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                EpisodesViewListData episodesViewListData = (EpisodesViewListData) this.data;
                String label = (String) this.extra;
                EpisodeItemConfig itemConfig = (EpisodeItemConfig) this.handler;
                Function0 action = (Function0) this.payload;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).intValue();
                int changedFlags = ComposeUtils2.updateChangedFlags(1);
                VodEpisodeComposablesKt.EpisodeItem(episodesViewListData, label, this.firstFlag, this.secondFlag, itemConfig, this.callback, action, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
