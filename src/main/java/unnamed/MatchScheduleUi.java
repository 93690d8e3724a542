/*
 * Draws the pieces of a schedule screen with Jetpack Compose: a date strip, a channel heading and
 * tab list, schedule rows, sports match cards, and loading, empty and error states. Each render
 * function calls composer.h0 with a fixed integer and folds per-parameter change checks into a
 * dirty mask. It runs its body unless that mask equals the all-unchanged pattern and the composer
 * allows skipping, then assigns an object holding its arguments to field d of the scope from
 * composer.u(). Larger pieces call smaller ones and pass them shifted slices of their own mask,
 * and the placeholder screens stack renderDivider blocks. Every node opened with j0 needs exactly
 * one endNode in nesting order, and every f0 group needs an endReplaceGroup, so branches that draw
 * nothing still open and close an empty group.
 */
package unnamed;
import androidx.compose.runtime.Composer;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.CharsKt;

import net.cj.cjhv.gs.tving.R;

/**
 * Holds only static members and nothing here creates an instance; the render functions share no
 * mutable state, only the color constants and matchCardHeight below.
 */
public abstract class MatchScheduleUi {
    /**
     * Second color of the selected-cell brush in renderDateCell when the channel is neither KBO
     * nor KBL, paired with the theme buttonColor.
     */
    public static final long colorSurfaceMuted = mc0.c(4293009637L);
    /**
     * Second color of the KBO selected-cell brush in renderDateCell, after the theme primaryColor.
     */
    public static final long colorAccentLight = mc0.c(4280680703L);
    /**
     * Returned by resolveAccentColor for KBL, and the first color of the KBL selected-cell brush
     * in renderDateCell.
     */
    public static final long colorLiveRed = mc0.c(4294926364L);
    /**
     * Second color of the KBL selected-cell brush in renderDateCell, after colorLiveRed.
     */
    public static final long colorAccentDark = mc0.c(4293212953L);
    // 팀 컬러를 읽지 못했을 때 쓰는 색
    public static final long colorFallback = mc0.c(4294725120L);
    /**
     * Read only by renderChannelTabs, which passes it with the caller's modifier to tzd.p;
     * assigned 260.0F once in the static block.
     */
    public static final float matchCardHeight;

    static {
        matchCardHeight = 260.0F;
    }

    /**
     * Draws the small icon for a broadcast badge. Ordinal 0 draws nothing, and ordinals 1 and 2
     * each pick their own drawable and draw it through t51.j with tzd.e(modifier, 18.0F).
     * renderMatchCard calls it only when the badge is not BadgeType.NONE, passing a modifier
     * aligned to zj4.h inside the card's outer box.
     */
    public static final void renderStatusIcon(BadgeType badge, ku8 modifier, Composer composer, int changed) {
        composer.h0(533683627);
        // Each parameter owns a 3-bit slot: the check picks the upper bit (4, 32) when the
        // composer reports a change and the lower bit (2, 16) when it does not, and bit 0 comes
        // from changed. Example: an unchanged badge and modifier with changed 0 give 2 | 16 = 18.
        int dirty = (composer.changed(badge.ordinal()) ? 4 : 2) | changed | (composer.changedInstance(modifier) ? 32 : 16);
        rtb scope;
        vmc restart;
        // 0x13 keeps bit 0 and the lower bit of both slots; the result equals 18 only when both
        // slots read unchanged and bit 0 is clear, so a new badge ordinal or a new modifier
        // instance makes the body run.
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            int ordinal = badge.ordinal();
            // Ordinal 0 stores a vmc restart with final argument 0 and returns before anything is
            // drawn.
            if (ordinal == 0) {
                scope = composer.u();
                if (scope != null) {
                    restart = new vmc(badge, modifier, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            int iconRes;
            if (ordinal != 1) {
                if (ordinal != 2) {
                    // Ordinals other than 0, 1 and 2 call le1.h() and leave without storing a
                    // restart object.
                    le1.h();
                    return;
                }
                iconRes = 2131230867;
            } else {
                iconRes = 2131230868;
            }
            t51.j(v17.Q(iconRes, composer, 0), null, tzd.e(modifier, 18.0F), null, null, 0.0F, null, composer, 56, 120);
        } else {
            composer.skipToGroupEnd();
        }
        // After drawing or skipping, the same arguments go into a vmc with final argument 1 on the
        // current scope, when one exists, so the function can be run again with them.
        scope = composer.u();
        if (scope == null) {
            return;
        }
        restart = new vmc(badge, modifier, changed, 1);
        scope.d = restart;
    }

    /**
     * Draws one day of the date strip as a column with a small label above the day number. A
     * selected cell is filled with a channel-specific brush from r38.N, and an unselected cell for
     * today gets an outline in the channel accent instead. Other cells keep only the base size and
     * clip. Taps call onClick, which renderDateList builds per date.
     */
    public static final void renderDateCell(DateItem date, boolean selected, ItemId channel, Function0 onClick, ku8 modifier,
            Composer composer, int changed) {
        composer.h0(1483938126);
        int dirty = changed | (composer.h(date) ? 4 : 2) | (composer.g(selected) ? 32 : 16);
        // A null channel is compared as ordinal -1, so switching between null and a real channel
        // still counts as a change; the five slots are date, selected, channel, onClick and
        // modifier.
        int dirty2 = dirty | (composer.changed(channel == null ? -1 : channel.ordinal()) ? 256 : 128)
                | (composer.h(onClick) ? 2048 : 1024) | (composer.changedInstance(modifier) ? 16384 : 8192);
        // 0x2493 selects bit 0 and the lower bit of all five slots; 9362 = 2 + 16 + 128 + 1024 +
        // 8192 means every slot read unchanged.
        if (composer.shouldExecute((dirty2 & 0x2493) != 9362, dirty2 & 1)) {
            long accentColor = resolveAccentColor(channel, composer);
            hb7 selectedBrush;
            // Each channel branch opens its own f0 group with a distinct key. KBO pairs the theme
            // primaryColor with colorAccentLight, KBL pairs two static colors, and anything else,
            // null included, pairs buttonColor with colorSurfaceMuted.
            if (channel == ItemId.KBO) {
                composer.f0(-937992378);
                w12[] colors = new w12[2];
                long primary = ((ThemeColors) composer.j(SharedConfig.config)).primaryColor;
                colors[0] = new w12(primary);
                colors[1] = new w12(colorAccentLight);
                selectedBrush = r38.N(n12.i(colors), 0.0F, 0.0F, 14);
                composer.endReplaceGroup();
            } else if (channel == ItemId.KBL) {
                // The KBL branch closes its group before building the brush because it reads no
                // composition locals, yet it still opens one so each branch leaves a group of its
                // own.
                composer.f0(-937988934);
                composer.endReplaceGroup();
                selectedBrush = r38.N(n12.i(new w12[]{new w12(MatchScheduleUi.colorLiveRed), new w12(colorAccentDark)}),
                        0.0F, 0.0F, 14);
            } else {
                composer.f0(-937986242);
                w12[] colors = new w12[2];
                long button = ((ThemeColors) composer.j(SharedConfig.config)).buttonColor;
                colors[0] = new w12(button);
                colors[1] = new w12(colorSurfaceMuted);
                selectedBrush = r38.N(n12.i(colors), 0.0F, 0.0F, 14);
                composer.endReplaceGroup();
            }
            // Base cell: tzd.e with 52.0F on the bare companion, clipped by sib.r with
            // w9c.b(8.0F), the same w9c.b(8.0F) the outline below is given.
            ku8 cellModifier = sib.r(tzd.e(hu8.a, 52.0F), w9c.b(8.0F));
            // selected takes precedence over isToday, so a selected today cell gets the brush and
            // no outline. The outline uses width 1.0F and accentColor at factor 0.5F.
            if (selected) {
                cellModifier = b7a.M(cellModifier, selectedBrush, null, 6);
            } else if (date.isToday) {
                cellModifier = oc3.t(cellModifier, 1.0F, w12.b(0.5F, accentColor), w9c.b(8.0F));
            }
            // The caller's modifier comes first, then the cell styling, then the click handler via
            // androidx.compose.foundation.b.d, and o30.V with 6.0F last.
            ku8 contentModifier = o30.V(androidx.compose.foundation.b.d(modifier.d(cellModifier), false, null, null, onClick,
                    15), 6.0F);
            jv0 centerHorizontally = zj4.t;
            a32 columnPolicy = y22.a(s80.e, centerHorizontally, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            oia localMap = composer.l();
            ku8 materialized = n8b.F(composer, contentModifier);
            aa2.N.getClass();
            // Node protocol used throughout the class: j0, then k(fz6.n0) when composer.S is true
            // or s0 when it is false, then py6.I for the layout policy, local map and hash, py6.F,
            // and py6.I for the materialized modifier; endNode closes the node later. Nested nodes
            // in other functions fold the hash write and py6.F into one n92.l call with the same
            // setter.
            composer.j0();
            if (composer.S) {
                composer.k(fz6.n0);
            } else {
                composer.s0();
            }
            py6.I(composer, columnPolicy, ha6.j);
            py6.I(composer, localMap, ha6.i);
            py6.I(composer, hashCode, ha6.k);
            py6.F(composer);
            py6.I(composer, materialized, ha6.h);
            // On today's cell a fixed string replaces date.label; dayOfMonth is always shown as a
            // plain number via String.valueOf.
            String label = date.isToday ? "\uc624\ub298" : date.label;
            yfe typographyLocal = TypographyLocals.typographyLocal;
            txe labelStyle = ((AppTypography) composer.j(typographyLocal)).text10Regular;
            long labelColor;
            // Both text colors follow selected: accent for label and number when selected,
            // mutedText for the label and textColor for the number otherwise. Each choice sits in
            // its own keyed group that is closed right after.
            if (selected) {
                composer.f0(1305909353);
                labelColor = ((ThemeColors) composer.j(SharedConfig.config)).accent;
            } else {
                composer.f0(1305910219);
                labelColor = ((ThemeColors) composer.j(SharedConfig.config)).mutedText;
            }
            composer.endReplaceGroup();
            pwe.b(label, null, labelColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                    0, 0, 131066);
            String day = String.valueOf(date.dayOfMonth);
            txe dayStyle = ((AppTypography) composer.j(typographyLocal)).text18Bold;
            long dayColor;
            if (selected) {
                composer.f0(1305916457);
                dayColor = ((ThemeColors) composer.j(SharedConfig.config)).accent;
            } else {
                composer.f0(1305917321);
                dayColor = ((ThemeColors) composer.j(SharedConfig.config)).textColor;
            }
            composer.endReplaceGroup();
            pwe.b(day, null, dayColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, dayStyle, composer, 0, 0,
                    131066);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // The g31 restart receives all five arguments and the caller's changed value, with final
        // argument 8.
        rtb scope = composer.u();
        if (scope != null) {
            scope.d = new g31(date, selected, channel, onClick, modifier, changed, 8);
        }
    }

    /**
     * Draws one full-width tappable row of the channel tab list: a title made of a fixed prefix
     * plus the tab's type name, and a 24.0F check icon tinted textColor only when selected.
     * renderChannelTabs calls it once per tab with changed 0, so every slot is compared here.
     */
    public static final void renderChannelChip(ScheduleTypeTab tab, boolean selected, Function0 onClick, Composer composer,
            int changed) {
        composer.h0(-1959894525);
        // The slots are tab, selected and onClick; 0x93 against 146 = 2 + 16 + 128 requires all
        // three to be unchanged.
        int dirty = changed | (composer.h(tab) ? 4 : 2) | (composer.g(selected) ? 32 : 16) | (composer.h(onClick) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            hu8 companion = hu8.a;
            ku8 rowModifier = o30.W(androidx.compose.foundation.b.d(sib.r(tzd.d(companion, 1.0F), w9c.b(12.0F)), false, null,
                    null, onClick, 15), 16.0F, 12.0F);
            kv0 centerVertically = zj4.q;
            nac rowPolicy = mac.a(s80.a, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.T);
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
            py6.I(composer, hashCode, ha6.k);
            py6.F(composer);
            py6.I(composer, materialized, ha6.h);
            ItemId type = tab.type;
            String typeName;
            // KBO and KBL get their own names; every other ItemId falls to the default label.
            switch (type) {
                case KBO:
                    typeName = "KBO";
                    break;
                case KBL:
                    typeName = "KBL";
                    break;
                default:
                    typeName = "\ucf58\ud150\uce20";
                    break;
            }
            // concat appends typeName to a fixed prefix ending in a space, the same prefix that
            // renderChannelDropdown draws as separate text.
            String title = "\uc774\ubc88\uc8fc ".concat(typeName);
            txe titleStyle = ((AppTypography) composer.j(TypographyLocals.typographyLocal)).text16Regular;
            yfe colorsLocal = SharedConfig.config;
            long textColor = ((ThemeColors) composer.j(colorsLocal)).textColor;
            pwe.b(title, new q07(1.0F, true), textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                    composer, 0, 0, 131064);
            // When the chip is not selected, the branch still opens and closes an empty group, so
            // toggling selection swaps the group's contents instead of shifting later slots.
            if (selected) {
                composer.f0(-8455196);
                cea checkIcon = v17.Q(R.drawable.ic_check, composer, 0);
                long tint = ((ThemeColors) composer.j(colorsLocal)).textColor;
                nx0 colorFilter = new nx0(tint, 5);
                t51.j(checkIcon, null, tzd.k(companion, 24.0F), null, null, 0.0F, colorFilter, composer, 440, 56);
                composer.endReplaceGroup();
            } else {
                composer.f0(-8207909);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        rtb scope = composer.u();
        if (scope != null) {
            // oc0 receives tab, selected, onClick and changed, with final argument 13.
            scope.d = new oc0(tab, selected, onClick, changed, 13);
        }
    }

    /**
     * Draws a fixed caption in secondaryText with captionText style, inside a box built from tzd.e
     * with 32.0F and o30.X with 8.0F. renderScheduleItem calls it as a trailing widget with
     * modifier null and changed 0.
     */
    public static final void renderBroadcastEnded(ku8 modifier, Composer composer, int changed) {
        composer.h0(847273934);
        // changed | 6 sets both bits of the modifier slot, so the modifier is never compared;
        // (dirty & 3) equals 2 unless bit 0 of changed is set, which leaves the skip decision to
        // the composer.
        int dirty = changed | 6;
        ku8 usedModifier;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            hu8 companion = hu8.a;
            ku8 boxModifier = o30.X(8.0F, 0.0F, 2, tzd.e(companion, 32.0F));
            w98 boxPolicy = g61.d(zj4.k, false);
            int hashCode = Long.hashCode(composer.T);
            oia localMap = composer.l();
            ku8 materialized = n8b.F(composer, boxModifier);
            aa2.N.getClass();
            composer.j0();
            if (composer.S) {
                composer.k(fz6.n0);
            } else {
                composer.s0();
            }
            py6.I(composer, boxPolicy, ha6.j);
            py6.I(composer, localMap, ha6.i);
            py6.I(composer, hashCode, ha6.k);
            py6.F(composer);
            py6.I(composer, materialized, ha6.h);
            txe textStyle = ((AppTypography) composer.j(TypographyLocals.typographyLocal)).captionText;
            pwe.b("\ubc29\uc1a1 \uc885\ub8cc", null, ((ThemeColors) composer.j(SharedConfig.config)).secondaryText, 0L, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 131066);
            composer.endNode();
            // After a full run the restart receives the bare companion, and after a skip it
            // receives the caller's modifier.
            usedModifier = companion;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        rtb scope = composer.u();
        if (scope != null) {
            scope.d = new glc(usedModifier, changed, 3);
        }
    }

    /**
     * Draws one schedule row. It first derives an ItemActionType from the item; LIVE_HERO rows are
     * handed whole to renderItemDetail. Every other row is drawn here as a thumbnail, a title
     * column with the time plus either a relative-time label or the content type, and a trailing
     * widget chosen by the action. The row's click lambda is a pi3 built from onItemClick and the
     * item's link, and onReserveClick drives the reserve buttons.
     */
    public static final void renderScheduleItem(ScheduleItem item, boolean isProcessing, boolean isAdultVerified,
            Function1 onItemClick, Function0 onReserveClick, Composer composer, int changed) {
        String title = item.title;
        composer.h0(-855996377);
        // The slots are item, isProcessing, isAdultVerified, onItemClick and onReserveClick;
        // 0x2493 against 9362 requires all five to be unchanged.
        int dirty = changed | (composer.h(item) ? 4 : 2) | (composer.g(isProcessing) ? 32 : 16)
                | (composer.g(isAdultVerified) ? 256 : 128) | (composer.h(onItemClick) ? 2048 : 1024);
        int dirty2 = (composer.h(onReserveClick) ? 16384 : 8192) | dirty;
        rtb scope;
        tmc restart;
        if (composer.shouldExecute((dirty2 & 0x2493) != 9362, dirty2 & 1)) {
            String heroImageUrl = item.heroImageUrl;
            long startTime = item.startTime;
            ContentType contentType = item.contentType;
            ItemActionType action;
            // The order of the checks decides ties. A heroImageUrl that bie.E does not reject
            // beats reservation state, reserved beats reservable, and a CHANNEL item is LIVE_HERO
            // only while isOnAir() holds and FINISHED otherwise. Example: a CHANNEL item with
            // reserved true and no hero image becomes CANCEL_RESERVE even while on air, and a
            // non-CHANNEL item that is neither reserved nor reservable becomes NAVIGATE.
            if (heroImageUrl != null && !bie.E(heroImageUrl)) {
                action = ItemActionType.LIVE_HERO;
            } else if (item.reserved) {
                action = ItemActionType.CANCEL_RESERVE;
            } else if (item.reservable) {
                action = ItemActionType.RESERVE;
            } else if (item.isOnAir() && contentType == ContentType.CHANNEL) {
                action = ItemActionType.LIVE_HERO;
            } else if (contentType == ContentType.CHANNEL) {
                action = ItemActionType.FINISHED;
            } else {
                action = ItemActionType.NAVIGATE;
            }
            // LIVE_HERO skips the rest of this body, so the restart is stored here with final
            // argument 0 and the function returns.
            if (action == ItemActionType.LIVE_HERO) {
                composer.f0(-1766981551);
                // Slice remap for renderItemDetail, whose slots are item, isAdultVerified and
                // onItemClick. The item bits 0xe stay in place, isAdultVerified moves from 0x380
                // down 3 bits to 0x70, and onItemClick moves from 0x1c00 down 3 bits to 0x380.
                // Example: an unchanged isAdultVerified (128) becomes 16, and an unchanged
                // onItemClick (1024) becomes 128.
                int shifted = dirty2 >> 3;
                renderItemDetail(item, isAdultVerified, onItemClick, null, composer,
                        shifted & 0x380 | (dirty2 & 0xe | shifted & 0x70));
                composer.endReplaceGroup();
                scope = composer.u();
                if (scope != null) {
                    restart = new tmc(item, isProcessing, isAdultVerified, onItemClick, onReserveClick, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            // An empty group keeps the non-hero path under its own key, distinct from the
            // LIVE_HERO group.
            composer.f0(-1766879685);
            composer.endReplaceGroup();
            ItemActionType finishedAction = ItemActionType.FINISHED;
            boolean isFinished = action == finishedAction;
            String link = item.getLink();
            // A row is clickable only with a non-null link and an action other than FINISHED;
            // otherwise clickModifier stays the bare companion.
            boolean clickable = action != finishedAction && link != null;
            ku8 clickModifier = hu8.a;
            ku8 fullWidth = tzd.d(clickModifier, 1.0F);
            ku8 rowBase = tzd.g(64.0F, 0.0F, 2, fullWidth);
            ku8 companion;
            if (clickable) {
                composer.f0(2021234446);
                // The pi3 lambda is rebuilt when onItemClick's slot reads changed (2048), when
                // link is a new instance, or when the remembered value is still ga2.a. Otherwise
                // the stored lambda is reused, so the click modifier keeps getting the same
                // function object.
                boolean invalid = (dirty2 & 0x1c00) == 2048 | composer.changedInstance(link);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == ga2.a) {
                    remembered = new pi3(onItemClick, link, 2);
                    composer.p0(remembered);
                }
                Function0 onClick = (Function0) remembered;
                companion = clickModifier;
                clickModifier = androidx.compose.foundation.b.d(companion, false, null, null, onClick, 15);
            } else {
                companion = clickModifier;
                composer.f0(2021235855);
            }
            composer.endReplaceGroup();
            // rowBase is full width with 64.0F given to tzd.g. The click handler follows, and
            // o30.W with 16.0F and 8.0F comes last.
            ku8 rowModifier = o30.W(rowBase.d(clickModifier), 16.0F, 8.0F);
            kv0 centerVertically = zj4.q;
            // The outer row uses an o80 arrangement with 8.0F for thumbnail, text column and
            // trailing widget. The node calls that follow repeat the protocol for each nested
            // layout.
            nac rowPolicy = mac.a(new o80(8.0F, true, new tz(21)), centerVertically, composer, 54);
            int hashCode = Long.hashCode(composer.T);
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
            a92 setLocalMap = ha6.i;
            py6.I(composer, localMap, setLocalMap);
            Integer hashKey = hashCode;
            a92 setCompositeKeyHash = ha6.k;
            py6.I(composer, hashKey, setCompositeKeyHash);
            py6.F(composer);
            a92 setModifier = ha6.h;
            py6.I(composer, materialized, setModifier);
            // isAdultVerified sits in slot 2 here (0x380) and in slot 3 of renderTitleRow
            // (0x1c00), hence the << 3. All other slots are left at 0, so renderTitleRow compares
            // them itself.
            renderTitleRow(item.thumbnailUrl, title, item.grade, isAdultVerified, isFinished, null, composer,
                    dirty2 << 3 & 0x1c00);
            q07 weight = new q07(1.0F, true);
            a32 columnPolicy = y22.a(new o80(4.0F, true, new tz(21)), zj4.s, composer, 6);
            int columnHash = Long.hashCode(composer.T);
            oia columnLocalMap = composer.l();
            ku8 columnMaterialized = n8b.F(composer, weight);
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            py6.I(composer, columnPolicy, setMeasurePolicy);
            py6.I(composer, columnLocalMap, setLocalMap);
            n92.l(columnHash, composer, setCompositeKeyHash, composer);
            py6.I(composer, columnMaterialized, setModifier);
            long titleColor;
            // Finished rows dim the text: the title takes selectedText instead of textColor, and
            // the time below takes selectedText instead of buttonColor.
            if (isFinished) {
                composer.f0(-864010348);
                titleColor = ((ThemeColors) composer.j(SharedConfig.config)).selectedText;
            } else {
                composer.f0(-864009422);
                titleColor = ((ThemeColors) composer.j(SharedConfig.config)).textColor;
            }
            composer.endReplaceGroup();
            ScheduleComposeHelper.StatusText(0, titleColor, composer, null, title);
            nac infoRowPolicy = mac.a(new o80(4.0F, true, new tz(21)), centerVertically, composer, 54);
            int infoRowHash = Long.hashCode(composer.T);
            oia infoRowLocalMap = composer.l();
            ku8 infoRowMaterialized = n8b.F(composer, companion);
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            py6.I(composer, infoRowPolicy, setMeasurePolicy);
            py6.I(composer, infoRowLocalMap, setLocalMap);
            n92.l(infoRowHash, composer, setCompositeKeyHash, composer);
            py6.I(composer, infoRowMaterialized, setModifier);
            // formatTime returns an empty string for a startTime of 0 or less, so the time text
            // can be blank while the separator and label still render.
            String timeText = formatTime(startTime);
            txe timeStyle = AppTheme.typography(composer).captionText;
            long timeColor;
            if (isFinished) {
                composer.f0(1821759408);
                timeColor = AppTheme.colors(composer).selectedText;
            } else {
                composer.f0(1821760333);
                timeColor = AppTheme.colors(composer).buttonColor;
            }
            composer.endReplaceGroup();
            pwe.b(timeText, null, timeColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, timeStyle, composer, 0,
                    0, 131066);
            // The separator is textColor at factor 0.3F on finished rows and 0.5F otherwise, the
            // same factors the content type label uses below.
            g61.a(b7a.N(sib.r(tzd.k(companion, 2.0F), w9c.a), w12.b(isFinished ? 0.3F : 0.5F, AppTheme.colors(composer).textColor),
                    b7a.e), composer, 0);
            TimeLabel timeLabel;
            // A relative-time label is computed only for upcoming rows that are not finished.
            // Otherwise, and whenever relativeTimeLabel returns null, the content type label is
            // shown instead.
            if (item.isUpcoming && !isFinished) {
                timeLabel = ScheduleComposeHelper.relativeTimeLabel(startTime);
            } else {
                timeLabel = null;
            }
            // The outer group 640574557 closes at the end of this branch, after its two inner
            // groups. Highlighted labels use captionText with highlightColor, and the rest use
            // captionMediumText with textColor at 0.5F.
            if (timeLabel != null) {
                boolean highlighted = timeLabel.highlighted;
                composer.f0(640574557);
                String labelText = timeLabel.text;
                txe labelStyle;
                if (highlighted) {
                    composer.f0(1821782957);
                    labelStyle = AppTheme.typography(composer).captionText;
                } else {
                    composer.f0(1821783917);
                    labelStyle = AppTheme.typography(composer).captionMediumText;
                }
                composer.endReplaceGroup();
                long labelColor;
                if (highlighted) {
                    composer.f0(1821786508);
                    labelColor = AppTheme.colors(composer).highlightColor;
                } else {
                    composer.f0(1821787515);
                    labelColor = w12.b(0.5F, AppTheme.colors(composer).textColor);
                }
                composer.endReplaceGroup();
                pwe.b(labelText, null, labelColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle,
                        composer, 0, 0, 131066);
                composer.endReplaceGroup();
            } else {
                composer.f0(640958182);
                String typeLabel = contentTypeLabel(contentType);
                txe typeStyle = AppTheme.typography(composer).captionMediumText;
                pwe.b(typeLabel, null, w12.b(isFinished ? 0.3F : 0.5F, AppTheme.colors(composer).textColor), 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, typeStyle, composer, 0, 0, 131066);
                composer.endReplaceGroup();
            }
            // Closes the info row and then the text column; the outer row stays open for the
            // trailing widget.
            composer.endNode();
            composer.endNode();
            // Trailing widget by action ordinal: 0 adds nothing, 1 draws renderBroadcastEnded, 2
            // and 3 draw renderReserveButton with two different fixed labels, and 4 draws a 20.0F
            // right-arrow icon tinted with textColor at 0.5F. Each case has its own group key.
            int ordinal = action.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal != 3) {
                            if (ordinal != 4) {
                                // Any other ordinal builds an exception through mz7.e and throws
                                // it.
                                throw mz7.e(-367634224, composer, false);
                            }
                            composer.f0(1488577451);
                            cea arrowIcon = v17.Q(R.drawable.ic_arrow_right_schedule, composer, 0);
                            long tint = w12.b(0.5F, AppTheme.colors(composer).textColor);
                            nx0 colorFilter = new nx0(tint, 5);
                            t51.j(arrowIcon, null, tzd.k(companion, 20.0F), null, null, 0.0F, colorFilter, composer, 440, 56);
                            composer.endReplaceGroup();
                        } else {
                            composer.f0(-367627379);
                            // The button is enabled only while isProcessing is false.
                            // onReserveClick moves from slot 4 (0xe000) down 6 bits to slot 2 of
                            // renderReserveButton (0x380), and 6 marks the constant title as
                            // fixed. Example: an unchanged onReserveClick, 8192 >> 6 = 128.
                            renderReserveButton("\uc608\uc57d \ucde8\uc18c", !isProcessing, onReserveClick, null, composer,
                                    dirty2 >> 6 & 0x380 | 6);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.f0(-367631283);
                        renderReserveButton("\uc2dc\uccad \uc608\uc57d", !isProcessing, onReserveClick, null, composer,
                                dirty2 >> 6 & 0x380 | 6);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.f0(-367633165);
                    renderBroadcastEnded(null, composer, 0);
                    composer.endReplaceGroup();
                }
            } else {
                composer.f0(-367610457);
                composer.endReplaceGroup();
            }
            // Closes the outer row opened before renderTitleRow.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.u();
        if (scope == null) {
            return;
        }
        // The normal exit stores a tmc restart with final argument 1.
        restart = new tmc(item, isProcessing, isAdultVerified, onItemClick, onReserveClick, changed, 1);
        scope.d = restart;
    }

    /**
     * Draws placeholder rows while data loads. With isSports true it draws five rows shaped like
     * match cards, otherwise six thumbnail-and-two-bars rows, all built from renderDivider and
     * renderLoadingRow. The parameter order (changed, composer, isSports) differs from the other
     * render functions.
     */
    public static final void renderLoadingSkeleton(int changed, Composer composer, boolean isSports) {
        a92 setModifier = ha6.h;
        a92 setCompositeKeyHash = ha6.k;
        a92 setLocalMap = ha6.i;
        a92 setMeasurePolicy = ha6.j;
        kv0 centerVertically = zj4.q;
        jv0 start = zj4.s;
        composer.h0(-930978193);
        int dirty;
        // isSports is compared only when the caller left its slot empty (changed & 6 == 0).
        // renderPlaceholderScreen fills that slot with dirty & 0xe, so no second comparison
        // happens there.
        if ((changed & 6) == 0) {
            dirty = (composer.g(isSports) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            hu8 companion = hu8.a;
            ku8 fullWidth = tzd.d(companion, 1.0F);
            a32 columnPolicy = y22.a(s80.c, start, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            oia localMap = composer.l();
            ku8 materialized = n8b.F(composer, fullWidth);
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
            py6.I(composer, localMap, setLocalMap);
            n92.l(hashCode, composer, setCompositeKeyHash, composer);
            py6.I(composer, materialized, setModifier);
            xy6.k(composer, tzd.e(companion, 8.0F));
            l80 rowArrangement = s80.a;
            // Each layout branch has its own group key, so toggling isSports replaces the whole
            // block of rows.
            if (isSports) {
                composer.f0(2046602194);
                for (int row = 0; row < 5; row++) {
                    // Each sports row mirrors renderMatchCard: a team block from renderLoadingRow,
                    // a 48.0F xy6.k block, a 62.0F center column with two bars, another 48.0F
                    // block, and a second team block. The 48.0F matches the tzd.p width of
                    // renderTeamScore's box, and 62.0F the width renderMatchCard gives
                    // renderMatchStatus.
                    ku8 rowModifier = o30.X(12.0F, 0.0F, 2, tzd.e(tzd.d(companion, 1.0F), 102.0F));
                    nac rowPolicy = mac.a(rowArrangement, centerVertically, composer, 48);
                    int rowHash = Long.hashCode(composer.T);
                    oia rowLocalMap = composer.l();
                    ku8 rowMaterialized = n8b.F(composer, rowModifier);
                    aa2.N.getClass();
                    composer.j0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.s0();
                    }
                    py6.I(composer, rowPolicy, setMeasurePolicy);
                    py6.I(composer, rowLocalMap, setLocalMap);
                    n92.l(rowHash, composer, setCompositeKeyHash, composer);
                    py6.I(composer, rowMaterialized, setModifier);
                    renderLoadingRow(oac.a(companion, 1.0F), composer, 0);
                    xy6.k(composer, tzd.p(companion, 48.0F));
                    ku8 centerModifier = tzd.p(companion, 62.0F);
                    jv0 centerHorizontally = zj4.t;
                    a32 centerPolicy = y22.a(new o80(8.0F, true, new tz(21)), centerHorizontally, composer, 54);
                    int centerHash = Long.hashCode(composer.T);
                    oia centerLocalMap = composer.l();
                    ku8 centerMaterialized = n8b.F(composer, centerModifier);
                    composer.j0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.s0();
                    }
                    py6.I(composer, centerPolicy, setMeasurePolicy);
                    py6.I(composer, centerLocalMap, setLocalMap);
                    n92.l(centerHash, composer, setCompositeKeyHash, composer);
                    py6.I(composer, centerMaterialized, setModifier);
                    renderDivider(tzd.e(tzd.p(companion, 48.0F), 10.0F), 0.0F, composer, 6, 2);
                    renderDivider(tzd.e(tzd.p(companion, 40.0F), 10.0F), 0.0F, composer, 6, 2);
                    composer.endNode();
                    xy6.k(composer, tzd.p(companion, 48.0F));
                    renderLoadingRow(oac.a(companion, 1.0F), composer, 0);
                    // Closes the row; each of the five iterations opens and closes exactly one row
                    // node and one center node.
                    composer.endNode();
                }
                composer.endReplaceGroup();
            } else {
                composer.f0(2048055071);
                // Six list rows, each with an 84.0F by 48.0F bar sized like renderTitleRow's
                // thumbnail, a 10.0F xy6.k block, and a column of two bars at tzd.d widths 0.85F
                // and 0.6F.
                for (int row = 0; row < 6; row++) {
                    ku8 rowModifier = o30.W(tzd.d(companion, 1.0F), 16.0F, 8.0F);
                    nac rowPolicy = mac.a(rowArrangement, centerVertically, composer, 48);
                    int rowHash = Long.hashCode(composer.T);
                    oia rowLocalMap = composer.l();
                    ku8 rowMaterialized = n8b.F(composer, rowModifier);
                    aa2.N.getClass();
                    composer.j0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.s0();
                    }
                    py6.I(composer, rowPolicy, setMeasurePolicy);
                    py6.I(composer, rowLocalMap, setLocalMap);
                    n92.l(rowHash, composer, setCompositeKeyHash, composer);
                    py6.I(composer, rowMaterialized, setModifier);
                    // Thickness 8.0F is passed with changed 54, which marks both slots fixed, and
                    // defaults 0, so the 6.0F default is not applied here.
                    renderDivider(tzd.e(tzd.p(companion, 84.0F), 48.0F), 8.0F, composer, 54, 0);
                    xy6.k(composer, tzd.p(companion, 10.0F));
                    q07 weight = new q07(1.0F, true);
                    a32 textPolicy = y22.a(new o80(6.0F, true, new tz(21)), start, composer, 6);
                    int textHash = Long.hashCode(composer.T);
                    oia textLocalMap = composer.l();
                    ku8 textMaterialized = n8b.F(composer, weight);
                    composer.j0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.s0();
                    }
                    py6.I(composer, textPolicy, setMeasurePolicy);
                    py6.I(composer, textLocalMap, setLocalMap);
                    n92.l(textHash, composer, setCompositeKeyHash, composer);
                    py6.I(composer, textMaterialized, setModifier);
                    renderDivider(tzd.e(tzd.d(companion, 0.85F), 18.0F), 0.0F, composer, 6, 2);
                    renderDivider(tzd.e(tzd.d(companion, 0.6F), 16.0F), 0.0F, composer, 6, 2);
                    composer.endNode();
                    composer.endNode();
                }
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        rtb scope = composer.u();
        if (scope != null) {
            // fzb receives changed, the constant 3 and isSports; renderPlaceholderScreen stores
            // the same type with 2.
            scope.d = new fzb(changed, 3, isSports);
        }
    }

    /**
     * Draws a schedule row that has a usable hero image or is a live channel. The top row holds
     * the usual thumbnail, title, time and type label, followed by a LiveBadge. Below it comes a
     * framed hero image with a LiveIndicator, but only when heroImageUrl passes the bie.E check.
     * The whole column is clickable when the item has a link.
     */
    public static final void renderItemDetail(ScheduleItem item, boolean isAdultVerified, Function1 onItemClick, ku8 modifier,
            Composer composer, int changed) {
        String title = item.title;
        composer.h0(-2027137575);
        int dirty = (composer.h(item) ? 4 : 2) | changed;
        // isAdultVerified and onItemClick are compared only when the caller left their slots
        // empty; renderScheduleItem passes them in from its own mask.
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(isAdultVerified) ? 32 : 16;
        }
        int dirty2 = ((changed & 0x180) == 0 ? dirty | (composer.h(onItemClick) ? 256 : 128) : dirty) | 0xc00;
        ku8 usedModifier;
        // 0x493 against 1170 needs item, isAdultVerified and onItemClick to be unchanged. The
        // modifier slot is always filled with 0xc00, so the modifier is never compared.
        if (composer.shouldExecute((dirty2 & 0x493) != 1170, dirty2 & 1)) {
            String link = item.getLink();
            hu8 companion = hu8.a;
            ku8 fullWidth = tzd.d(companion, 1.0F);
            ku8 clickModifier;
            if (link != null) {
                composer.f0(1835952827);
                // This uses the same rebuild rule as renderScheduleItem, but with onItemClick in
                // slot 2 (256) and pi3 built with 3 instead of 2.
                boolean invalid = (dirty2 & 0x380) == 256 | composer.changedInstance(link);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == ga2.a) {
                    remembered = new pi3(onItemClick, link, 3);
                    composer.p0(remembered);
                }
                clickModifier = androidx.compose.foundation.b.d(companion, false, null, null, (Function0) remembered, 15);
                composer.endReplaceGroup();
            } else {
                composer.f0(1835954081);
                composer.endReplaceGroup();
                clickModifier = companion;
            }
            // The click modifier wraps the whole column, hero block included.
            ku8 columnModifier = fullWidth.d(clickModifier);
            jv0 start = zj4.s;
            a32 columnPolicy = y22.a(s80.c, start, composer, 0);
            int hashCode = Long.hashCode(composer.T);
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
            a92 setLocalMap = ha6.i;
            py6.I(composer, localMap, setLocalMap);
            Integer hashKey = hashCode;
            a92 setCompositeKeyHash = ha6.k;
            py6.I(composer, hashKey, setCompositeKeyHash);
            py6.F(composer);
            a92 setModifier = ha6.h;
            py6.I(composer, materialized, setModifier);
            ku8 rowWidth = tzd.d(companion, 1.0F);
            ku8 rowModifier = o30.W(tzd.g(64.0F, 0.0F, 2, rowWidth), 16.0F, 8.0F);
            kv0 centerVertically = zj4.q;
            nac rowPolicy = mac.a(new o80(8.0F, true, new tz(21)), centerVertically, composer, 54);
            int rowHash = Long.hashCode(composer.T);
            oia rowLocalMap = composer.l();
            ku8 rowMaterialized = n8b.F(composer, rowModifier);
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            py6.I(composer, rowPolicy, setMeasurePolicy);
            py6.I(composer, rowLocalMap, setLocalMap);
            n92.l(rowHash, composer, setCompositeKeyHash, composer);
            py6.I(composer, rowMaterialized, setModifier);
            // isAdultVerified moves from slot 1 (0x70) up 6 bits to slot 3 (0x1c00). 0x6000 fills
            // both bits of the isFinished slot, so renderTitleRow treats the constant false as
            // fixed and never compares it.
            renderTitleRow(item.thumbnailUrl, title, item.grade, isAdultVerified, false, null, composer,
                    dirty2 << 6 & 0x1c00 | 0x6000);
            q07 weight = new q07(1.0F, true);
            a32 textPolicy = y22.a(new o80(4.0F, true, new tz(21)), start, composer, 6);
            int textHash = Long.hashCode(composer.T);
            oia textLocalMap = composer.l();
            ku8 textMaterialized = n8b.F(composer, weight);
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            py6.I(composer, textPolicy, setMeasurePolicy);
            py6.I(composer, textLocalMap, setLocalMap);
            n92.l(textHash, composer, setCompositeKeyHash, composer);
            py6.I(composer, textMaterialized, setModifier);
            yfe colorsLocal = SharedConfig.config;
            ScheduleComposeHelper.StatusText(0, ((ThemeColors) composer.j(colorsLocal)).textColor, composer, null, title);
            nac infoRowPolicy = mac.a(new o80(4.0F, true, new tz(21)), centerVertically, composer, 54);
            int infoRowHash = Long.hashCode(composer.T);
            oia infoRowLocalMap = composer.l();
            ku8 infoRowMaterialized = n8b.F(composer, companion);
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            py6.I(composer, infoRowPolicy, setMeasurePolicy);
            py6.I(composer, infoRowLocalMap, setLocalMap);
            n92.l(infoRowHash, composer, setCompositeKeyHash, composer);
            py6.I(composer, infoRowMaterialized, setModifier);
            String timeText = formatTime(item.startTime);
            yfe typographyLocal = TypographyLocals.typographyLocal;
            txe timeStyle = ((AppTypography) composer.j(typographyLocal)).captionText;
            // Unlike renderScheduleItem, nothing here dims: the time uses buttonColor, and the
            // separator and type label use textColor at 0.5F.
            pwe.b(timeText, null, ((ThemeColors) composer.j(colorsLocal)).buttonColor, 0L, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, timeStyle, composer, 0, 0, 131066);
            g61.a(b7a.N(sib.r(tzd.k(companion, 2.0F), w9c.a), w12.b(0.5F, ((ThemeColors) composer.j(colorsLocal)).textColor),
                    b7a.e), composer, 0);
            String typeLabel = contentTypeLabel(item.contentType);
            txe typeStyle = ((AppTypography) composer.j(typographyLocal)).captionMediumText;
            pwe.b(typeLabel, null, w12.b(0.5F, ((ThemeColors) composer.j(colorsLocal)).textColor), 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, typeStyle, composer, 0, 0, 131066);
            composer.endNode();
            composer.endNode();
            // The LiveBadge goes into the top row after the text column, just before that row is
            // closed.
            ScheduleComposeHelper.LiveBadge(null, 0.0F, 0.0F, null, composer, 0, 15);
            composer.endNode();
            String heroImageUrl = item.heroImageUrl;
            // A LIVE_HERO row reached through isOnAir without a hero image shows only the top row.
            if (heroImageUrl != null && !bie.E(heroImageUrl)) {
                composer.f0(-549847535);
                // Hero frame: full width with o30.Z padding, clipped with w9c.b(8.0F) and outlined
                // at 1.0F in textColor at 0.1F, then passed through st7.C with a fixed factor.
                ku8 heroModifier = st7.C(oc3.t(sib.r(o30.Z(tzd.d(companion, 1.0F), 16.0F, 0.0F, 16.0F, 12.0F, 2),
                        w9c.b(8.0F)), 1.0F, w12.b(0.1F, ((ThemeColors) composer.j(colorsLocal)).textColor), w9c.b(8.0F)),
                        1.7722772F, false);
                w98 heroPolicy = g61.d(zj4.g, false);
                int heroHash = Long.hashCode(composer.T);
                oia heroLocalMap = composer.l();
                ku8 heroMaterialized = n8b.F(composer, heroModifier);
                composer.j0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.s0();
                }
                py6.I(composer, heroPolicy, setMeasurePolicy);
                py6.I(composer, heroLocalMap, setLocalMap);
                n92.l(heroHash, composer, setCompositeKeyHash, composer);
                py6.I(composer, heroMaterialized, setModifier);
                // b47.b loads heroImageUrl at full width; LiveIndicator is aligned to zj4.m with
                // o30.Z values 15.0F and 11.0F.
                b47.b(item.heroImageUrl, null, tzd.d(companion, 1.0F), null, null, tj2.a, 0.0F, composer, 1573296, 4024);
                lv0 bottomStart = zj4.m;
                ScheduleIcons.LiveIndicator(o30.Z(t61.a.a(companion, bottomStart), 15.0F, 0.0F, 0.0F, 11.0F, 6), false, 0L,
                        0.0F, null, composer, 0, 30);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.f0(-548942273);
                composer.endReplaceGroup();
            }
            composer.endNode();
            usedModifier = companion;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        rtb scope = composer.u();
        if (scope != null) {
            // This lo5 receives item, isAdultVerified, onItemClick, the used modifier and changed,
            // with final argument 6; renderReserveButton builds lo5 with a different argument
            // order.
            scope.d = new lo5(item, isAdultVerified, onItemClick, usedModifier, changed, 6);
        }
    }

    /**
     * Draws a placeholder bar filled with textColor at factor 0.06F, used for every bar of the
     * skeleton screens. thickness is the value passed to w9c.b before sib.r, and bit 2 of defaults
     * replaces it with 6.0F.
     */
    public static final void renderDivider(ku8 modifier, float thickness, Composer composer, int changed, int defaults) {
        composer.h0(-1696089686);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With defaults & 2 set, the thickness slot is marked fixed (0x30) and never compared.
        // Example: renderDivider(m, 0.0F, composer, 6, 2) ignores the 0.0F and uses 6.0F, while
        // renderDivider(m, 8.0F, composer, 54, 0) keeps 8.0F.
        int thicknessDefault = defaults & 2;
        if (thicknessDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.c(thickness) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            // The default is applied only inside the running branch, so a skipped call hands the
            // caller's thickness to the umc restart.
            if (thicknessDefault != 0) {
                thickness = 6.0F;
            }
            g61.a(b7a.N(sib.r(modifier, w9c.b(thickness)), w12.b(0.06F, ((ThemeColors) composer.j(SharedConfig.config)).textColor),
                    b7a.e), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        rtb scope = composer.u();
        if (scope != null) {
            scope.d = new umc(thickness, changed, defaults, modifier);
        }
    }

    /**
     * Draws the thumbnail box sized 84.0F by 48.0F. Inside it come the title text placed at zj4.k,
     * the image from imageUrl after it, an accent overlay at 0.5F for finished rows, and, for
     * GRADE_19 content before adult verification, a dark overlay with an AdultIcon. The modifier
     * slot is filled with 0x30000, so the modifier is never compared.
     */
    public static final void renderTitleRow(String imageUrl, String title, ContentGrade grade, boolean isAdultVerified,
            boolean isFinished, ku8 modifier, Composer composer, int changed) {
        composer.h0(-545267720);
        int dirty;
        // Each slot is compared only when the caller left it empty, so callers can forward states
        // they already know; grade is compared by its ordinal.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(imageUrl) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(grade.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(isAdultVerified) ? 2048 : 1024;
        }
        int dirty2 = ((changed & 0x6000) == 0 ? dirty | (composer.g(isFinished) ? 16384 : 8192) : dirty) | 0x30000;
        ku8 usedModifier;
        // 0x12493 against 74898 needs slots 0 to 4 unchanged, plus the modifier bit 0x10000, which
        // is always set.
        if (composer.shouldExecute((0x12493 & dirty2) != 74898, dirty2 & 1)) {
            hu8 companion = hu8.a;
            // Thumbnail frame: a background of textColor at 0.1F behind a 1.2F outline of the same
            // color, both using w9c.b(8.0F).
            ku8 thumbnailBase = sib.r(tzd.e(tzd.p(companion, 84.0F), 48.0F), w9c.b(8.0F));
            yfe colorsLocal = SharedConfig.config;
            long backgroundColor = w12.b(0.1F, ((ThemeColors) composer.j(colorsLocal)).textColor);
            cw1 rectangle = b7a.e;
            ku8 thumbnailModifier = oc3.t(b7a.N(thumbnailBase, backgroundColor, rectangle), 1.2F,
                    w12.b(0.1F, ((ThemeColors) composer.j(colorsLocal)).textColor), w9c.b(8.0F));
            lv0 topStart = zj4.g;
            w98 boxPolicy = g61.d(topStart, false);
            int hashCode = Long.hashCode(composer.T);
            oia localMap = composer.l();
            ku8 materialized = n8b.F(composer, thumbnailModifier);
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
            py6.I(composer, boxPolicy, setMeasurePolicy);
            a92 setLocalMap = ha6.i;
            py6.I(composer, localMap, setLocalMap);
            Integer hashKey = hashCode;
            a92 setCompositeKeyHash = ha6.k;
            py6.I(composer, hashKey, setCompositeKeyHash);
            py6.F(composer);
            a92 setModifier = ha6.h;
            py6.I(composer, materialized, setModifier);
            txe titleStyle = ((AppTypography) composer.j(TypographyLocals.typographyLocal)).thumbnailText;
            long titleColor = w12.b(0.5F, ((ThemeColors) composer.j(colorsLocal)).textColor);
            lv0 center = zj4.k;
            t61 boxScope = t61.a;
            ku8 titleModifier = o30.X(6.0F, 0.0F, 2, boxScope.a(companion, center));
            fte textAlign = new fte(3);
            usedModifier = companion;
            // The title goes first with its slot taken from dirty2 >> 3 & 0xe; the image follows
            // with imageUrl's slot bits (dirty2 & 0xe) forwarded to b47.b.
            pwe.b(title, titleModifier, titleColor, 0L, null, null, 0L, null, textAlign, 0L, 2, false, 2, 0, null, titleStyle,
                    composer, dirty2 >> 3 & 0xe, 24960, 109560);
            b47.b(imageUrl, null, tzd.e(tzd.d(usedModifier, 1.0F), 48.0F), null, null, tj2.a, 0.0F, composer,
                    dirty2 & 0xe | 0x1801b0, 4024);
            // Finished rows lay accent at factor 0.5F over the full-width, 48.0F-high area.
            if (isFinished) {
                composer.f0(-878841073);
                g61.a(b7a.N(tzd.e(tzd.d(usedModifier, 1.0F), 48.0F), w12.b(0.5F, ((ThemeColors) composer.j(colorsLocal)).accent),
                        rectangle), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.f0(-878636380);
                composer.endReplaceGroup();
            }
            // 성인 인증 전에는 19세 콘텐츠 썸네일을 가리고 아이콘을 표시
            if (!isAdultVerified && grade == ContentGrade.GRADE_19) {
                composer.f0(-878497748);
                // The adult overlay covers the same 48.0F area, and AdultIcon then sits in its own
                // box aligned to zj4.i with 4.0F from o30.V.
                g61.a(b7a.N(tzd.e(tzd.d(usedModifier, 1.0F), 48.0F), mc0.c(2571453765L), rectangle), composer, 6);
                ku8 iconBoxModifier = o30.V(boxScope.a(usedModifier, zj4.i), 4.0F);
                w98 iconBoxPolicy = g61.d(topStart, false);
                int iconBoxHash = Long.hashCode(composer.T);
                oia iconBoxLocalMap = composer.l();
                ku8 iconBoxMaterialized = n8b.F(composer, iconBoxModifier);
                composer.j0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.s0();
                }
                py6.I(composer, iconBoxPolicy, setMeasurePolicy);
                py6.I(composer, iconBoxLocalMap, setLocalMap);
                n92.l(iconBoxHash, composer, setCompositeKeyHash, composer);
                py6.I(composer, iconBoxMaterialized, setModifier);
                ScheduleIcons.AdultIcon(6, 2, composer, tzd.k(usedModifier, 16.0F), null);
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.f0(-878105660);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        rtb scope = composer.u();
        if (scope != null) {
            // pp5 carries all six values and changed; the modifier is the companion after a full
            // run and the caller's after a skip.
            scope.d = new pp5(imageUrl, title, grade, isAdultVerified, isFinished, usedModifier, changed);
        }
    }

    /**
     * Draws a team's score in a box of tzd.p width 48.0F. The box stays empty when the score is
     * null or the status is PREV or CANCEL. renderMatchCard calls it twice with the teams swapped,
     * so each side is judged against the other.
     */
    public static final void renderTeamScore(TeamInfo team, TeamInfo opponent, SportsStatus status, ku8 modifier,
            Composer composer, int changed) {
        composer.h0(711354823);
        // 0xc00 fills the modifier slot; skipping needs team, opponent and status to be unchanged.
        int dirty = changed | (composer.h(team) ? 4 : 2) | (composer.h(opponent) ? 32 : 16)
                | (composer.changed(status.ordinal()) ? 256 : 128) | 0xc00;
        ku8 usedModifier;
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            hu8 companion = hu8.a;
            ku8 boxModifier = o30.X(4.0F, 0.0F, 2, tzd.p(companion, 48.0F));
            w98 boxPolicy = g61.d(zj4.k, false);
            int hashCode = Long.hashCode(composer.T);
            oia localMap = composer.l();
            ku8 materialized = n8b.F(composer, boxModifier);
            aa2.N.getClass();
            composer.j0();
            if (composer.S) {
                composer.k(fz6.n0);
            } else {
                composer.s0();
            }
            py6.I(composer, boxPolicy, ha6.j);
            py6.I(composer, localMap, ha6.i);
            py6.I(composer, hashCode, ha6.k);
            py6.F(composer);
            py6.I(composer, materialized, ha6.h);
            Integer score = team.score;
            if (score != null && status != SportsStatus.PREV) {
                SportsStatus cancelStatus = SportsStatus.CANCEL;
                if (status != cancelStatus) {
                    composer.f0(1262967931);
                    // 끝난 경기에서 진 팀의 점수는 흐리게 표시
                    boolean dimmed = !(status != SportsStatus.END && status != SportsStatus.SUSPENDED && status != cancelStatus
                            || team.isWin || !opponent.isWin);
                    String scoreText = String.valueOf(score.intValue());
                    txe scoreStyle = ((AppTypography) composer.j(TypographyLocals.typographyLocal)).scoreText;
                    long scoreColor;
                    // dimmed is true only when the status is END or SUSPENDED (CANCEL never
                    // reaches here), team.isWin is false and opponent.isWin is true. Example: END
                    // with team.isWin false and opponent.isWin true draws textColor at 0.4F. A tie
                    // with both false, or any NOW match, keeps subtleText.
                    if (dimmed) {
                        composer.f0(-2037460641);
                        scoreColor = w12.b(0.4F, ((ThemeColors) composer.j(SharedConfig.config)).textColor);
                    } else {
                        composer.f0(-2037459372);
                        scoreColor = ((ThemeColors) composer.j(SharedConfig.config)).subtleText;
                    }
                    composer.endReplaceGroup();
                    usedModifier = companion;
                    pwe.b(scoreText, null, scoreColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, scoreStyle,
                            composer, 0, 0, 131066);
                    composer.endReplaceGroup();
                } else {
                    usedModifier = companion;
                    composer.f0(1263300437);
                    composer.endReplaceGroup();
                }
            } else {
                usedModifier = companion;
                composer.f0(1263300437);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        rtb scope = composer.u();
        if (scope != null) {
            // clc receives both teams, status, the used modifier and changed, with final argument
            // 1.
            scope.d = new clc(team, opponent, status, usedModifier, changed, 1);
        }
    }

    /**
     * Draws one match card: a full-width box whose row holds away info, away score, the status
     * column, home score and home info, plus an optional badge icon. When either team is isMyTeam,
     * the row is painted with a gradient from r38.C tinted on that team's side. The row is
     * clickable only when game.isClickable() holds.
     */
    public static final void renderMatchCard(SportsInfo game, Function1 onGameClick, Composer composer, int changed) {
        SportsStatus status = game.status;
        TeamInfo homeTeam = game.home;
        TeamInfo awayTeam = game.away;
        // Gradient stop positions, held as Float objects because each stop is a Pair.
        Float stopEnd = 1.0F;
        Float stopMid = 0.5F;
        Float stopStart = 0.0F;
        composer.h0(1917915427);
        int dirty = (composer.h(game) ? 4 : 2) | changed;
        int dirty2 = (composer.h(onGameClick) ? 32 : 16) | dirty;
        if (composer.shouldExecute((dirty2 & 0x13) != 18, dirty2 & 1)) {
            BadgeType badge = game.broadcastLabel;
            boolean awayIsMyTeam = awayTeam.isMyTeam;
            String colorHex;
            // When both teams are marked isMyTeam, away wins: its colorHex is used and its side of
            // the gradient is tinted.
            if (awayIsMyTeam) {
                colorHex = awayTeam.colorHex;
            } else if (homeTeam.isMyTeam) {
                colorHex = homeTeam.colorHex;
            } else {
                colorHex = null;
            }
            hb7 background;
            if (!awayIsMyTeam && !homeTeam.isMyTeam) {
                background = null;
            } else {
                long teamColor;
                if (colorHex != null) {
                    // "#RRGGBB" 또는 "#AARRGGBB" 형식의 팀 컬러를 읽는다
                    Object parsed;
                    try {
                        x6c.a resultCompanion = x6c.b;
                        // The hex is parsed before its length is checked. Anything Long.parseLong
                        // rejects, including input too long for a long, lands in the catch. A
                        // parsable length other than 6 or 8 yields null. Example: after bie.J, the
                        // six digits 12AB34 become 0xFF12AB34 through the OR, while eight digits
                        // are used as given, leading byte included.
                        String hex = bie.J(colorHex, "#");
                        long value = Long.parseLong(hex, CharsKt.checkRadix(16));
                        int length = hex.length();
                        if (length != 6) {
                            if (length != 8) {
                                parsed = null;
                            } else {
                                long color = mc0.c(value);
                                parsed = new w12(color);
                            }
                        } else {
                            long color = mc0.c(value | 0xff000000L);
                            parsed = new w12(color);
                        }
                    } catch (Throwable error) {
                        // Any Throwable is wrapped in w6c, which the next line treats like null,
                        // so an unreadable color falls back to colorFallback instead of escaping.
                        x6c.a resultCompanion = x6c.b;
                        parsed = new w6c(error);
                    }
                    w12 parsedColor = (w12) (parsed instanceof w6c ? null : parsed);
                    if (parsedColor != null) {
                        teamColor = parsedColor.a;
                    } else {
                        teamColor = MatchScheduleUi.colorFallback;
                    }
                } else {
                    teamColor = MatchScheduleUi.colorFallback;
                }
                // Both tints use the factor 0.3F, one from teamColor and one from w12.e, so only
                // the team's side carries its color.
                long teamTint = w12.b(0.3F, teamColor);
                long plainTint = w12.b(0.3F, w12.e);
                // The away team is tinted at stop 0.0F and the home team at stop 1.0F; the middle
                // stop 0.5F and the opposite end always use plainTint.
                if (awayTeam.isMyTeam) {
                    Pair[] stops = new Pair[3];
                    w12 first = new w12(teamTint);
                    stops[0] = new Pair<>(stopStart, first);
                    w12 middle = new w12(plainTint);
                    stops[1] = new Pair<>(stopMid, middle);
                    w12 last = new w12(plainTint);
                    stops[2] = new Pair<>(stopEnd, last);
                    background = r38.C(stops);
                } else {
                    Pair[] stops = new Pair[3];
                    w12 first = new w12(plainTint);
                    stops[0] = new Pair<>(stopStart, first);
                    w12 middle = new w12(plainTint);
                    stops[1] = new Pair<>(stopMid, middle);
                    w12 last = new w12(teamTint);
                    stops[2] = new Pair<>(stopEnd, last);
                    background = r38.C(stops);
                }
            }
            hu8 companion = hu8.a;
            ku8 fullWidth = tzd.d(companion, 1.0F);
            w98 boxPolicy = g61.d(zj4.g, false);
            int hashCode = Long.hashCode(composer.T);
            oia localMap = composer.l();
            ku8 materialized = n8b.F(composer, fullWidth);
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
            py6.I(composer, boxPolicy, setMeasurePolicy);
            a92 setLocalMap = ha6.i;
            py6.I(composer, localMap, setLocalMap);
            Integer hashKey = hashCode;
            a92 setCompositeKeyHash = ha6.k;
            py6.I(composer, hashKey, setCompositeKeyHash);
            py6.F(composer);
            a92 setModifier = ha6.h;
            py6.I(composer, materialized, setModifier);
            // A null background leaves the row without a brush; otherwise b7a.M applies it before
            // the click handler.
            ku8 rowBase = tzd.d(companion, 1.0F).d(background != null ? b7a.M(companion, background, null, 6) : companion);
            ku8 clickModifier;
            if (game.isClickable()) {
                composer.f0(354757818);
                // The tua lambda is rebuilt when onGameClick's slot reads changed (32), when
                // composer.h(game) reports a change, or when the remembered value is still ga2.a.
                boolean invalid = (dirty2 & 0x70) == 32 | composer.h(game);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == ga2.a) {
                    remembered = new tua(13, onGameClick, game);
                    composer.p0(remembered);
                }
                clickModifier = androidx.compose.foundation.b.d(companion, false, null, null, (Function0) remembered, 15);
                composer.endReplaceGroup();
            } else {
                composer.f0(354759537);
                composer.endReplaceGroup();
                clickModifier = companion;
            }
            ku8 rowModifier = o30.V(rowBase.d(clickModifier), 12.0F);
            kv0 centerVertically = zj4.q;
            nac rowPolicy = mac.a(s80.a, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.T);
            oia rowLocalMap = composer.l();
            ku8 rowMaterialized = n8b.F(composer, rowModifier);
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            py6.I(composer, rowPolicy, setMeasurePolicy);
            py6.I(composer, rowLocalMap, setLocalMap);
            n92.l(rowHash, composer, setCompositeKeyHash, composer);
            py6.I(composer, rowMaterialized, setModifier);
            // Away comes first in the row and home last. Both team blocks get oac.a(companion,
            // 1.0F), and the status column gets tzd.p with 62.0F.
            renderTeamInfo(awayTeam, oac.a(companion, 1.0F), composer, 0);
            renderTeamScore(awayTeam, homeTeam, status, null, composer, 0);
            // game's slot bits (dirty2 & 0xe) are forwarded, and 0x30 marks the modifier slot
            // fixed, since renderMatchStatus does not compare the modifier itself.
            renderMatchStatus(game, tzd.p(companion, 62.0F), composer, dirty2 & 0xe | 0x30);
            renderTeamScore(homeTeam, awayTeam, status, null, composer, 0);
            renderTeamInfo(homeTeam, oac.a(companion, 1.0F), composer, 0);
            composer.endNode();
            // The badge is added to the outer box after the row node is closed, not inside the
            // row, and placed with t61.a.a at zj4.h.
            if (badge != BadgeType.NONE) {
                composer.f0(-1886778926);
                lv0 topEnd = zj4.h;
                renderStatusIcon(badge, t61.a.a(companion, topEnd), composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.f0(-1886618439);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        rtb scope = composer.u();
        if (scope != null) {
            // tj8 is shared with renderMatchStatus and renderTeamInfo, each passing its own final
            // argument (16, 17, 18).
            scope.d = new tj8(game, onGameClick, changed, 16);
        }
    }

    /**
     * Draws the center column of a match card with 2.0F spacing. For NOW it shows a LiveBadge,
     * progress text in highlightColor and the stadium. For PREV it shows the start time with a
     * fixed suffix in restColor and the stadium. For every other status it shows a fixed status
     * text in secondaryText and the stadium. The stadium text always uses selectedText.
     */
    public static final void renderMatchStatus(SportsInfo game, ku8 modifier, Composer composer, int changed) {
        String stadium = game.stadium;
        composer.h0(2082831181);
        // Only game is compared; renderMatchCard marks the modifier slot fixed with 0x30.
        int dirty = changed | (composer.h(game) ? 4 : 2);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            jv0 centerHorizontally = zj4.t;
            a32 columnPolicy = y22.a(new o80(2.0F, true, new tz(21)), centerHorizontally, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            oia localMap = composer.l();
            ku8 materialized = n8b.F(composer, modifier);
            aa2.N.getClass();
            composer.j0();
            if (composer.S) {
                composer.k(fz6.n0);
            } else {
                composer.s0();
            }
            py6.I(composer, columnPolicy, ha6.j);
            py6.I(composer, localMap, ha6.i);
            py6.I(composer, hashCode, ha6.k);
            py6.F(composer);
            py6.I(composer, materialized, ha6.h);
            SportsStatus status = game.status;
            if (status == SportsStatus.NOW) {
                composer.f0(1176038063);
                yfe typographyLocal = TypographyLocals.typographyLocal;
                ScheduleComposeHelper.LiveBadge(null, 30.8F, 14.0F, ((AppTypography) composer.j(typographyLocal)).badgeText,
                        composer, 432, 1);
                Integer inning = game.inning;
                String quarter = game.quarter;
                String progress;
                // An inning takes precedence over a quarter. Example: inning 7 with TOP becomes
                // the number, a fixed suffix and the TOP label, all passed through bie.Y; a null
                // topBottom contributes an empty label.
                if (inning != null) {
                    TopBottom half = game.topBottom;
                    String halfLabel;
                    if (half == null) {
                        halfLabel = "";
                    } else if (half == TopBottom.TOP) {
                        halfLabel = "\ucd08";
                    } else if (half == TopBottom.BOTTOM) {
                        halfLabel = "\ub9d0";
                    } else {
                        // A TopBottom value other than TOP, BOTTOM and null calls le1.h() and
                        // returns at once.
                        le1.h();
                        return;
                    }
                    progress = bie.Y(inning + "\ud68c " + halfLabel).toString();
                } else {
                    // Without an inning, a quarter goes through bie.J(quarter, "Q") and gets a
                    // fixed suffix; with neither an inning nor a quarter, a fixed label is used.
                    progress = quarter != null ? bie.J(quarter, "Q").concat("\ucffc\ud130") : "\uc9c4\ud589\uc911";
                }
                txe progressStyle = ((AppTypography) composer.j(typographyLocal)).captionText;
                yfe colorsLocal = SharedConfig.config;
                pwe.b(progress, null, ((ThemeColors) composer.j(colorsLocal)).highlightColor, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, progressStyle, composer, 0, 0, 131066);
                txe stadiumStyle = ((AppTypography) composer.j(typographyLocal)).captionText;
                pwe.b(stadium, null, ((ThemeColors) composer.j(colorsLocal)).selectedText, 0L, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, stadiumStyle, composer, 0, 24960, 110586);
                composer.endReplaceGroup();
            } else if (status == SportsStatus.PREV) {
                composer.f0(1176712933);
                // For a dateTime of 0 or less, formatTime gives an empty string, leaving only the
                // suffix, which starts with a space.
                String startText = formatTime(game.dateTime).concat(" \uc608\uc815");
                yfe typographyLocal = TypographyLocals.typographyLocal;
                txe startStyle = ((AppTypography) composer.j(typographyLocal)).captionText;
                yfe colorsLocal = SharedConfig.config;
                pwe.b(startText, null, ((ThemeColors) composer.j(colorsLocal)).restColor, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, startStyle, composer, 0, 0, 131066);
                txe stadiumStyle = ((AppTypography) composer.j(typographyLocal)).captionText;
                pwe.b(stadium, null, ((ThemeColors) composer.j(colorsLocal)).selectedText, 0L, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, stadiumStyle, composer, 0, 24960, 110586);
                composer.endReplaceGroup();
            } else {
                composer.f0(1177279055);
                // Ordinals 3 and 4 each get their own text, and every other ordinal that reaches
                // this branch shares the third one.
                int ordinal = status.ordinal();
                String statusText = ordinal != 3 ? ordinal != 4 ? "\uacbd\uae30 \uc885\ub8cc" : "\uacbd\uae30 \ucde8\uc18c"
                        : "\uacbd\uae30 \uc911\ub2e8";
                yfe typographyLocal = TypographyLocals.typographyLocal;
                txe statusStyle = ((AppTypography) composer.j(typographyLocal)).captionText;
                yfe colorsLocal = SharedConfig.config;
                pwe.b(statusText, null, ((ThemeColors) composer.j(colorsLocal)).secondaryText, 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, statusStyle, composer, 0, 0, 131066);
                txe stadiumStyle = ((AppTypography) composer.j(typographyLocal)).captionText;
                pwe.b(stadium, null, ((ThemeColors) composer.j(colorsLocal)).selectedText, 0L, null, null, 0L, null, null, 0L, 2,
                        false, 1, 0, null, stadiumStyle, composer, 0, 24960, 110586);
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        rtb scope = composer.u();
        if (scope != null) {
            scope.d = new tj8(game, modifier, changed, 17);
        }
    }

    /**
     * Draws a team column: the logo from logoUrl in a 60.0F tzd.k box clipped with w9c.a, then the
     * name in subtleText with captionText style. renderMatchCard gives each call oac.a(companion,
     * 1.0F) as its modifier.
     */
    public static final void renderTeamInfo(TeamInfo team, ku8 modifier, Composer composer, int changed) {
        composer.h0(979522718);
        // The slots are team and modifier; both must read unchanged to skip.
        int dirty = changed | (composer.h(team) ? 4 : 2) | (composer.changedInstance(modifier) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            jv0 centerHorizontally = zj4.t;
            a32 columnPolicy = y22.a(new o80(2.0F, true, new tz(21)), centerHorizontally, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            oia localMap = composer.l();
            ku8 materialized = n8b.F(composer, modifier);
            aa2.N.getClass();
            composer.j0();
            if (composer.S) {
                composer.k(fz6.n0);
            } else {
                composer.s0();
            }
            py6.I(composer, columnPolicy, ha6.j);
            py6.I(composer, localMap, ha6.i);
            py6.I(composer, hashCode, ha6.k);
            py6.F(composer);
            py6.I(composer, materialized, ha6.h);
            String logoUrl = team.logoUrl;
            hu8 companion = hu8.a;
            b47.b(logoUrl, null, sib.r(tzd.k(companion, 60.0F), w9c.a), null, null, tj2.b, 0.0F, composer, 1572912, 4024);
            String name = team.name;
            txe nameStyle = ((AppTypography) composer.j(TypographyLocals.typographyLocal)).captionText;
            long nameColor = ((ThemeColors) composer.j(SharedConfig.config)).subtleText;
            pwe.b(name, sib.l(companion), nameColor, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, nameStyle,
                    composer, 48, 24960, 110584);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        rtb scope = composer.u();
        if (scope != null) {
            // tj8 receives team, modifier and changed, with final argument 18.
            scope.d = new tj8(team, modifier, changed, 18);
        }
    }

    /**
     * Draws the placeholder for one team column, mirroring renderTeamInfo. It stacks a tzd.k 48.0F
     * block with thickness 24.0F above a 48.0F by 14.0F bar that uses the default 6.0F, spaced
     * 10.0F apart.
     */
    public static final void renderLoadingRow(ku8 modifier, Composer composer, int changed) {
        composer.h0(-316971763);
        int dirty = (composer.changedInstance(modifier) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            jv0 centerHorizontally = zj4.t;
            a32 columnPolicy = y22.a(new o80(10.0F, true, new tz(21)), centerHorizontally, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            oia localMap = composer.l();
            ku8 materialized = n8b.F(composer, modifier);
            aa2.N.getClass();
            composer.j0();
            if (composer.S) {
                composer.k(fz6.n0);
            } else {
                composer.s0();
            }
            py6.I(composer, columnPolicy, ha6.j);
            py6.I(composer, localMap, ha6.i);
            py6.I(composer, hashCode, ha6.k);
            py6.F(composer);
            py6.I(composer, materialized, ha6.h);
            hu8 companion = hu8.a;
            // changed 54 marks both slots of this call fixed, and defaults 0 keeps 24.0F. The next
            // call uses defaults 2, so its 0.0F becomes 6.0F.
            renderDivider(tzd.k(companion, 48.0F), 24.0F, composer, 54, 0);
            renderDivider(tzd.e(tzd.p(companion, 48.0F), 14.0F), 0.0F, composer, 6, 2);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        rtb scope = composer.u();
        if (scope != null) {
            scope.d = new glc(modifier, changed, 2);
        }
    }

    /**
     * Draws a reserve button: title text in restColor over a restColor fill at factor 0.05F,
     * inside a box built from tzd.e with 32.0F and clipped with w9c.b(51.0F). enabled and onClick
     * both go to the click modifier.
     */
    public static final void renderReserveButton(String title, boolean enabled, Function0 onClick, ku8 modifier, Composer composer,
            int changed) {
        composer.h0(1873738051);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(enabled) ? 32 : 16;
        }
        // onClick is compared only when the caller left slot 2 empty; 0xc00 marks the modifier
        // slot fixed.
        int dirty2 = ((changed & 0x180) == 0 ? dirty | (composer.h(onClick) ? 256 : 128) : dirty) | 0xc00;
        ku8 usedModifier;
        if (composer.shouldExecute((dirty2 & 0x493) != 1170, dirty2 & 1)) {
            hu8 companion = hu8.a;
            ku8 shapeModifier = sib.r(tzd.e(companion, 32.0F), w9c.b(51.0F));
            yfe colorsLocal = SharedConfig.config;
            // The click handler receives enabled as its second argument, and o30.X adds 8.0F
            // around the filled, clickable shape.
            ku8 buttonModifier = o30.X(8.0F, 0.0F, 2,
                    androidx.compose.foundation.b.d(b7a.N(shapeModifier, w12.b(0.05F, ((ThemeColors) composer.j(colorsLocal)).restColor),
                            b7a.e), enabled, null, null, onClick, 14));
            w98 boxPolicy = g61.d(zj4.k, false);
            int hashCode = Long.hashCode(composer.T);
            oia localMap = composer.l();
            ku8 materialized = n8b.F(composer, buttonModifier);
            aa2.N.getClass();
            composer.j0();
            if (composer.S) {
                composer.k(fz6.n0);
            } else {
                composer.s0();
            }
            py6.I(composer, boxPolicy, ha6.j);
            py6.I(composer, localMap, ha6.i);
            py6.I(composer, hashCode, ha6.k);
            py6.F(composer);
            py6.I(composer, materialized, ha6.h);
            txe textStyle = ((AppTypography) composer.j(TypographyLocals.typographyLocal)).captionText;
            // The title's slot bits (dirty2 & 0xe) are forwarded to pwe.b.
            pwe.b(title, null, ((ThemeColors) composer.j(colorsLocal)).restColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, textStyle, composer, dirty2 & 0xe, 0, 131066);
            composer.endNode();
            usedModifier = companion;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        rtb scope = composer.u();
        if (scope != null) {
            // lo5 is built here with final argument 7 and its arguments in a different order from
            // the one in renderItemDetail.
            scope.d = new lo5(changed, 7, title, onClick, usedModifier, enabled);
        }
    }

    /**
     * Draws the empty-day message over the full area. An icon chosen by channel comes first, then
     * one of two fixed messages chosen by channel.hasGames(), with xy6.k blocks of 46.0F, 12.0F
     * and 54.0F around them.
     */
    public static final void renderEmptyState(ItemId channel, Composer composer, int changed) {
        composer.h0(-518610873);
        // A null channel is compared as ordinal -1.
        int dirty = changed | (composer.changed(channel == null ? -1 : channel.ordinal()) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            an4 fillMaxSize = tzd.c;
            jv0 centerHorizontally = zj4.t;
            a32 columnPolicy = y22.a(s80.c, centerHorizontally, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            oia localMap = composer.l();
            ku8 materialized = n8b.F(composer, fillMaxSize);
            aa2.N.getClass();
            composer.j0();
            if (composer.S) {
                composer.k(fz6.n0);
            } else {
                composer.s0();
            }
            py6.I(composer, columnPolicy, ha6.j);
            py6.I(composer, localMap, ha6.i);
            py6.I(composer, hashCode, ha6.k);
            py6.F(composer);
            py6.I(composer, materialized, ha6.h);
            hu8 companion = hu8.a;
            xy6.k(composer, c32.a(companion, 46.0F));
            // KBO and KBL have their own empty icons; null and every other channel use the
            // contents icon.
            int iconRes = channel == ItemId.KBO ? R.drawable.ic_schedule_empty_kbo
                    : channel == ItemId.KBL ? R.drawable.ic_schedule_empty_kbl : R.drawable.ic_schedule_empty_contents;
            t51.j(v17.Q(iconRes, composer, 0), null, tzd.k(companion, 56.0F), null, null, 0.0F, null, composer, 440, 120);
            xy6.k(composer, tzd.e(companion, 12.0F));
            // A null channel takes the second message without calling hasGames().
            String message = channel != null && channel.hasGames() ? "\uacbd\uae30\uac00 \uc5c6\ub294 \ub0a0\uc774\uc5d0\uc694"
                    : "\ud3b8\uc131\uc774 \uc5c6\ub294 \ub0a0\uc774\uc5d0\uc694";
            txe messageStyle = ((AppTypography) composer.j(TypographyLocals.typographyLocal)).bodyText;
            pwe.b(message, null, ((ThemeColors) composer.j(SharedConfig.config)).secondaryText, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 131066);
            xy6.k(composer, c32.a(companion, 54.0F));
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        rtb scope = composer.u();
        if (scope != null) {
            scope.d = new zs8(channel, changed, 24);
        }
    }

    /**
     * Draws the error state: a 76.0F icon, a fixed title, a fixed message and a full-width retry
     * button whose click calls onRetryClick. Only onRetryClick is compared.
     */
    public static final void renderErrorState(Function0 onRetryClick, Composer composer, int changed) {
        composer.h0(1580774495);
        int dirty = changed | (composer.h(onRetryClick) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            // The column fills its space via tzd.c, gets 34.0F from o30.Z, and arranges its
            // children with s80.e and zj4.t.
            ku8 columnModifier = o30.Z(tzd.c, 0.0F, 0.0F, 0.0F, 34.0F, 7);
            jv0 centerHorizontally = zj4.t;
            a32 columnPolicy = y22.a(s80.e, centerHorizontally, composer, 54);
            int hashCode = Long.hashCode(composer.T);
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
            a92 setLocalMap = ha6.i;
            py6.I(composer, localMap, setLocalMap);
            Integer hashKey = hashCode;
            a92 setCompositeKeyHash = ha6.k;
            py6.I(composer, hashKey, setCompositeKeyHash);
            py6.F(composer);
            a92 setModifier = ha6.h;
            py6.I(composer, materialized, setModifier);
            cea errorIcon = v17.Q(R.drawable.ic_schedule_error, composer, 0);
            hu8 companion = hu8.a;
            t51.j(errorIcon, null, tzd.k(companion, 76.0F), null, null, 0.0F, null, composer, 440, 120);
            xy6.k(composer, tzd.e(companion, 24.0F));
            yfe typographyLocal = TypographyLocals.typographyLocal;
            txe titleStyle = ((AppTypography) composer.j(typographyLocal)).titleText;
            yfe colorsLocal = SharedConfig.config;
            pwe.b("\uc77c\uc2dc\uc801\uc778 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc5b4\uc694", null,
                    ((ThemeColors) composer.j(colorsLocal)).textColor, 0L, null, null, 0L, null, new fte(3), 0L, 0, false, 0, 0,
                    null, titleStyle, composer, 6, 0, 130042);
            xy6.k(composer, tzd.e(companion, 8.0F));
            txe messageStyle = ((AppTypography) composer.j(typographyLocal)).text16Regular;
            pwe.b("\ub124\ud2b8\uc6cc\ud06c \uc5f0\uacb0 \uc0c1\ud0dc\ub97c \ud655\uc778\ud558\uac70\ub098,\n\uc7a0\uc2dc \ud6c4 \ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc138\uc694.",
                    null, ((ThemeColors) composer.j(colorsLocal)).selectedText, 0L, null, null, 0L, null, new fte(3), 0L, 0,
                    false, 0, 0, null, messageStyle, composer, 6, 0, 130042);
            xy6.k(composer, tzd.e(companion, 24.0F));
            // The retry button gets o30.X with 48.0F, tzd.e with 52.0F and a clip of
            // w9c.b(100.0F), is filled with highlightColor, and takes the click handler last. Its
            // label uses accent with emphasisText.
            ku8 buttonModifier = androidx.compose.foundation.b.d(b7a.N(sib.r(tzd.e(o30.X(48.0F, 0.0F, 2, tzd.d(companion, 1.0F)),
                    52.0F), w9c.b(100.0F)), ((ThemeColors) composer.j(colorsLocal)).highlightColor, b7a.e), false, null, null,
                    onRetryClick, 15);
            w98 boxPolicy = g61.d(zj4.k, false);
            int boxHash = Long.hashCode(composer.T);
            oia boxLocalMap = composer.l();
            ku8 boxMaterialized = n8b.F(composer, buttonModifier);
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            py6.I(composer, boxPolicy, setMeasurePolicy);
            py6.I(composer, boxLocalMap, setLocalMap);
            n92.l(boxHash, composer, setCompositeKeyHash, composer);
            py6.I(composer, boxMaterialized, setModifier);
            txe buttonStyle = ((AppTypography) composer.j(typographyLocal)).emphasisText;
            pwe.b("\uc0c8\ub85c\uace0\uce68", null, ((ThemeColors) composer.j(colorsLocal)).accent, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, buttonStyle, composer, 6, 0, 131066);
            composer.endNode();
            // Two endNode calls close the button box and then the outer column.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        rtb scope = composer.u();
        if (scope != null) {
            // kj2 receives onRetryClick and changed, with final argument 7.
            scope.d = new kj2(onRetryClick, changed, 7);
        }
    }

    /**
     * Hands state.uiStateFlow and state.configFlow to y30.I and remembers a holder created once
     * with false. All of these, with topPadding, isSports and a constant 0.0F, go to a pmc content
     * lambda that b7a.c renders at full width.
     */
    public static final void renderCollapsible(TemperatureConverter state, ku8 modifier, float topPadding, boolean isSports,
            Composer composer, int changed, int defaults) {
        composer.h0(85507570);
        // Slot layout: state in slot 0, modifier in slot 1 (always fixed through 0x30), slot 2
        // compared against the constant 0.0F unless defaults bit 4 is set, topPadding in slot 3
        // and isSports in slot 4. defaults bit 8 resets topPadding to 0.0F, and bit 0x10 resets
        // isSports to false.
        int dirty = (composer.changedInstance(state) ? 4 : 2) | changed;
        int dirty2 = dirty | 0x30;
        if ((defaults & 4) != 0) {
            dirty2 = dirty | 0x1b0;
        } else if ((changed & 0x180) == 0) {
            dirty2 |= composer.c(0.0F) ? 256 : 128;
        }
        int paddingDefault = defaults & 8;
        if (paddingDefault != 0) {
            dirty2 |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty2 |= composer.c(topPadding) ? 2048 : 1024;
        }
        int sportsDefault = defaults & 0x10;
        if (sportsDefault != 0) {
            dirty2 |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty2 |= composer.g(isSports) ? 16384 : 8192;
        }
        ku8 usedModifier;
        if (composer.shouldExecute((dirty2 & 0x2493) != 9362, dirty2 & 1)) {
            // The defaults are applied only when the body runs, so a skipped pass hands the
            // caller's values to the restart.
            if (paddingDefault != 0) {
                topPadding = 0.0F;
            }
            if (sportsDefault != 0) {
                isSports = false;
            }
            r59 uiState = y30.I(state.uiStateFlow, composer, 0);
            r59 config = y30.I(state.configFlow, composer, 0);
            // The holder is built from androidx.compose.runtime.d.j(Boolean.FALSE) only while the
            // remembered value is ga2.a; later passes reuse it, so its value carries over between
            // recompositions.
            Object remembered = composer.rememberedValue();
            if (remembered == ga2.a) {
                remembered = androidx.compose.runtime.d.j(Boolean.FALSE);
                composer.p0(remembered);
            }
            r59 dropdownExpanded = (r59) remembered;
            hu8 companion = hu8.a;
            b7a.c(tzd.d(companion, 1.0F), null, false,
                    n60.U(-68818212, new pmc(0.0F, uiState, state, isSports, topPadding, dropdownExpanded, config), composer),
                    composer, 3072, 6);
            usedModifier = companion;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        rtb scope = composer.u();
        if (scope != null) {
            // smc carries state, the used modifier, topPadding, isSports, changed and defaults.
            scope.d = new smc(state, usedModifier, topPadding, isSports, changed, defaults);
        }
    }

    /**
     * Draws the whole loading screen: a header bar of 120.0F by 20.0F, a row of seven 52.0F-high
     * date placeholders with thickness 8.0F, then renderLoadingSkeleton for the list body.
     */
    public static final void renderPlaceholderScreen(int changed, Composer composer, boolean isSports) {
        composer.h0(-1040683672);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(isSports) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            an4 fillMaxSize = tzd.c;
            a32 columnPolicy = y22.a(s80.c, zj4.s, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            oia localMap = composer.l();
            ku8 materialized = n8b.F(composer, fillMaxSize);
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
            a92 setLocalMap = ha6.i;
            py6.I(composer, localMap, setLocalMap);
            Integer hashKey = hashCode;
            a92 setCompositeKeyHash = ha6.k;
            py6.I(composer, hashKey, setCompositeKeyHash);
            py6.F(composer);
            a92 setModifier = ha6.h;
            py6.I(composer, materialized, setModifier);
            hu8 companion = hu8.a;
            ku8 headerModifier = o30.Z(tzd.d(companion, 1.0F), 0.0F, 12.0F, 0.0F, 8.0F, 5);
            w98 headerPolicy = g61.d(zj4.k, false);
            int headerHash = Long.hashCode(composer.T);
            oia headerLocalMap = composer.l();
            ku8 headerMaterialized = n8b.F(composer, headerModifier);
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            py6.I(composer, headerPolicy, setMeasurePolicy);
            py6.I(composer, headerLocalMap, setLocalMap);
            n92.l(headerHash, composer, setCompositeKeyHash, composer);
            py6.I(composer, headerMaterialized, setModifier);
            renderDivider(tzd.e(tzd.p(companion, 120.0F), 20.0F), 0.0F, composer, 6, 2);
            composer.endNode();
            ku8 datesModifier = o30.W(tzd.d(companion, 1.0F), 16.0F, 12.0F);
            nac datesPolicy = mac.a(new o80(6.0F, true, new tz(21)), zj4.p, composer, 6);
            int datesHash = Long.hashCode(composer.T);
            oia datesLocalMap = composer.l();
            ku8 datesMaterialized = n8b.F(composer, datesModifier);
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            py6.I(composer, datesPolicy, setMeasurePolicy);
            py6.I(composer, datesLocalMap, setLocalMap);
            n92.l(datesHash, composer, setCompositeKeyHash, composer);
            py6.I(composer, datesMaterialized, setModifier);
            composer.f0(-1223213723);
            // Seven date placeholders, each given q07(1.0F, true) like the real date cells in
            // renderDateList.
            for (int day = 0; day < 7; day++) {
                renderDivider(tzd.e(new q07(1.0F, true), 52.0F), 8.0F, composer, 48, 0);
            }
            composer.endReplaceGroup();
            composer.endNode();
            // dirty & 0xe forwards the state of isSports, so renderLoadingSkeleton skips its own
            // comparison.
            renderLoadingSkeleton(dirty & 0xe, composer, isSports);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        rtb scope = composer.u();
        if (scope != null) {
            // fzb receives changed, the constant 2 and isSports.
            scope.d = new fzb(changed, 2, isSports);
        }
    }

    /**
     * Draws the date strip. A full-width box holds a row of renderDateCell entries 6.0F apart and
     * a 1.0F-high line aligned to zj4.n in textColor at 0.05F. An empty list draws nothing.
     */
    public static final void renderDateList(List dates, int selectedIndex, ItemId channel, Function1 onDateSelected,
            Composer composer, int changed) {
        composer.h0(673227215);
        int dirty = changed | (composer.changedInstance(dates) ? 4 : 2) | (composer.changed(selectedIndex) ? 32 : 16)
                | (composer.changed(channel == null ? -1 : channel.ordinal()) ? 256 : 128) | (composer.h(onDateSelected) ? 2048 : 1024);
        rtb scope;
        qmc restart;
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // The empty check comes before any node is opened; the restart is stored with final
            // argument 0 and the function returns.
            if (dates.isEmpty()) {
                scope = composer.u();
                if (scope != null) {
                    restart = new qmc(dates, selectedIndex, channel, onDateSelected, changed, 0);
                    scope.d = restart;
                    return;
                }
                return;
            }
            hu8 companion = hu8.a;
            ku8 fullWidth = tzd.d(companion, 1.0F);
            w98 boxPolicy = g61.d(zj4.g, false);
            int hashCode = Long.hashCode(composer.T);
            oia localMap = composer.l();
            ku8 materialized = n8b.F(composer, fullWidth);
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
            py6.I(composer, boxPolicy, setMeasurePolicy);
            a92 setLocalMap = ha6.i;
            py6.I(composer, localMap, setLocalMap);
            Integer hashKey = hashCode;
            a92 setCompositeKeyHash = ha6.k;
            py6.I(composer, hashKey, setCompositeKeyHash);
            py6.F(composer);
            a92 setModifier = ha6.h;
            py6.I(composer, materialized, setModifier);
            ku8 rowModifier = o30.W(tzd.d(companion, 1.0F), 16.0F, 12.0F);
            nac rowPolicy = mac.a(new o80(6.0F, true, new tz(21)), zj4.p, composer, 6);
            int rowHash = Long.hashCode(composer.T);
            oia rowLocalMap = composer.l();
            ku8 rowMaterialized = n8b.F(composer, rowModifier);
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            py6.I(composer, rowPolicy, setMeasurePolicy);
            py6.I(composer, rowLocalMap, setLocalMap);
            n92.l(rowHash, composer, setCompositeKeyHash, composer);
            py6.I(composer, rowMaterialized, setModifier);
            composer.f0(1407684344);
            Iterator iterator = dates.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // index goes negative only if the count passes Integer.MAX_VALUE; that case calls
                // n12.o() and throws.
                if (index < 0) {
                    n12.o();
                    throw null;
                }
                DateItem date = (DateItem) next;
                // Selection is by position, so a selectedIndex of -1 or past the end selects no
                // cell, and equal DateItems at different positions are still told apart.
                boolean selected = index == selectedIndex;
                // Each date's tua lambda is rebuilt when onDateSelected's slot reads changed
                // (2048), when composer.h(date) reports a change, or when the remembered value is
                // still ga2.a.
                boolean invalid = (dirty & 0x1c00) == 2048 | composer.h(date);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == ga2.a) {
                    remembered = new tua(11, onDateSelected, date);
                    composer.p0(remembered);
                }
                // dirty & 0x380 forwards the channel slot, which is slot 2 in both functions;
                // renderDateCell compares the other slots itself.
                renderDateCell(date, selected, channel, (Function0) remembered, new q07(1.0F, true), composer, dirty & 0x380);
                index = nextIndex;
            }
            composer.endReplaceGroup();
            composer.endNode();
            lv0 bottomCenter = zj4.n;
            g61.a(b7a.N(tzd.e(tzd.d(t61.a.a(companion, bottomCenter), 1.0F), 1.0F),
                    w12.b(0.05F, ((ThemeColors) composer.j(SharedConfig.config)).textColor), b7a.e), composer, 0);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.u();
        if (scope == null) {
            return;
        }
        // The normal exit stores a qmc restart with final argument 1.
        restart = new qmc(dates, selectedIndex, channel, onDateSelected, changed, 1);
        scope.d = restart;
    }

    /**
     * Draws the channel heading: a fixed prefix, then the channel name in its accent from
     * resolveAccentColor. When there is more than one tab, a 16.0F down arrow follows, whose d67.K
     * value is 180.0F while expanded and 0.0F otherwise. The heading row is clickable only with
     * more than one tab, and its click runs an xk2 lambda built from onExpandedChange and
     * expanded.
     */
    public static final void renderChannelDropdown(ItemId channel, List tabs, boolean expanded, Function1 onExpandedChange,
            ku8 modifier, float topPadding, Composer composer, int changed) {
        composer.h0(-403358388);
        // Compared slots are channel (null as -1), tabs, expanded, and topPadding in slot 5.
        // onExpandedChange (slot 3) and modifier (slot 4) are not compared here, so the skip
        // pattern 74898 also needs their lower bits from the caller's changed.
        int dirty = changed | (composer.changed(channel == null ? -1 : channel.ordinal()) ? 4 : 2) | (composer.changedInstance(tabs) ? 32 : 16)
                | (composer.g(expanded) ? 256 : 128) | (composer.c(topPadding) ? 131072 : 65536);
        if (composer.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            // The caller's modifier is widened with tzd.d, then o30.Z receives topPadding and
            // 4.0F.
            ku8 boxModifier = o30.Z(tzd.d(modifier, 1.0F), 0.0F, topPadding, 0.0F, 4.0F, 5);
            w98 boxPolicy = g61.d(zj4.k, false);
            int hashCode = Long.hashCode(composer.T);
            oia localMap = composer.l();
            ku8 materialized = n8b.F(composer, boxModifier);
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
            py6.I(composer, boxPolicy, setMeasurePolicy);
            a92 setLocalMap = ha6.i;
            py6.I(composer, localMap, setLocalMap);
            Integer hashKey = hashCode;
            a92 setCompositeKeyHash = ha6.k;
            py6.I(composer, hashKey, setCompositeKeyHash);
            py6.F(composer);
            a92 setModifier = ha6.h;
            py6.I(composer, materialized, setModifier);
            v9c shape = w9c.b(8.0F);
            hu8 companion = hu8.a;
            ku8 clipped = sib.r(companion, shape);
            boolean hasChoices = tabs.size() > 1;
            // The xk2 lambda is rebuilt only when expanded's slot reads changed (256) or the
            // remembered value is still ga2.a.
            boolean invalid = (dirty & 0x380) == 256;
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ga2.a) {
                remembered = new xk2(onExpandedChange, expanded, 2);
                composer.p0(remembered);
            }
            ku8 rowModifier = o30.W(androidx.compose.foundation.b.d(clipped, hasChoices, null, null, (Function0) remembered, 14),
                    8.0F, 4.0F);
            kv0 centerVertically = zj4.q;
            nac rowPolicy = mac.a(s80.a, centerVertically, composer, 48);
            int rowHash = Long.hashCode(composer.T);
            oia rowLocalMap = composer.l();
            ku8 rowMaterialized = n8b.F(composer, rowModifier);
            composer.j0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.s0();
            }
            py6.I(composer, rowPolicy, setMeasurePolicy);
            py6.I(composer, rowLocalMap, setLocalMap);
            n92.l(rowHash, composer, setCompositeKeyHash, composer);
            py6.I(composer, rowMaterialized, setModifier);
            yfe typographyLocal = TypographyLocals.typographyLocal;
            txe prefixStyle = ((AppTypography) composer.j(typographyLocal)).emphasisText;
            yfe colorsLocal = SharedConfig.config;
            pwe.b("\uc774\ubc88\uc8fc ", null, ((ThemeColors) composer.j(colorsLocal)).textColor, 0L, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, prefixStyle, composer, 6, 0, 131066);
            // Uses the same name mapping as renderChannelChip, with null falling to the default
            // name.
            String typeName = channel == ItemId.KBO ? "KBO" : channel == ItemId.KBL ? "KBL" : "\ucf58\ud150\uce20";
            txe typeStyle = ((AppTypography) composer.j(typographyLocal)).emphasisText;
            pwe.b(typeName, null, resolveAccentColor(channel, composer), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, typeStyle, composer, 0, 0, 131066);
            if (tabs.size() > 1) {
                composer.f0(436290583);
                xy6.k(composer, tzd.p(companion, 2.0F));
                cea arrowIcon = v17.Q(R.drawable.ic_arrow_down, composer, 0);
                long tint = ((ThemeColors) composer.j(colorsLocal)).textColor;
                nx0 colorFilter = new nx0(tint, 5);
                t51.j(arrowIcon, null, d67.K(tzd.k(companion, 16.0F), expanded ? 180.0F : 0.0F), null, null, 0.0F, colorFilter,
                        composer, 56, 56);
                composer.endReplaceGroup();
            } else {
                composer.f0(436822016);
                composer.endReplaceGroup();
            }
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        rtb scope = composer.u();
        if (scope != null) {
            // rmc carries every argument and changed.
            scope.d = new rmc(channel, tabs, expanded, onExpandedChange, modifier, topPadding, changed);
        }
    }

    /**
     * Draws a column of channel rows, one renderChannelChip per tab, on a surface sized with
     * matchCardHeight. The surface gets an xy6.K layer with 20.0F and w12.b colors at 0.5F, and an
     * accent fill clipped with w9c.b(20.0F).
     */
    public static final void renderChannelTabs(ItemId channel, List tabs, Function1 onTabSelected, ku8 modifier, Composer composer,
            int changed) {
        a92 setModifier = ha6.h;
        a92 setCompositeKeyHash = ha6.k;
        a92 setLocalMap = ha6.i;
        a92 setMeasurePolicy = ha6.j;
        composer.h0(-582489812);
        int dirty = changed | (composer.changed(channel == null ? -1 : channel.ordinal()) ? 4 : 2) | (composer.changedInstance(tabs) ? 32 : 16)
                | (composer.h(onTabSelected) ? 256 : 128) | (composer.changedInstance(modifier) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // The only read of matchCardHeight in this class.
            ku8 sized = tzd.p(modifier, matchCardHeight);
            v9c shape = w9c.b(20.0F);
            long black = w12.b;
            ku8 columnModifier = o30.X(0.0F, 8.0F, 1,
                    b7a.N(xy6.K(sized, 20.0F, shape, w12.b(0.5F, black), w12.b(0.5F, black), 4),
                            ((ThemeColors) composer.j(SharedConfig.config)).accent, w9c.b(20.0F)));
            a32 columnPolicy = y22.a(s80.c, zj4.s, composer, 0);
            int hashCode = Long.hashCode(composer.T);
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
            py6.I(composer, localMap, setLocalMap);
            py6.I(composer, hashCode, setCompositeKeyHash);
            py6.F(composer);
            py6.I(composer, materialized, setModifier);
            composer.f0(1351614970);
            // tabs is cast to List<ScheduleTypeTab>, so an element of any other type throws
            // ClassCastException when reached.
            for (ScheduleTypeTab tab : (List<ScheduleTypeTab>) tabs) {
                ku8 itemModifier = o30.W(hu8.a, 4.0F, 2.0F);
                w98 itemPolicy = g61.d(zj4.g, false);
                int itemHash = Long.hashCode(composer.T);
                oia itemLocalMap = composer.l();
                ku8 itemMaterialized = n8b.F(composer, itemModifier);
                aa2.N.getClass();
                composer.j0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.s0();
                }
                py6.I(composer, itemPolicy, setMeasurePolicy);
                py6.I(composer, itemLocalMap, setLocalMap);
                py6.I(composer, itemHash, setCompositeKeyHash);
                py6.F(composer);
                py6.I(composer, itemMaterialized, setModifier);
                // A tab is selected when its type equals channel, so several tabs with the same
                // type are all checked.
                boolean selected = tab.type == channel;
                // Each tab's tua lambda is rebuilt when onTabSelected's slot reads changed (256),
                // when composer.h(tab) reports a change, or when the remembered value is still
                // ga2.a.
                boolean invalid = (dirty & 0x380) == 256 | composer.h(tab);
                Object remembered = composer.rememberedValue();
                if (invalid || remembered == ga2.a) {
                    remembered = new tua(12, onTabSelected, tab);
                    composer.p0(remembered);
                }
                // changed 0 makes renderChannelChip compare every argument itself.
                renderChannelChip(tab, selected, (Function0) remembered, composer, 0);
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        rtb scope = composer.u();
        if (scope != null) {
            // zja receives the four arguments and changed, with final argument 6.
            scope.d = new zja((Object) channel, (Object) tabs, (Object) onTabSelected, (Object) modifier, changed, 6);
        }
    }

    /**
     * Maps a channel to its accent: KBO gets the theme primaryColor, KBL the static colorLiveRed,
     * and anything else, null included, the theme buttonColor. Each branch opens and closes its
     * own keyed group, even the KBL one that reads no composition local.
     */
    public static final long resolveAccentColor(ItemId channel, Composer composer) {
        if (channel != ItemId.KBO) {
            if (channel != ItemId.KBL) {
                composer.f0(2141009338);
                long color = ((ThemeColors) composer.j(SharedConfig.config)).buttonColor;
                composer.endReplaceGroup();
                return color;
            }
            composer.f0(2141007910);
            composer.endReplaceGroup();
            return colorLiveRed;
        }
        composer.f0(2141006722);
        long primary = ((ThemeColors) composer.j(SharedConfig.config)).primaryColor;
        composer.endReplaceGroup();
        return primary;
    }

    // 끝자리가 HHmmss인 시각 값에서 "HH:mm"을 만든다
    public static final String formatTime(long time) {
        // Zero and negative values give an empty string rather than a formatted time.
        if (time <= 0L) {
            return "";
        }
        Object[] args = new Object[2];
        // Only the two digit pairs above the last two digits are used, and higher digits are
        // dropped. Example: 1234567 gives hour 1234567 / 10000 % 100 = 23 and minute 12345 % 100 =
        // 45, so "23:45". Values are not range-checked, so 1296000 prints "29:60".
        long hour = time / 10000L % 100L;
        long minute = time / 100L % 100L;
        // String.format uses the default locale, so %02d follows that locale's digits.
        Locale locale = Locale.getDefault();
        args[0] = hour;
        args[1] = minute;
        return String.format(locale, "%02d:%02d", Arrays.copyOf(args, 2));
    }

    /**
     * Maps a ContentType by ordinal to a fixed label: ordinals 0, 1 and 2 each get their own text,
     * and ordinal 3 gets an empty string. renderScheduleItem and renderItemDetail show the result
     * after the time separator.
     */
    public static final String contentTypeLabel(ContentType contentType) {
        int ordinal = contentType.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal == 3) {
                        return "";
                    }
                    // Any other ordinal calls le1.h() and, if that returns, yields null.
                    le1.h();
                    return null;
                }
                return "\uc601\ud654";
            }
            return "\uc2dc\ub9ac\uc988";
        }
        return "\ub77c\uc774\ube0c";
    }
}
