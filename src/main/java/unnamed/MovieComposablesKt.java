/*
 * Renders a movie detail card with Compose. MovieInfoCard reads a MovieDetails value and stacks an
 * age badge, the title, a chip row from MovieTagChips, the favorite/share/download row from
 * ShareAndDownloadButtons, the play and action buttons from PlayButtonSection and the poster entry
 * from PosterWithSearchEntry, then hands the same data to UpCastingApi38.ContentList. User actions
 * leave as onEvent calls through wr7 and es7 blocks that MovieInfoCard remembers, and rebuilds
 * when onEvent is reported changed. A Boolean holder remembered in MovieInfoCard is captured by
 * both the poster entry's expand block and ContentList's toggle, so the two share one expanded
 * state. Each function packs per-parameter change bits into dirty words, lets shouldExecute choose
 * between running the body and skipToGroupEnd, and on its normal path ends by storing a block
 * built from its arguments into the scope from composer.u().
 */
package unnamed;
import androidx.compose.runtime.Composer;

import android.content.Context;

import com.ralromex.core.domain.authgate.model.RawAuthGateAction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.cj.cjhv.gs.tving.R;

/**
 * Abstract and holding only static composables, so it works as a namespace and is not
 * instantiated.
 */
public abstract class MovieComposablesKt {

    /**
     * Lays out one row: the favorite button, an optional progress option, a share column and, when
     * downloadable is true, a download column whose icon and label follow the current download
     * state. The trailing changed word packs the caller's per-parameter flags three bits per
     * parameter from bit 1 (favorite bits 1-3, downloadable 4-6, up to progressEnabled at 28-30).
     * onProgressSelected and onProgressClick do not fit in that word and go into a second word,
     * dirty1.
     */
    public static final void ShareAndDownloadButtons(boolean favorite, boolean downloadable, Function0 downloadInfo,
            boolean playerUrlEmpty, Function0 onFavoriteClick, Function0 onShareClick, Function0 onDownloadClick,
            ProgressInfo progressInfo, ContentInfo contentInfo, boolean progressEnabled, Function1 onProgressSelected,
            Function0 onProgressClick, Composer composer, int changed) {
        composer.h0(882720076);
        int dirty;
        // A slot the caller left at zero is filled by asking the composer; the higher of the two
        // values pairs with a reported change, as the composer.changed call for progressInfo
        // shows. Example: favorite's slot becomes 4 when composer.g reports true and 2 otherwise.
        // A slot the caller already filled is kept exactly as given.
        if ((changed & 6) == 0) {
            dirty = (composer.g(favorite) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // unchangedBit is only used as onProgressClick's not-changed value when dirty1 is built.
        int unchangedBit = 16;
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(downloadable) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(downloadInfo) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(playerUrlEmpty) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(onFavoriteClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onShareClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(onDownloadClick) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            // progressInfo is compared by its ordinal, with -1 standing for null, so two nulls or
            // the same constant count as equal.
            dirty |= composer.changed(progressInfo == null ? -1 : progressInfo.ordinal()) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changedInstance(contentInfo) ? 67108864 : 33554432;
        }
        int dirtyAll = (changed & 0x30000000) == 0 ? dirty | (composer.g(progressEnabled) ? 536870912 : 268435456)
                : dirty;
        // dirty1 never reads the caller's changed word: both callbacks are always queried,
        // onProgressSelected into bits 1-3 and onProgressClick into bits 4-6. Bit 0 of dirty1 is
        // never set.
        int dirty1 = (composer.h(onProgressSelected) ? 4 : 2) | (composer.h(onProgressClick) ? 32 : unchangedBit);
        // The body is skipped only when every slot reads as unchanged and bit 0 is clear. The mask
        // keeps bit 0 plus the lower bit of each slot (bits 1, 4, 7 up to 28), and 306783378 is
        // that set without bit 0. Example: if only favorite changed, its slot holds 4, bit 1 is
        // clear, the masked value differs and the body runs. dirty1 gets the same test with mask
        // 0x13 against 18.
        if (composer.shouldExecute((dirtyAll & 0x12492493) != 306783378 || (dirty1 & 0x13) != 18, dirtyAll & 1)) {
            hu8 base = hu8.a;
            ku8 rowModifier = o30.X(24.0F, 0.0F, 2, base);
            nac rowPolicy = mac.a(new o80(36.0F, true, new tz(21)), zj4.q, composer, 54);
            // compositeKey and localMap are read before the node opens and passed on after it.
            // This opening sequence repeats for every node below: composer.k(nodeFactory) when
            // composer.S is true, otherwise composer.s0(), then the measure policy, locals, key
            // hash and materialized modifier go through the ha6 setters. Each opening needs a
            // matching composer.endNode() later.
            int compositeKey = Long.hashCode(composer.T);
            oia localMap = composer.l();
            ku8 materialized = n8b.F(composer, rowModifier);
            aa2.N.getClass();
            composer.j0();
            boolean inserting = composer.S;
            m46 nodeFactory = fz6.n0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            a92 setMeasurePolicy = ha6.j;
            py6.I(composer, rowPolicy, setMeasurePolicy);
            a92 setLocals = ha6.i;
            py6.I(composer, localMap, setLocals);
            Integer keyHash = compositeKey;
            a92 setKeyHash = ha6.k;
            py6.I(composer, keyHash, setKeyHash);
            py6.F(composer);
            a92 setModifier = ha6.h;
            py6.I(composer, materialized, setModifier);
            // Flag remapping: favorite's slot (bits 1-3) stays in place, onFavoriteClick's (13-15)
            // shifts right 9 to bits 4-6, and playerUrlEmpty's (10-12) shifts left 3 to bits
            // 13-15. These match FavoriteButton's argument positions 0, 1 and 4.
            FavoriteButtonKt.FavoriteButton(favorite, onFavoriteClick, null, null, playerUrlEmpty, composer,
                    dirtyAll & 0xe | dirtyAll >> 9 & 0x70 | dirtyAll << 3 & 0xe000);
            // Each branch opens with its own f0 key and closes with endReplaceGroup, and the false
            // branch still makes that pair even though it emits nothing.
            if (progressEnabled) {
                composer.f0(1304157182);
                // progressInfo's bits 22-24 shift right 21 to slot 0, onProgressSelected moves
                // from dirty1 left 3 to slot 1, contentInfo's bits 25-27 shift right 15 to slot 3
                // (bits 10-12), and onProgressClick moves from dirty1 left 9 to slot 4.
                ProgressOptionKt.ProgressOption(progressInfo, onProgressSelected, null, contentInfo, onProgressClick,
                        composer, dirtyAll >> 21 & 0xe | dirty1 << 3 & 0x70 | dirtyAll >> 15 & 0x1c00
                                | dirty1 << 9 & 0xe000);
                composer.endReplaceGroup();
            } else {
                composer.f0(1304391666);
                composer.endReplaceGroup();
            }
            // Share button
            jv0 centerHorizontally = zj4.t;
            // The share column is clickable through onShareClick and tagged "movie_share_button"
            // by ChannelFactory.testTag. The player_sharetext string is resolved twice: once for
            // the icon call and once for the caption text under it.
            ku8 shareModifier = androidx.compose.foundation.b.d(
                    ChannelFactory.testTag(tzd.p(base, 28.0F), "movie_share_button"), false, null, null,
                    onShareClick, 15);
            m80 topArrangement = s80.c;
            a32 shareColumnPolicy = y22.a(topArrangement, centerHorizontally, composer, 48);
            int shareKey = Long.hashCode(composer.T);
            oia shareLocals = composer.l();
            ku8 shareMaterialized = n8b.F(composer, shareModifier);
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            py6.I(composer, shareColumnPolicy, setMeasurePolicy);
            py6.I(composer, shareLocals, setLocals);
            n92.l(shareKey, composer, setKeyHash, composer);
            py6.I(composer, shareMaterialized, setModifier);
            t51.j(v17.Q(R.drawable.icon_share, composer, 0), yy6.S(R.string.player_sharetext, composer),
                    tzd.k(base, 28.0F), null, null, 0.0F, null, composer, 392, 120);
            xy6.k(composer, tzd.e(base, 6.0F));
            String shareText = yy6.S(R.string.player_sharetext, composer);
            yfe colorsLocal = SharedConfig.config;
            long shareTextColor = ((ThemeColors) composer.j(colorsLocal)).textSecondary;
            txe shareTextStyle = ((AppTypography) composer.j(AppTypographyKt.LocalAppTypography)).caption;
            pwe.b(shareText, tzd.u(base, 1), shareTextColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    shareTextStyle, composer, 48, 0, 131064);
            // Closes the share column; the row itself stays open so the download column can follow
            // inside it.
            composer.endNode();
            if (downloadable) {
                composer.f0(1305369158);
                // downloadInfo is invoked only when downloadable is true, so a false value never
                // reads the download state. state and expired are read once from the returned
                // DownloadInfo for this composition.
                DownloadInfo info = (DownloadInfo) downloadInfo.invoke();
                DownloadState state = info.state;
                boolean expired = info.expired;
                Integer errorIcon = R.drawable.icon_download_state_error;
                Integer noneText = R.string.download_progress_txt_none;
                Integer defaultIcon = R.drawable.icon_download_state_default;
                // Icon and label for the current download state
                Pair pair;
                // Trace of the mapping: Idle and Unavailable both give the default icon with the
                // "none" text; Queued gives the waiting pair; Downloading gives the pause pair
                // when paused and the in-progress pair otherwise; Failed gives the error icon with
                // the failed text; Completed gives the error icon with the expired text when
                // expired, else the end pair.
                if (state instanceof DownloadStateIdle) {
                    pair = new Pair<>(defaultIcon, noneText);
                } else if (state instanceof DownloadStateQueued) {
                    pair = new Pair<>(R.drawable.icon_download_state_waiting, R.string.download_progress_txt_queued);
                } else if (state instanceof DownloadStateDownloading) {
                    if (((DownloadStateDownloading) state).paused) {
                        pair = new Pair<>(R.drawable.icon_download_state_pause,
                                R.string.download_progress_txt_downloading_pause);
                    } else {
                        pair = new Pair<>(R.drawable.icon_download_state_ing,
                                R.string.download_progress_txt_downloading);
                    }
                } else if (state instanceof DownloadStateFailed) {
                    pair = new Pair<>(errorIcon, R.string.download_progress_txt_downloading_failed);
                } else if (state instanceof DownloadStateUnavailable) {
                    pair = new Pair<>(defaultIcon, noneText);
                } else {
                    // A state type outside the listed ones calls le1.h() and returns at once, so
                    // none of the remaining steps in this function run for that composition.
                    if (!(state instanceof DownloadStateCompleted)) {
                        le1.h();
                        return;
                    }
                    if (expired) {
                        pair = new Pair<>(errorIcon, R.string.download_progress_txt_downloading_expired);
                    } else {
                        pair = new Pair<>(R.drawable.icon_download_state_end,
                                R.string.download_progress_txt_downloading_completed);
                    }
                }
                // pair.a and pair.b hold the chosen icon and text resource ids and are unboxed
                // through Number.
                int iconRes = ((Number) pair.a).intValue();
                int textRes = ((Number) pair.b).intValue();
                ku8 downloadModifier = androidx.compose.foundation.b.d(
                        ChannelFactory.testTag(tzd.p(base, 28.0F), "movie_download_button"), false, null, null,
                        onDownloadClick, 15);
                a32 downloadColumnPolicy = y22.a(topArrangement, centerHorizontally, composer, 48);
                int downloadKey = Long.hashCode(composer.T);
                oia downloadLocals = composer.l();
                ku8 downloadMaterialized = n8b.F(composer, downloadModifier);
                composer.j0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.s0();
                }
                py6.I(composer, downloadColumnPolicy, setMeasurePolicy);
                py6.I(composer, downloadLocals, setLocals);
                n92.l(downloadKey, composer, setKeyHash, composer);
                py6.I(composer, downloadMaterialized, setModifier);
                // progressAlpha is 0.5 only for a paused download and 1.0 otherwise. It is read
                // only in the downloading branch below, where it goes to AnimationUtils2.alpha on
                // the indicator's modifier. Example: paused true gives 0.5, paused false gives
                // 1.0.
                boolean downloading = state instanceof DownloadStateDownloading;
                float progressAlpha = downloading && ((DownloadStateDownloading) state).paused ? 0.5F : 1.0F;
                lv0 center = zj4.k;
                ku8 iconBoxModifier = tzd.k(base, 28.0F);
                w98 boxPolicy = g61.d(center, false);
                int boxKey = Long.hashCode(composer.T);
                oia boxLocals = composer.l();
                ku8 boxMaterialized = n8b.F(composer, iconBoxModifier);
                composer.j0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.s0();
                }
                py6.I(composer, boxPolicy, setMeasurePolicy);
                py6.I(composer, boxLocals, setLocals);
                n92.l(boxKey, composer, setKeyHash, composer);
                py6.I(composer, boxMaterialized, setModifier);
                t51.j(v17.Q(iconRes, composer, 0), yy6.S(textRes, composer), tzd.k(base, 28.0F), null, null, 0.0F,
                        null, composer, 392, 120);
                // The progress indicator is added inside the same box as the icon only while the
                // state is Downloading, paused or not. Other states show the icon alone.
                if (downloading) {
                    composer.f0(-1335786245);
                    ku8 progressModifier = AnimationUtils2.alpha(tzd.k(base, 28.0F), progressAlpha);
                    long progressColor = ((ThemeColors) composer.j(colorsLocal)).progress;
                    long trackColor = ((ThemeColors) composer.j(colorsLocal)).progressTrack;
                    // progressProvider is a uu8 built over the current state object and kept
                    // between compositions. It is replaced when composer.h(state) reports true or
                    // when the slot still holds ga2.a. Without that check it would keep the state
                    // object it was first built with.
                    boolean stateChanged = composer.h(state);
                    Object progressProvider = composer.rememberedValue();
                    if (stateChanged || progressProvider == ga2.a) {
                        progressProvider = new uu8(state, 4);
                        composer.p0(progressProvider);
                    }
                    dfb.b((Function0) progressProvider, progressModifier, progressColor, 2.0F, trackColor, 0, 0.0F,
                            composer, 1575936, 32);
                    composer.endReplaceGroup();
                } else {
                    composer.f0(-1335294492);
                    composer.endReplaceGroup();
                }
                n92.n(composer, true, base, 6.0F, composer);
                String downloadText = yy6.S(textRes, composer);
                long downloadTextColor = ((ThemeColors) composer.j(colorsLocal)).textSecondary;
                long fontSize = c47.B(12);
                pwe.b(downloadText, tzd.u(base, 1), downloadTextColor, fontSize, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 24624, 0, 262120);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.f0(1307348818);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // Whether the body ran or was skipped, a non-null scope from composer.u() gets a u09
        // holding every argument and the changed word as received, not the computed dirty bits.
        rtb scope = composer.u();
        if (scope != null) {
            scope.d = new u09(favorite, downloadable, downloadInfo, playerUrlEmpty, onFavoriteClick, onShareClick,
                    onDownloadClick, progressInfo, contentInfo, progressEnabled, onProgressSelected, onProgressClick,
                    changed);
        }
    }

    /**
     * Draws g61.a with a modifier built from tzd.k with 2.0F and b7a.N in the theme's
     * textSecondary colour. changed is its only flag word, so any non-zero value forces the body
     * to run. MovieTagChips passes 0, which leaves the choice entirely to shouldExecute.
     */
    public static final void DividerLine(int changed, Composer composer) {
        composer.h0(1297021113);
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            g61.a(b7a.N(tzd.k(o30.X(6.0F, 0.0F, 2, hu8.a), 2.0F),
                    ((ThemeColors) composer.j(SharedConfig.config)).textSecondary, w9c.b(1.0F)), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        rtb scope = composer.u();
        if (scope != null) {
            scope.d = new ex8(changed, 1);
        }
    }

    /**
     * Shows an optional play box and an optional action button, stacked in a column. Each
     * argument's query is ORed straight into changed without checking whether the caller filled
     * that slot. MovieInfoCard passes 0 here, so all five are queried.
     */
    public static final void PlayButtonSection(boolean showPlay, String buttonText, boolean purchasable,
            Function0 onPlayClick, Function0 onButtonClick, Composer composer, int changed) {
        composer.h0(427578521);
        int dirty = changed | (composer.g(showPlay) ? 4 : 2) | (composer.changedInstance(buttonText) ? 32 : 16)
                | (composer.g(purchasable) ? 256 : 128) | (composer.h(onPlayClick) ? 2048 : 1024)
                | (composer.h(onButtonClick) ? 16384 : 8192);
        rtb scope;
        s09 restart;
        // Same skip pattern over five slots: mask 0x2493 (bits 0, 1, 4, 7, 10, 13) against 9362,
        // which is that set without bit 0.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            int showButton;
            // The button appears when purchasable is true, or when buttonText is non-null and
            // non-empty. Example: buttonText "" with purchasable false gives 0; buttonText null
            // with purchasable true gives 1.
            if (!purchasable && (buttonText == null || buttonText.length() == 0)) {
                showButton = 0;
            } else {
                showButton = 1;
            }
            // Nothing to show: only register the restart block
            if (!showPlay && showButton == 0) {
                scope = composer.u();
                if (scope != null) {
                    restart = new s09(showPlay, buttonText, purchasable, onPlayClick, onButtonClick, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            hu8 base = hu8.a;
            ku8 columnModifier = o30.X(16.0F, 0.0F, 2, tzd.d(base, 1.0F));
            a32 columnPolicy = y22.a(s80.c, zj4.s, composer, 0);
            int compositeKey = Long.hashCode(composer.T);
            oia localMap = composer.l();
            ku8 materialized = n8b.F(composer, columnModifier);
            aa2.N.getClass();
            composer.j0();
            boolean inserting = composer.S;
            m46 nodeFactory = fz6.n0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            a92 setMeasurePolicy = ha6.j;
            py6.I(composer, columnPolicy, setMeasurePolicy);
            a92 setLocals = ha6.i;
            py6.I(composer, localMap, setLocals);
            Integer keyHash = compositeKey;
            a92 setKeyHash = ha6.k;
            py6.I(composer, keyHash, setKeyHash);
            py6.F(composer);
            a92 setModifier = ha6.h;
            py6.I(composer, materialized, setModifier);
            // The play box is tagged "movie_download_play_button" and made clickable through
            // onPlayClick. It holds a row with the play icon and the download_play text, both
            // coloured with the theme's background colour over a textPrimary fill.
            if (showPlay) {
                n92.m(composer, -644727033, base, 20.0F, composer);
                ku8 playShape = sib.r(
                        ChannelFactory.testTag(tzd.e(tzd.d(base, 1.0F), 52.0F), "movie_download_play_button"),
                        w9c.b(76.0F));
                yfe colorsLocal = SharedConfig.config;
                ku8 playModifier = androidx.compose.foundation.b.d(
                        b7a.N(playShape, ((ThemeColors) composer.j(colorsLocal)).textPrimary, b7a.e), false, null, null,
                        onPlayClick, 15);
                w98 boxPolicy = g61.d(zj4.k, false);
                int boxKey = Long.hashCode(composer.T);
                oia boxLocals = composer.l();
                ku8 boxMaterialized = n8b.F(composer, playModifier);
                composer.j0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.s0();
                }
                py6.I(composer, boxPolicy, setMeasurePolicy);
                py6.I(composer, boxLocals, setLocals);
                n92.l(boxKey, composer, setKeyHash, composer);
                py6.I(composer, boxMaterialized, setModifier);
                kv0 centerVertically = zj4.q;
                nac rowPolicy = mac.a(s80.a, centerVertically, composer, 48);
                int rowKey = Long.hashCode(composer.T);
                oia rowLocals = composer.l();
                ku8 rowMaterialized = n8b.F(composer, base);
                composer.j0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.s0();
                }
                py6.I(composer, rowPolicy, setMeasurePolicy);
                py6.I(composer, rowLocals, setLocals);
                n92.l(rowKey, composer, setKeyHash, composer);
                py6.I(composer, rowMaterialized, setModifier);
                a06.c(v17.Q(R.drawable.ic_play_fill, composer, 0), null, tzd.k(base, 20.0F),
                        ((ThemeColors) composer.j(colorsLocal)).background, composer, 440, 0);
                xy6.k(composer, tzd.p(base, 10.0F));
                pwe.b(yy6.S(R.string.download_play, composer), null, ((ThemeColors) composer.j(colorsLocal)).background,
                        c47.B(16), by4.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0,
                        262058);
                yk4.t(composer, true, true, false);
            } else {
                composer.f0(-643546925);
                composer.endReplaceGroup();
            }
            if (showButton != 0) {
                n92.m(composer, -643504641, base, 20.0F, composer);
                String label;
                // The label is the purchase string resource when purchasable is true, and
                // otherwise buttonText with null mapped to "". The non-purchasable branch makes
                // its own empty f0/endReplaceGroup pair under a key next to the one given to
                // mz7.j.
                if (purchasable) {
                    label = mz7.j(composer, -643392080, R.string.movieplayermovieinfo_purchase, composer, false);
                } else {
                    composer.f0(-643289222);
                    composer.endReplaceGroup();
                    label = buttonText == null ? "" : buttonText;
                }
                // onButtonClick's slot (bits 13-15) shifts right 9 to ActionButton's slot 1, and
                // 0x30000 fills slot 5, where ActionButtonStyle.primary goes. ActionButton
                // receives !purchasable as its fourth argument.
                int buttonFlags = dirty >> 9 & 0x70 | 0x30000;
                ActionButtonKt.ActionButton(label, onButtonClick, null, !purchasable, null, ActionButtonStyle.primary,
                        null, null, null, composer, buttonFlags, 980);
                composer.endReplaceGroup();
            } else {
                composer.f0(-643085645);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.u();
        if (scope == null) {
            return;
        }
        restart = new s09(showPlay, buttonText, purchasable, onPlayClick, onButtonClick, changed, 1);
        scope.d = restart;
    }

    /**
     * Builds a list of chip composables from the flags and strings, then lays them out in a row
     * with a DividerLine before every chip except the first. rating must not be null, because
     * rating.length() is called on it without a check.
     */
    public static final void MovieTagChips(boolean showLeadingChip, String rating, String type, boolean exclusive,
            boolean original, boolean fullHd, boolean subtitled, boolean dubbed, String genre, String releaseInfo,
            int durationSeconds, Composer composer, int changed) {
        String ratingOrNull = rating;
        composer.h0(875601603);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(showLeadingChip) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(rating) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(type) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(exclusive) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(original) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.g(fullHd) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.g(subtitled) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.g(dubbed) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changedInstance(genre) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= composer.changedInstance(releaseInfo) ? 536870912 : 268435456;
        }
        // durationSeconds has no slot in changed, so it is always queried into dirty1's bits 1-2.
        int dirty1 = composer.changed(durationSeconds) ? 4 : 2;
        // The body is skipped only when all ten slots in dirty read unchanged with bit 0 clear,
        // and dirty1's slot reads exactly 2.
        if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2, dirty & 1)) {
            // An empty rating becomes null, which rules out the age chip. Otherwise
            // ChannelFactory.parseChannelId turns it into an int, and a result of 0 also leaves
            // age null.
            if (rating.length() <= 0) {
                ratingOrNull = null;
            }
            Integer age;
            if (ratingOrNull != null) {
                Map tagMapping = TagMapping.DEFAULT;
                int parsedAge = ChannelFactory.parseChannelId(ratingOrNull);
                age = parsedAge;
                if (parsedAge == 0) {
                    age = null;
                }
            } else {
                age = null;
            }
            // Matches "single" in any letter case, such as "Single" or "SINGLE". A null type gives
            // false rather than throwing, because the literal is the receiver.
            boolean single = "single".equalsIgnoreCase(type);
            kotlin.time.b.a durationCompanion = kotlin.time.b.b;
            String durationText = AnimationUtils2.formatDuration(kotlin.time.c.e(durationSeconds, l14.SECONDS),
                    composer);
            // Collect the chips to show, separated by dividers below
            composer.f0(-360427147);
            // The chips are added in a fixed order: leading, age, single, exclusive, original,
            // full HD, subtitle/dub, genre, release info, duration. Each conditional chip built
            // with n60.U sits in its own keyed f0 group, and the other branch opens an empty group
            // with a different key.
            jc7 chips = m12.b();
            if (showLeadingChip) {
                chips.add(ChatHelper.leadingChip);
            }
            if (age != null) {
                composer.f0(-1622574249);
                chips.add(n60.U(1494321563, new tj8(4, age, rating), composer));
                composer.endReplaceGroup();
            } else {
                composer.f0(-1622289793);
                composer.endReplaceGroup();
            }
            if (single) {
                chips.add(ChatHelper.singleChip);
            }
            if (exclusive) {
                chips.add(ChatHelper.exclusiveChip);
            }
            if (original) {
                chips.add(ChatHelper.originalChip);
            }
            if (fullHd) {
                chips.add(ChatHelper.fullHdChip);
            }
            // One chip covers both flags: it is added when either subtitled or dubbed is true, and
            // its jp6 block captures only subtitled. Example: subtitled false with dubbed true
            // still adds the chip, with false passed into it.
            if (!subtitled && !dubbed) {
                composer.f0(-1621239265);
                composer.endReplaceGroup();
            } else {
                composer.f0(-1621640002);
                chips.add(n60.U(1349101174, new jp6(7, subtitled), composer));
                composer.endReplaceGroup();
            }
            if (!bie.E(genre)) {
                composer.f0(-1621176583);
                chips.add(n60.U(461063637, new kj7(genre, 10), composer));
                composer.endReplaceGroup();
            } else {
                composer.f0(-1620955553);
                composer.endReplaceGroup();
            }
            if (!bie.E(releaseInfo)) {
                composer.f0(-1620900993);
                chips.add(n60.U(-426973900, new kj7(releaseInfo, 11), composer));
                composer.endReplaceGroup();
            } else {
                composer.f0(-1620685729);
                composer.endReplaceGroup();
            }
            if (!bie.E(durationText)) {
                composer.f0(-1620622024);
                chips.add(n60.U(-1315011437, new kj7(durationText, 12), composer));
                composer.endReplaceGroup();
            } else {
                composer.f0(-1620400033);
                composer.endReplaceGroup();
            }
            jc7 immutableChips = m12.a(chips);
            composer.endReplaceGroup();
            ku8 rowModifier = o30.X(16.0F, 0.0F, 2, hu8.a);
            kv0 centerVertically = zj4.q;
            nac rowPolicy = mac.a(s80.a, centerVertically, composer, 48);
            int compositeKey = Long.hashCode(composer.T);
            oia localMap = composer.l();
            ku8 materialized = n8b.F(composer, rowModifier);
            aa2.N.getClass();
            composer.j0();
            if (composer.S) {
                composer.k(fz6.n0);
            } else {
                composer.s0();
            }
            py6.I(composer, rowPolicy, ha6.j);
            py6.I(composer, localMap, ha6.i);
            py6.I(composer, compositeKey, ha6.k);
            py6.F(composer);
            py6.I(composer, materialized, ha6.h);
            composer.f0(1217375827);
            // Walks immutableChips with an index and opens a DividerLine group before each chip
            // whose index is 1 or more, so three chips come out as chip, divider, chip, divider,
            // chip. The index goes negative only if it wraps past Integer.MAX_VALUE; then n12.o()
            // is called and throw null raises a NullPointerException.
            ListIterator iterator = immutableChips.listIterator(0);
            int index = 0;
            while (true) {
                hc7 chipIterator = (hc7) iterator;
                if (!chipIterator.hasNext()) {
                    break;
                }
                Object item = chipIterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    n12.o();
                    throw null;
                }
                Function2 chip = (Function2) item;
                // Both branches open a keyed group that the following endReplaceGroup closes, so
                // group structure depends only on whether the index is zero.
                if (index > 0) {
                    composer.f0(823967537);
                    DividerLine(0, composer);
                } else {
                    composer.f0(-226796673);
                }
                composer.endReplaceGroup();
                chip.invoke(composer, 0);
                index = nextIndex;
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        rtb scope = composer.u();
        if (scope != null) {
            scope.d = new v09(showLeadingChip, rating, type, exclusive, original, fullHd, subtitled, dubbed, genre,
                    releaseInfo, durationSeconds, changed);
        }
    }

    /**
     * Top-level card. It reads MovieDetails and its movie, builds remembered callbacks over
     * onEvent, and composes the badge, title, chips, action row, play section and poster entry in
     * one column, then UpCastingApi38.ContentList after that column closes. details, downloadInfo
     * and onEvent each get an up-front getClass() call, which throws NullPointerException at once
     * if any of them is null.
     */
    public static final void MovieInfoCard(MovieDetails details, Function0 downloadInfo, Function1 onEvent,
            ku8 modifier, boolean showLeadingChip, boolean shareEnabled, boolean downloadEnabled,
            boolean purchaseEnabled, ContentInfo contentInfo, Function2 onDetailItemClick, Function0 onDetailAction,
            boolean showSearchTooltip, Function0 onTooltipShown, RawAuthGateAction action, Composer composer,
            int changed) {
        details.getClass();
        String genre = details.genre;
        boolean authorized = details.authorized;
        boolean progressEnabled = details.progressEnabled;
        ResumeSession movie = details.movie;
        String title = details.title;
        downloadInfo.getClass();
        onEvent.getClass();
        composer.h0(-672099550);
        // The modifier slot (bits 10-11) is filled with 0xc00 without a query, and contentInfo's
        // slot 8 is left as the caller set it. onDetailAction, showSearchTooltip, onTooltipShown
        // and action go into dirty1 from bit 1, three bits each.
        int dirty = changed | (composer.changedInstance(details) ? 4 : 2) | (composer.h(downloadInfo) ? 32 : 16);
        int dirtyAll = dirty | (composer.h(onEvent) ? 256 : 128) | 0xc00
                | (composer.g(showLeadingChip) ? 16384 : 8192) | (composer.g(shareEnabled) ? 131072 : 65536)
                | (composer.g(downloadEnabled) ? 1048576 : 524288) | (composer.g(purchaseEnabled) ? 8388608 : 4194304)
                | (composer.h(onDetailItemClick) ? 536870912 : 268435456);
        // The negated ternary for showSearchTooltip still gives 32 when composer.g reports true
        // and 16 otherwise, the same mapping as the other slots.
        int dirty1 = (composer.h(onDetailAction) ? 4 : 2) | (!composer.g(showSearchTooltip) ? 16 : 32)
                | (composer.h(onTooltipShown) ? 256 : 128) | (composer.h(action) ? 2048 : 1024);
        ku8 actualModifier;
        if (composer.shouldExecute((dirtyAll & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170, dirtyAll & 1)) {
            composer.a0();
            hu8 base = hu8.a;
            // actualModifier keeps the caller's modifier, after skipToGroupEnd, only when bit 0 of
            // changed is set and composer.C() is false; in every other case it is base. The x09
            // stored in the scope at the end carries whichever value was chosen.
            if ((changed & 1) != 0 && !composer.C()) {
                composer.skipToGroupEnd();
                actualModifier = modifier;
            } else {
                actualModifier = base;
            }
            composer.r();
            r59 eventState = androidx.compose.runtime.d.l(onEvent, composer);
            String posterUrl = movie.posterUrl;
            String rating = movie.rating;
            boolean ageRestricted = movie.ageRestricted;
            boolean adultOnly = movie.adultOnly;
            String code = movie.code;
            String releaseInfo = movie.releaseInfo;
            // expanded is a Boolean holder from androidx.compose.runtime.d.j(false), remembered
            // once with no key, so it keeps its value across recompositions. toggleExpanded (kt
            // 22) and the later expand block (kt 21) are also remembered once, and both capture
            // this same holder.
            Object expandedValue = composer.rememberedValue();
            s24 emptyMarker = ga2.a;
            if (expandedValue == emptyMarker) {
                expandedValue = androidx.compose.runtime.d.j(Boolean.FALSE);
                composer.p0(expandedValue);
            }
            r59 expanded = (r59) expandedValue;
            Object toggleValue = composer.rememberedValue();
            if (toggleValue == emptyMarker) {
                toggleValue = new kt(22, expanded);
                composer.p0(toggleValue);
            }
            Function0 toggleExpanded = (Function0) toggleValue;
            ku8 fillModifier = tzd.d(actualModifier, 1.0F);
            yfe colorsLocal = SharedConfig.config;
            ku8 columnModifier = b7a.N(fillModifier, ((ThemeColors) composer.j(colorsLocal)).background, b7a.e);
            a32 columnPolicy = y22.a(s80.c, zj4.s, composer, 0);
            int compositeKey = Long.hashCode(composer.T);
            oia localMap = composer.l();
            ku8 materialized = n8b.F(composer, columnModifier);
            aa2.N.getClass();
            composer.j0();
            if (composer.S) {
                composer.k(fz6.n0);
            } else {
                composer.s0();
            }
            py6.I(composer, columnPolicy, ha6.j);
            py6.I(composer, localMap, ha6.i);
            py6.I(composer, compositeKey, ha6.k);
            py6.F(composer);
            py6.I(composer, materialized, ha6.h);
            // The lj2 effect is passed to st7.l together with code, but only when progress is
            // enabled, the user is authorized and bie.E(code) is false. It is rebuilt when the
            // eventState holder instance changes; eventState comes from
            // androidx.compose.runtime.d.l over onEvent.
            if (progressEnabled && authorized && !bie.E(code)) {
                composer.f0(1805573246);
                boolean eventChanged = composer.changedInstance(eventState);
                Object effect = composer.rememberedValue();
                if (eventChanged || effect == emptyMarker) {
                    effect = new lj2(eventState, null, 4);
                    composer.p0(effect);
                }
                st7.l(composer, code, (Function2) effect);
                composer.endReplaceGroup();
            } else {
                composer.f0(1805688566);
                composer.endReplaceGroup();
            }
            xy6.k(composer, tzd.e(base, 20.0F));
            AgeRatingBadge(adultOnly, ageRestricted, composer, 0);
            // An empty title adds no text and no title row, only the spacers around it.
            if (title.length() > 0) {
                composer.f0(1806003371);
                long titleColor = ((ThemeColors) composer.j(colorsLocal)).textPrimary;
                long titleSize = c47.B(20);
                by4 bold = by4.h;
                pwe.b(title, o30.X(16.0F, 0.0F, 2, base), titleColor, titleSize, bold, null, 0L, null, null, 0L, 2,
                        false, 2, 0, null, null, composer, 1597488, 24960, 241576);
                composer.endReplaceGroup();
            } else {
                composer.f0(1806331382);
                composer.endReplaceGroup();
            }
            xy6.k(composer, tzd.e(base, 10.0F));
            String type = movie.type;
            boolean exclusive = movie.exclusive;
            boolean original = movie.original;
            boolean fullHd = movie.fullHd;
            boolean subtitled = movie.subtitled;
            boolean dubbed = movie.dubbed;
            String trimmedGenre;
            // genre goes through bie.V with "." before reaching the chips, and a null genre
            // becomes "". infoList further down uses the unprocessed genre.
            if (genre != null) {
                trimmedGenre = bie.V(genre, ".");
            } else {
                trimmedGenre = null;
            }
            // showLeadingChip's slot (bits 13-15) shifts right 12 to MovieTagChips's slot 0. Every
            // other slot is 0, so MovieTagChips queries those arguments itself.
            MovieTagChips(showLeadingChip, rating, type, exclusive, original, fullHd, subtitled, dubbed,
                    trimmedGenre == null ? "" : trimmedGenre, releaseInfo, movie.durationSeconds, composer,
                    dirtyAll >> 12 & 0xe);
            xy6.k(composer, tzd.e(base, 20.0F));
            boolean favorite = details.favorite;
            boolean downloadable = details.downloadable;
            // action.playerUrl is read without a null check, so action and its playerUrl must both
            // be non-null here.
            boolean playerUrlEmpty = action.playerUrl.isEmpty();
            ProgressInfo progressInfo = details.progressInfo;
            boolean showProgress = details.progressEnabled;
            // eventFlag isolates onEvent's slot (bits 7-9). When it reads exactly 256, every click
            // block below (wr7 13 to 18 and es7 9) is rebuilt around the current onEvent instead
            // of reusing the remembered one. Example: an unchanged onEvent with the caller's slot
            // at 0 gives 128, so all of them come from remembered values.
            int eventFlag = dirtyAll & 0x380;
            int recreateFavorite = eventFlag == 256 ? 1 : 0;
            Object favoriteValue = composer.rememberedValue();
            if (recreateFavorite != 0 || favoriteValue == emptyMarker) {
                favoriteValue = new wr7(onEvent, 15);
                composer.p0(favoriteValue);
            }
            Function0 onFavoriteClick = (Function0) favoriteValue;
            int recreateShare = eventFlag == 256 ? 1 : 0;
            Object shareValue = composer.rememberedValue();
            if (recreateShare != 0 || shareValue == emptyMarker) {
                shareValue = new wr7(onEvent, 16);
                composer.p0(shareValue);
            }
            Function0 onShareClick = (Function0) shareValue;
            int recreateDownload = eventFlag == 256 ? 1 : 0;
            Object downloadValue = composer.rememberedValue();
            if (recreateDownload != 0 || downloadValue == emptyMarker) {
                downloadValue = new wr7(onEvent, 17);
                composer.p0(downloadValue);
            }
            Function0 onDownloadClick = (Function0) downloadValue;
            int recreateProgressSelect = eventFlag == 256 ? 1 : 0;
            Object progressSelectValue = composer.rememberedValue();
            if (recreateProgressSelect != 0 || progressSelectValue == emptyMarker) {
                progressSelectValue = new es7(onEvent, 9);
                composer.p0(progressSelectValue);
            }
            Function1 onProgressSelected = (Function1) progressSelectValue;
            int recreateProgressClick = eventFlag == 256 ? 1 : 0;
            Object progressClickValue = composer.rememberedValue();
            if (recreateProgressClick != 0 || progressClickValue == emptyMarker) {
                progressClickValue = new wr7(onEvent, 18);
                composer.p0(progressClickValue);
            }
            Function0 onProgressClick = (Function0) progressClickValue;
            // For ShareAndDownloadButtons, downloadInfo's slot (bits 4-6) moves left 3 to slot 2
            // (bits 7-9), and 0x6000000 fills contentInfo's slot 8. That function therefore keeps
            // both as given and queries every other argument.
            int shiftedDirty = dirtyAll << 3;
            ShareAndDownloadButtons(favorite, downloadable, downloadInfo, playerUrlEmpty, onFavoriteClick,
                    onShareClick, onDownloadClick, progressInfo, contentInfo, showProgress, onProgressSelected,
                    onProgressClick, composer, shiftedDirty & 0x380 | 0x6000000);
            boolean showPlay;
            // showPlay needs authorized and playable, a null or empty buttonText, and both
            // purchasable and restricted false. Example: authorized, playable, buttonText null and
            // purchasable true gives false, so PlayButtonSection shows only the purchase button.
            if (authorized && details.playable) {
                String message = details.buttonText;
                if ((message == null || message.length() == 0) && !details.purchasable && !details.restricted) {
                    showPlay = true;
                } else {
                    showPlay = false;
                }
            } else {
                showPlay = false;
            }
            String buttonText = details.buttonText;
            boolean purchasable = details.purchasable;
            int recreatePlay = eventFlag == 256 ? 1 : 0;
            Object playValue = composer.rememberedValue();
            if (recreatePlay != 0 || playValue == emptyMarker) {
                playValue = new wr7(onEvent, 14);
                composer.p0(playValue);
            }
            Function0 onPlayClick = (Function0) playValue;
            int recreateButton = eventFlag == 256 ? 1 : 0;
            Object buttonValue = composer.rememberedValue();
            if (recreateButton != 0 || buttonValue == emptyMarker) {
                buttonValue = new wr7(onEvent, 13);
                composer.p0(buttonValue);
            }
            // PlayButtonSection receives 0 as its flags and queries all five arguments itself.
            PlayButtonSection(showPlay, buttonText, purchasable, onPlayClick, (Function0) buttonValue, composer, 0);
            xy6.k(composer, tzd.e(base, 20.0F));
            List actors = movie.actors;
            List creators = movie.creators;
            // ratingValid is false whenever progress is enabled; otherwise it is the isValid()
            // result of ChannelUtils.parseRating on the movie's rating. It becomes
            // PosterWithSearchEntry's adultRestricted argument, which selects the fixed image data
            // and the ":adult_restricted" key there.
            boolean ratingValid = !progressEnabled && ChannelUtils.parseRating(movie.rating).isValid();
            Object expandValue = composer.rememberedValue();
            if (expandValue == emptyMarker) {
                expandValue = new kt(21, expanded);
                composer.p0(expandValue);
            }
            Function0 expand = (Function0) expandValue;
            // dirty1 shifted left 15 moves showSearchTooltip (bits 4-6) to slot 6 (bits 19-21) and
            // onTooltipShown (bits 7-9) to slot 7 (bits 22-24). 0x30000 fills slot 5, the expand
            // block. Slots 0 to 4 stay 0, so PosterWithSearchEntry queries them itself.
            int shiftedDirty1 = dirty1 << 15;
            PosterWithSearchEntry(posterUrl, title, ratingValid, actors, creators, expand, showSearchTooltip,
                    onTooltipShown, composer, 0x380000 & shiftedDirty1 | 0x30000 | shiftedDirty1 & 0x1c00000);
            // Closes the card's column. ContentList is composed after it, outside that node.
            composer.endNode();
            // durationText is formatted again here in the same way as in MovieTagChips, this time
            // for infoList.
            kotlin.time.b.a durationCompanion = kotlin.time.b.b;
            String durationText = AnimationUtils2.formatDuration(
                    kotlin.time.c.e(movie.durationSeconds, l14.SECONDS), composer);
            // infoList takes genre, releaseInfo and durationText in that order, and passes an
            // entry as null when bie.E returns true for it (genre also when it is null). The array
            // then goes through s90.v.
            ArrayList infoList = s90.v(new String[]{genre != null && !bie.E(genre) ? genre : null,
                    !bie.E(releaseInfo) ? releaseInfo : null, bie.E(durationText) ? null : durationText});
            boolean expandedNow = (Boolean) expanded.getValue();
            String adultFlag = adultOnly ? "Y" : "N";
            String ageRestrictedFlag = ageRestricted ? "Y" : "N";
            List creatorList = movie.creators;
            List actorList = movie.actors;
            String synopsis = movie.synopsis;
            boolean ratingValidForSheet = !progressEnabled && ChannelUtils.parseRating(movie.rating).isValid();
            // onDetailItemClick's slot is bits 28-30. The w09 wrapper around toggleExpanded and
            // onDetailItemClick is rebuilt only when that slot reads exactly 536870912 (bit 29) or
            // nothing is stored yet.
            int recreateItemClick = (dirtyAll & 0x70000000) != 536870912 ? 0 : 1;
            Object itemClickValue = composer.rememberedValue();
            if (recreateItemClick != 0 || itemClickValue == emptyMarker) {
                itemClickValue = new w09(toggleExpanded, onDetailItemClick, 0);
                composer.p0(itemClickValue);
            }
            // ContentList flags: 24576 in the first word fills slot 4 (toggleExpanded). In the
            // second word, dirtyAll shifted left 3 and masked with 0xff80000 carries shareEnabled,
            // downloadEnabled and purchaseEnabled from bits 16-24 to slots 6-8 (bits 19-27).
            // dirty1's onDetailAction slot moves left 27 to slot 9 (bits 28-30).
            UpCastingApi38.ContentList(expandedNow, creatorList, actorList, synopsis, toggleExpanded,
                    (Function2) itemClickValue, title, posterUrl, adultFlag, ageRestrictedFlag, rating, infoList, false,
                    releaseInfo, null, ratingValidForSheet, shareEnabled, downloadEnabled, purchaseEnabled,
                    onDetailAction, composer, 24576, shiftedDirty & 0xff80000 | 0x70000000 & dirty1 << 27, 20480);
        } else {
            // On the skipped path the caller's modifier is kept, so the x09 stored below carries
            // it.
            composer.skipToGroupEnd();
            actualModifier = modifier;
        }
        rtb scope = composer.u();
        if (scope != null) {
            scope.d = new x09(details, downloadInfo, onEvent, actualModifier, showLeadingChip, shareEnabled,
                    downloadEnabled, purchaseEnabled, contentInfo, onDetailItemClick, onDetailAction,
                    showSearchTooltip, onTooltipShown, action, changed);
        }
    }

    /**
     * Lays out a clickable entry row with the poster, the title, at most one credits line and an
     * arrow, inside a box that can also hold a tooltip indicator. Tooltip visibility lives in
     * tooltipVisible, seeded from showTooltip. The y09 effect, the jj2 click wrapper and the
     * indicator check all work with that same holder.
     */
    public static final void PosterWithSearchEntry(String posterUrl, String title, boolean adultRestricted,
            List actors, List creators, Function0 onEntryClick, boolean showTooltip, Function0 onTooltipShown,
            Composer composer, int changed) {
        String imageKey = posterUrl;
        a92 setModifier = ha6.h;
        a92 setKeyHash = ha6.k;
        a92 setLocals = ha6.i;
        a92 setMeasurePolicy = ha6.j;
        composer.h0(1710520716);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(posterUrl) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(adultRestricted) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // For actors and creators, a set 0x1000 (or 0x8000) bit in changed switches the check
            // from changedInstance to composer.h. MovieInfoCard leaves both bits clear.
            dirty |= ((changed & 0x1000) == 0 ? composer.changedInstance(actors) : composer.h(actors)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= ((0x8000 & changed) == 0 ? composer.changedInstance(creators) : composer.h(creators)) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onEntryClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.g(showTooltip) ? 1048576 : 524288;
        }
        int dirtyAll = (0xc00000 & changed) == 0 ? dirty | (composer.h(onTooltipShown) ? 8388608 : 4194304) : dirty;
        // The skip test covers eight slots plus bit 0: mask 0x492493 against 4793490, the same set
        // without bit 0.
        if (composer.shouldExecute((dirtyAll & 0x492493) != 4793490, dirtyAll & 1)) {
            r59 tooltipShownState = androidx.compose.runtime.d.l(onTooltipShown, composer);
            Context context = (Context) composer.j(go.b);
            Object[] inputs = new Object[0];
            // tooltipFlag equals 1048576 when showTooltip was reported changed. In that case the
            // w61 initializer is replaced before yy6.Q reads it, and the y09 effect is rebuilt.
            int tooltipFlag = dirtyAll & 0x380000;
            int recreateVisible = tooltipFlag == 1048576 ? 1 : 0;
            Object visibleInit = composer.rememberedValue();
            s24 emptyMarker = ga2.a;
            if (recreateVisible != 0 || visibleInit == emptyMarker) {
                visibleInit = new w61(11, showTooltip);
                composer.p0(visibleInit);
            }
            // yy6.Q gets an empty inputs array and the w61 block, and its result is cast to the
            // r59 holder that the effect, the click wrapper and the indicator check all share.
            r59 tooltipVisible = (r59) yy6.Q(inputs, (Function0) visibleInit, composer, 0);
            Boolean tooltipKey = showTooltip;
            boolean recreateEffect = tooltipFlag == 1048576 | composer.changedInstance(tooltipVisible) | composer.changedInstance(tooltipShownState);
            Object effect = composer.rememberedValue();
            if (recreateEffect || effect == emptyMarker) {
                y09 effectBlock = new y09(showTooltip, tooltipVisible, tooltipShownState, null, 0);
                composer.p0(effectBlock);
                effect = effectBlock;
            }
            // st7.l receives showTooltip boxed as tooltipKey, together with the y09 block, which
            // captures showTooltip, tooltipVisible and tooltipShownState, the holder built over
            // onTooltipShown.
            st7.l(composer, tooltipKey, (Function2) effect);
            hu8 base = hu8.a;
            ku8 columnModifier = o30.Z(o30.X(16.0F, 0.0F, 2, tzd.d(base, 1.0F)), 0.0F, 0.0F, 0.0F, 16.0F, 7);
            jv0 start = zj4.s;
            a32 columnPolicy = y22.a(s80.c, start, composer, 0);
            int compositeKey = Long.hashCode(composer.T);
            oia localMap = composer.l();
            ku8 materialized = n8b.F(composer, columnModifier);
            aa2.N.getClass();
            composer.j0();
            boolean inserting = composer.S;
            m46 nodeFactory = fz6.n0;
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            py6.I(composer, columnPolicy, setMeasurePolicy);
            py6.I(composer, localMap, setLocals);
            n92.l(compositeKey, composer, setKeyHash, composer);
            py6.I(composer, materialized, setModifier);
            ku8 boxModifier = tzd.d(base, 1.0F);
            w98 boxPolicy = g61.d(zj4.g, false);
            int boxKey = Long.hashCode(composer.T);
            oia boxLocals = composer.l();
            ku8 boxMaterialized = n8b.F(composer, boxModifier);
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            py6.I(composer, boxPolicy, setMeasurePolicy);
            py6.I(composer, boxLocals, setLocals);
            n92.l(boxKey, composer, setKeyHash, composer);
            py6.I(composer, boxMaterialized, setModifier);
            kv0 centerVertically = zj4.q;
            ku8 entryShape = sib.r(ChannelFactory.testTag(tzd.d(base, 1.0F), "movie_meta_search_entry"),
                    w9c.b(12.0F));
            yfe colorsLocal = SharedConfig.config;
            ku8 entryBackground = b7a.N(entryShape, ((ThemeColors) composer.j(colorsLocal)).surface, b7a.e);
            // The jj2 click wrapper captures onEntryClick and tooltipVisible. It is rebuilt when
            // the holder instance changes or onEntryClick's slot (bits 16-18) reads exactly
            // 131072.
            boolean recreateClick = composer.changedInstance(tooltipVisible) | (dirtyAll & 0x70000) == 131072;
            Object clickValue = composer.rememberedValue();
            if (recreateClick || clickValue == emptyMarker) {
                clickValue = new jj2(onEntryClick, tooltipVisible, 1);
                composer.p0(clickValue);
            }
            ku8 entryModifier = o30.V(
                    androidx.compose.foundation.b.d(entryBackground, false, null, null, (Function0) clickValue, 15),
                    12.0F);
            nac rowPolicy = mac.a(s80.a, centerVertically, composer, 48);
            int rowKey = Long.hashCode(composer.T);
            oia rowLocals = composer.l();
            ku8 rowMaterialized = n8b.F(composer, entryModifier);
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            py6.I(composer, rowPolicy, setMeasurePolicy);
            py6.I(composer, rowLocals, setLocals);
            n92.l(rowKey, composer, setKeyHash, composer);
            py6.I(composer, rowMaterialized, setModifier);
            // Restricted titles show a placeholder image under a separate cache key
            Object imageData = adultRestricted ? Integer.valueOf(2131231776) : imageKey;
            // Example: with adultRestricted true and posterUrl "p.jpg", the request data becomes
            // the fixed integer and both key fields become "p.jpg:adult_restricted"; with it
            // false, the data and both keys are "p.jpg". posterUrl must be non-null on the
            // restricted path, because concat is called on it.
            if (adultRestricted) {
                imageKey = posterUrl.concat(":adult_restricted");
            }
            // The h26 builder takes the Context read from go.b. Its o and p fields are both set to
            // wi1.ENABLED, and the key string is applied twice, through d() and the f field,
            // before a() produces the i26 request.
            h26 requestBuilder = new h26(context);
            requestBuilder.c = imageData;
            requestBuilder.o = requestBuilder.p = wi1.ENABLED;
            requestBuilder.d(imageKey);
            requestBuilder.f = imageKey;
            requestBuilder.b();
            i26 request = requestBuilder.a();
            ku8 posterModifier = sib.r(tzd.e(tzd.p(base, 33.3F), 48.0F), w9c.b(4.0F));
            // The fallback painter is always loaded. previewPainter is loaded only when
            // composer.j(s86.a) yields true and stays null otherwise.
            cea fallbackPainter = v17.Q(2131231054, composer, 0);
            cea previewPainter;
            if ((Boolean) composer.j(s86.a)) {
                composer.f0(-2125509106);
                previewPainter = v17.Q(R.drawable.img_no_movie_default, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.f0(-1466203343);
                composer.endReplaceGroup();
                previewPainter = null;
            }
            z46 contentScale = tj2.a;
            gfe tooltipState = tooltipVisible;
            b47.a(request, null, posterModifier, previewPainter, fallbackPainter, null, null, contentScale, composer,
                    36912, 6, 64480);
            xy6.k(composer, tzd.p(base, 12.0F));
            q07 weightModifier = new q07(1.0F, true);
            a32 textColumnPolicy = y22.a(new o80(6.0F, true, new tz(21)), start, composer, 6);
            int textColumnKey = Long.hashCode(composer.T);
            oia textColumnLocals = composer.l();
            ku8 textColumnMaterialized = n8b.F(composer, weightModifier);
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            py6.I(composer, textColumnPolicy, setMeasurePolicy);
            py6.I(composer, textColumnLocals, setLocals);
            n92.l(textColumnKey, composer, setKeyHash, composer);
            py6.I(composer, textColumnMaterialized, setModifier);
            // An empty title adds no text. Otherwise the title's slot (bits 4-6) shifts right 3
            // into pwe.b's slot 0.
            if (title.length() == 0) {
                composer.f0(-1713477024);
                composer.endReplaceGroup();
            } else {
                composer.f0(-1713830393);
                pwe.b(title, null, ((ThemeColors) composer.j(colorsLocal)).textPrimary, c47.B(14), by4.h, null, 0L,
                        null, null, 0L, 2, false, 1, 0, null, null, composer, dirtyAll >> 3 & 0xe | 0x186000, 24960,
                        241578);
                composer.endReplaceGroup();
            }
            // Actor names for which bie.E returns true are dropped, and an empty result becomes
            // null so actorsText stays null. Creators go through the same filtering below.
            ArrayList filteredActors = new ArrayList<>();
            Iterator iterator = actors.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                if (!bie.E((String) item)) {
                    filteredActors.add(item);
                }
            }
            if (filteredActors.isEmpty()) {
                filteredActors = null;
            }
            String actorsText;
            if (filteredActors != null) {
                // v12.R receives the kept names with ", " as its separator argument.
                actorsText = v12.R(filteredActors, ", ", null, null, null, 62);
            } else {
                actorsText = null;
            }
            ArrayList filteredCreators = new ArrayList<>();
            Iterator creatorIterator = creators.iterator();
            while (creatorIterator.hasNext()) {
                Object item = creatorIterator.next();
                if (!bie.E((String) item)) {
                    filteredCreators.add(item);
                }
            }
            if (filteredCreators.isEmpty()) {
                filteredCreators = null;
            }
            String creatorsText;
            if (filteredCreators != null) {
                creatorsText = v12.R(filteredCreators, ", ", null, null, null, 62);
            } else {
                creatorsText = null;
            }
            // Prefer the cast line, fall back to the creators line
            Pair pair;
            // Example: if bie.E rejects every actor and one creator name is kept, the row shows
            // the movie_creator label with that name. If neither list keeps a name, pair is null
            // and no credits row is emitted.
            if (actorsText != null && !bie.E(actorsText)) {
                Integer labelRes = R.string.movie_appear;
                pair = new Pair<>(labelRes, actorsText);
            } else if (creatorsText != null && !bie.E(creatorsText)) {
                Integer labelRes = R.string.movie_creator;
                pair = new Pair<>(labelRes, creatorsText);
            } else {
                pair = null;
            }
            if (pair != null) {
                composer.f0(-1712639311);
                int labelRes = ((Number) pair.a).intValue();
                String names = (String) pair.b;
                nac creditsPolicy = mac.a(new o80(4.0F, true, new tz(21)), zj4.p, composer, 6);
                int creditsKey = Long.hashCode(composer.T);
                oia creditsLocals = composer.l();
                ku8 creditsMaterialized = n8b.F(composer, base);
                aa2.N.getClass();
                composer.j0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.s0();
                }
                py6.I(composer, creditsPolicy, setMeasurePolicy);
                py6.I(composer, creditsLocals, setLocals);
                n92.l(creditsKey, composer, setKeyHash, composer);
                py6.I(composer, creditsMaterialized, setModifier);
                String label = yy6.S(labelRes, composer);
                yfe creditsColorsLocal = SharedConfig.config;
                pwe.b(label, null, ((ThemeColors) composer.j(creditsColorsLocal)).textTertiary, c47.B(12), by4.h, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
                long namesColor = ((ThemeColors) composer.j(creditsColorsLocal)).textTertiary;
                long namesSize = c47.B(12);
                pwe.b(names, new q07(1.0F, true), namesColor, namesSize, null, null, 0L, null, null, 0L, 2, false, 1,
                        0, null, null, composer, 24576, 24960, 241640);
                // Closes the credits row; the next endNode closes the text column that holds the
                // title and credits.
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.f0(-1711702336);
                composer.endReplaceGroup();
            }
            composer.endNode();
            xy6.k(composer, tzd.p(base, 12.0F));
            cea arrowPainter = v17.Q(R.drawable.ic_arrow_right, composer, 0);
            ku8 arrowModifier = tzd.k(base, 16.0F);
            long arrowTint = ((ThemeColors) composer.j(SharedConfig.config)).iconSecondary;
            t51.j(arrowPainter, null, arrowModifier, null, null, 0.0F, new nx0(arrowTint, 5), composer, 440, 56);
            // Closes the entry row. The tooltip check below still runs inside the outer box.
            composer.endNode();
            // The indicator shows while tooltipVisible holds true. Its modifier gets the u82
            // handler through b7a.T0 (the handler is remembered once), and it is placed with zj4.i
            // inside the box.
            if ((Boolean) tooltipState.getValue()) {
                composer.f0(-808497683);
                lv0 bottomEnd = zj4.i;
                ku8 alignModifier = t61.a.a(base, bottomEnd);
                Object pointerHandler = composer.rememberedValue();
                if (pointerHandler == emptyMarker) {
                    pointerHandler = new u82(16);
                    composer.p0(pointerHandler);
                }
                OverlayIndicator.Indicator(b7a.T0(alignModifier, (r35) pointerHandler), 0L, null, false,
                        ContentPosition.BottomEnd, 0L, ChatHelper.searchTooltip, composer, 1597440, 46);
                composer.endReplaceGroup();
            } else {
                composer.f0(-807654886);
                composer.endReplaceGroup();
            }
            // Closes the box and then the outer column, the reverse of the order in which they
            // were opened.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        rtb scope = composer.u();
        if (scope != null) {
            scope.d = new t09(posterUrl, title, adultRestricted, actors, creators, onEntryClick, showTooltip,
                    onTooltipShown, changed);
        }
    }

    /**
     * Shows at most one badge: adultOnly selects SmallBadge, otherwise ageRestricted selects
     * LargeBadge, and if both are false nothing is drawn. Example: both true gives only the
     * SmallBadge. The two flags are queried directly and ORed into changed, and the skip test
     * checks mask 0x13 against 18.
     */
    public static final void AgeRatingBadge(boolean adultOnly, boolean ageRestricted, Composer composer, int changed) {
        composer.h0(768510700);
        int dirty = (composer.g(adultOnly) ? 4 : 2) | changed | (composer.g(ageRestricted) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            hu8 base = hu8.a;
            if (adultOnly) {
                composer.f0(-1768267615);
                ComposeLayoutHelper.SmallBadge(o30.Z(base, 16.0F, 0.0F, 16.0F, 10.0F, 2), false, null, null, composer,
                        6, 14);
                composer.endReplaceGroup();
            } else if (ageRestricted) {
                composer.f0(-1768089768);
                ku8 badgeModifier = o30.Z(base, 16.0F, 0.0F, 16.0F, 10.0F, 2);
                long badgeSize = b7a.e(41.0F, 11.0F);
                ComposeLayoutHelper.LargeBadge(badgeModifier, false, new dw3(badgeSize), null, composer, 390, 10);
                composer.endReplaceGroup();
            } else {
                composer.f0(-195576048);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        rtb scope = composer.u();
        if (scope != null) {
            scope.d = new ri2(changed, 3, adultOnly, ageRestricted);
        }
    }
}
