/*
 * A Compose restart lambda that calls an episode composable again with its captured arguments.
 * Kind 0 calls EpisodeThumbnailCard, and any other kind calls EpisodeBadges; both receive the same
 * episodes and selected flag.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import com.ralromex.vod.detail.model.EpisodesViewListData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EpisodesViewLambda implements Function2 {
    public final int kind;
    public final EpisodesViewListData episodes;
    public final boolean selected;
    public final int index;

    public EpisodesViewLambda(EpisodesViewListData episodes, boolean selected, int index, int kind) {
        this.kind = kind;
        this.episodes = episodes;
        this.selected = selected;
        this.index = index;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        Integer num = (Integer) p2;
        switch (kind) {
            case 0: {
                num.intValue();
                // index serves as the caller's changed flags. OR-ing in 1 sets the force bit
                // before updateChangedFlags adjusts the flags for the new call, so an index of 6
                // becomes 7.
                int changedInt = ComposeUtils2.updateChangedFlags(this.index | 1);
                VodEpisodeComposablesKt.EpisodeThumbnailCard(this.episodes, this.selected, composer, changedInt);
                return Unit.INSTANCE;
            }
            default: {
                num.getClass();
                // This branch uses the same flag handling as kind 0, so the two composables
                // restart under identical change flags.
                int changedInt = ComposeUtils2.updateChangedFlags(this.index | 1);
                VodEpisodeComposablesKt.EpisodeBadges(this.episodes, this.selected, composer, changedInt);
                return Unit.INSTANCE;
            }
        }
    }
}
