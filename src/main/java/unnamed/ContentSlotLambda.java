/*
 * Draws one item of a section as a Compose slot. invoke receives an item, its index, a Composer
 * and change flags, and renderMode picks which card composable to emit. Each branch first folds
 * the per-argument change state into a dirty mask and skips its body when the compared arguments
 * are unchanged. Otherwise it builds a click callback kept in the composer's remembered slots,
 * rebuilt only when its inputs change. Most branches build a KeywordSearchEvent from section,
 * item, index and position for that callback, and modes 1, 6 and 7 fetch the item from
 * section.bandItemModels and pick a card by its runtime type.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ContentSlotLambda implements SlotRenderer {
    /**
     * Chooses the switch branch in invoke; values outside 0 to 7 fall to the default branch
     * alongside 8.
     */
    public final int renderMode;
    public final MultiBand section;
    /**
     * Fixed for the instance, unlike the index that arrives with each invoke call; both are passed
     * to createEvent and to the click lambdas.
     */
    public final int position;
    public final Function1 onItemClick;
    /**
     * Drives the card modifiers in every branch, the 332 versus 312 height in mode 5, the zero
     * padding in mode 0 and, negated, the expanded flag of shorts and VOD cards.
     */
    public final boolean compact;

    // Description of individual modes:
    //  0 - thumbnail image, padded when selected or not compact
    //  1 - live item looked up from the section
    //  2 - on-air live item
    //  3 - live item with its index
    //  4 - live ranking item with color
    //  5 - fixed height item
    //  6 - shorts / VOD card dispatch on the section's item type
    //  7 - VOD card dispatch on the section's item type
    //  8 - quick episode card item
    public ContentSlotLambda(int position, MultiBand section, Function1 onItemClick, boolean compact) {
        // This constructor always selects mode 8, which invoke handles in its default branch.
        this.renderMode = 8;
        this.compact = compact;
        this.onItemClick = onItemClick;
        this.section = section;
        this.position = position;
    }

    public ContentSlotLambda(MultiBand section, int position, Function1 onItemClick, boolean compact, int renderMode) {
        this.renderMode = renderMode;
        this.section = section;
        this.position = position;
        this.onItemClick = onItemClick;
        this.compact = compact;
    }

    /**
     * Fills the same fields as the previous constructor; only the order of the boolean and
     * callback parameters differs.
     */
    public ContentSlotLambda(MultiBand section, int position, boolean compact, Function1 onItemClick, int renderMode) {
        this.renderMode = renderMode;
        this.section = section;
        this.position = position;
        this.compact = compact;
        this.onItemClick = onItemClick;
    }

    /**
     * arg1 is the item index, arg3 the Composer and arg4 the incoming change flags. Modes 0, 2 to
     * 5 and 8 take the item from arg0 or arg2, while modes 1, 6 and 7 read it from
     * section.bandItemModels by index. Every branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4) {
        // rememberedValue returns this marker for a slot never written, so comparing against it
        // tells a first composition from a later one.
        EmptyMarker emptyMarker = ComposerEmpty.instance;
        switch (renderMode) {
            case 0: {
                CategoryProvider item = (CategoryProvider) arg0;
                int index = (Integer) arg1;
                boolean isSelected = (Boolean) arg2;
                Composer composer = (Composer) arg3;
                int changed = (Integer) arg4;
                int dirty;
                // When the caller left the item's bits (mask 6) unset, the item is compared here:
                // bit 8 in changed switches the check to changedInstance, and the result records 4
                // for changed or 2 for unchanged.
                if ((changed & 6) == 0) {
                    dirty = (((changed & 8) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 4 : 2) | changed;
                } else {
                    dirty = changed;
                }
                // Same pattern for the index slot: 32 if changed, 16 if not. isSelected below uses
                // 256 or 128.
                if ((changed & 0x30) == 0) {
                    dirty |= composer.changed(index) ? 32 : 16;
                }
                if ((changed & 0x180) == 0) {
                    dirty |= composer.changed(isSelected) ? 256 : 128;
                }
                // 0x493 is 1171, so the masked value equals 1170 only when bit 0 is clear and bits
                // 2, 16, 128 and 0x400 are all set. Example: index changed gives 32 instead of 16,
                // the values differ and the body runs. Bit 0 is passed as the force flag.
                if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
                    String thumbUrl = item.getData().thumbnailUrl;
                    boolean sectionChanged = composer.changedInstance(section);
                    // Non-short-circuit | makes every composer.changed call run on each pass,
                    // since those calls also record their values in the composer's slots;
                    // short-circuiting would shift later slots.
                    boolean invalid = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(item))
                            | sectionChanged
                            | ((dirty & 0x70) == 32);
                    invalid |= composer.changed(position);
                    invalid |= composer.changed(onItemClick);
                    Object onClick = composer.rememberedValue();
                    // The callback is rebuilt only when an input changed or on first composition;
                    // otherwise the same instance is reused so the clickable modifier sees a
                    // stable lambda.
                    if (invalid || onClick == emptyMarker) {
                        onClick = new ThumbnailClickLambda(section, item, index, position, onItemClick);
                        composer.updateRememberedValue(onClick);
                    }
                    // Remembered values are read in call order, so the three rememberedValue calls
                    // in this branch must stay in this sequence.
                    Function0 callback = (Function0) onClick;
                    Modifier clickable = androidx.compose.foundation.b.d(Modifier.Companion, false, null, null, callback, 15);
                    Object propertiesBlock = composer.rememberedValue();
                    // Created once with no keys: after the first composition the stored block is
                    // always reused.
                    if (propertiesBlock == emptyMarker) {
                        propertiesBlock = new ModifierBlockLambda(8);
                        composer.updateRememberedValue(propertiesBlock);
                    }
                    Modifier withProperties = ComposeClickableModifier.withProperties(clickable, (Function1) propertiesBlock);
                    Object extraBlock = composer.rememberedValue();
                    if (extraBlock == emptyMarker) {
                        extraBlock = new ModifierBlockLambda(9);
                        composer.updateRememberedValue(extraBlock);
                    }
                    // For example compact=true and isSelected=false give 0, while every other
                    // combination gives 12.
                    ImageComposables.image(
                            thumbUrl,
                            "thumbnail",
                            ViewUtils2.withBlock(withProperties, (Function1) extraBlock),
                            0.0F,
                            compact && !isSelected ? 0.0F : 12.0F,
                            composer,
                            48,
                            8
                    );
                } else {
                    // Skipping lets the composer keep the output from the previous composition for
                    // this group.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int index = (Integer) arg1;
                Composer composer = (Composer) arg3;
                int changed = (Integer) arg4;
                // Only the index slot is examined here; the item is looked up from the section
                // rather than taken from the arguments.
                if ((changed & 0x30) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                // 0x411 is 1041, so only bit 0, the index's unchanged flag 16 and 0x400 decide
                // whether the body is skipped.
                if (composer.shouldExecute((changed & 0x411) != 1040, changed & 1)) {
                    // The event is built before the type check, so it is created even when no card
                    // is drawn below.
                    KeywordSearchEvent event = ChannelUtils.createEvent(section, (TitledItem) section.bandItemModels.get(index), index, position);
                    TitledItem current = (TitledItem) section.bandItemModels.get(index);
                    if (current instanceof TitledLiveDataHolder) {
                        // Each branch opens a replace group with its own key, so switching an
                        // item's type replaces the old card instead of reusing its slots.
                        composer.startReplaceGroup(-1934707806);
                        TitledLiveDataHolder holder = (TitledLiveDataHolder) current;
                        Modifier modifier = AnimationUtils2.cardModifier(AnimationType.LIVE, compact);
                        boolean invalid = composer.changed(onItemClick) | composer.changedInstance(event);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == emptyMarker) {
                            onClick = new DeferredInvoker(onItemClick, event, 3);
                            composer.updateRememberedValue(onClick);
                        }
                        ComposeViewUtils.liveCard(holder, (Function0) onClick, modifier, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        // An empty group still keeps start and end calls paired when the item is
                        // not a live data holder.
                        composer.startReplaceGroup(-1934474810);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                int index = (Integer) arg1;
                TitledLiveDataHolder item = (TitledLiveDataHolder) arg2;
                Composer composer = (Composer) arg3;
                int changed = (Integer) arg4;
                int dirty;
                if ((changed & 0x30) == 0) {
                    dirty = changed | (composer.changed(index) ? 32 : 16);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x180) == 0) {
                    // Bit 0x200 picks changedInstance over changed for the item, which lives in
                    // the slot at bits 0x180.
                    dirty |= ((changed & 0x200) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 256 : 128;
                }
                // 0x491 is 1169 and 1168 leaves out bit 2, so arg0 is never compared: skipping
                // depends only on index, item, 0x400 and bit 0.
                if (composer.shouldExecute((dirty & 0x491) != 1168, dirty & 1)) {
                    KeywordSearchEvent event = ChannelUtils.createEvent(section, item, index, position);
                    Modifier modifier = AnimationUtils2.cardModifier(AnimationType.LIVE_ONAIR, compact);
                    boolean invalid = composer.changed(onItemClick) | composer.changedInstance(event);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == emptyMarker) {
                        onClick = new DeferredInvoker(onItemClick, event, 4);
                        composer.updateRememberedValue(onClick);
                    }
                    // Shifting moves the item's bits into the first-parameter slot of the callee:
                    // unchanged 128 >> 6 gives 2, changed 256 >> 6 gives 4.
                    ScreenContent.onAirCard(item, (Function0) onClick, modifier, false, composer, dirty >> 6 & 0xe, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                int index = (Integer) arg1;
                TitledLiveDataHolder item = (TitledLiveDataHolder) arg2;
                Composer composer = (Composer) arg3;
                int changed = (Integer) arg4;
                int dirty;
                if ((changed & 0x30) == 0) {
                    dirty = changed | (composer.changed(index) ? 32 : 16);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x180) == 0) {
                    dirty |= ((changed & 0x200) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 256 : 128;
                }
                if (composer.shouldExecute((dirty & 0x491) != 1168, dirty & 1)) {
                    KeywordSearchEvent event = ChannelUtils.createEvent(section, item, index, position);
                    Modifier modifier = AnimationUtils2.cardModifier(AnimationType.LIVE, compact);
                    boolean invalid = composer.changed(onItemClick) | composer.changedInstance(event);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == emptyMarker) {
                        onClick = new DeferredInvoker(onItemClick, event, 6);
                        composer.updateRememberedValue(onClick);
                    }
                    // The index keeps its slot (0x70) as the callee's second parameter while the
                    // item shifts into the first; & binds tighter than |.
                    LiveListCard.card(item, index, (Function0) onClick, modifier, composer, dirty & 0x70 | dirty >> 6 & 0xe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                int index = (Integer) arg1;
                TitledLiveDataHolder item = (TitledLiveDataHolder) arg2;
                Composer composer = (Composer) arg3;
                int changed = (Integer) arg4;
                int dirty;
                if ((changed & 0x30) == 0) {
                    dirty = changed | (composer.changed(index) ? 32 : 16);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x180) == 0) {
                    dirty |= ((changed & 0x200) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 256 : 128;
                }
                if (composer.shouldExecute((dirty & 0x491) != 1168, dirty & 1)) {
                    // The item's change state is taken from the dirty mask where possible: 256 in
                    // slot 0x380 means it changed, and only the unstable-flag case asks the
                    // composer again.
                    boolean invalid = composer.changedInstance(section)
                            | ((dirty & 0x380) == 256 || (dirty & 0x200) != 0 && composer.changedInstance(item));
                    // Kept aside both for the index-changed test (32) and for the flags handed to
                    // rankingCard.
                    int indexBits = dirty & 0x70;
                    invalid |= indexBits == 32;
                    invalid |= composer.changed(position);
                    invalid |= composer.changed(onItemClick);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == emptyMarker) {
                        onClick = new ItemClickLambda(section, item, index, position, onItemClick);
                        composer.updateRememberedValue(onClick);
                    }
                    HingeType.rankingCard(
                            item,
                            index,
                            (Function0) onClick,
                            AnimationUtils2.cardModifier(AnimationType.LIVE_RANKING_COLOR, compact),
                            composer,
                            dirty >> 6 & 0xe | indexBits
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                int index = (Integer) arg1;
                TitledLiveDataHolder item = (TitledLiveDataHolder) arg2;
                Composer composer = (Composer) arg3;
                int changed = (Integer) arg4;
                int dirty;
                if ((changed & 0x30) == 0) {
                    dirty = changed | (composer.changed(index) ? 32 : 16);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x180) == 0) {
                    dirty |= ((changed & 0x200) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 256 : 128;
                }
                if (composer.shouldExecute((dirty & 0x491) != 1168, dirty & 1)) {
                    KeywordSearchEvent event = ChannelUtils.createEvent(section, item, index, position);
                    // Example: compact=true gives 332, otherwise 312.
                    float height = compact ? 332.0F : 312.0F;
                    Modifier modifier = SizeModifiers.height(Modifier.Companion, height);
                    boolean invalid = composer.changed(onItemClick) | composer.changedInstance(event);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == emptyMarker) {
                        onClick = new DeferredInvoker(onItemClick, event, 7);
                        composer.updateRememberedValue(onClick);
                    }
                    ComposeUiUtils.popularCard(item, (Function0) onClick, modifier, composer, dirty >> 6 & 0xe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                int index = (Integer) arg1;
                Composer composer = (Composer) arg3;
                int changed = (Integer) arg4;
                if ((changed & 0x30) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((changed & 0x411) != 1040, changed & 1)) {
                    KeywordSearchEvent event = ChannelUtils.createEvent(section, (TitledItem) section.bandItemModels.get(index), index, position);
                    TitledItem cardItem = (TitledItem) section.bandItemModels.get(index);
                    // Shorts items are tested before TitledDataHolder, so an item matching both
                    // types gets the shorts card.
                    if (cardItem instanceof ShortsCardItem) {
                        composer.startReplaceGroup(1518739533);
                        VodData vodData = ((ShortsCardItem) cardItem).data;
                        String thumb = vodData.thumbnailUrl;
                        String title = vodData.title;
                        boolean expanded = !compact;
                        boolean hasSubtitle = vodData.hasSubtitle;
                        boolean invalid = composer.changed(onItemClick) | composer.changedInstance(event);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == emptyMarker) {
                            onClick = new DeferredInvoker(onItemClick, event, 10);
                            composer.updateRememberedValue(onClick);
                        }
                        ComposeHelpers.shortsCard(thumb, title, expanded, hasSubtitle, (Function0) onClick, composer, 0);
                        composer.endReplaceGroup();
                    } else if (cardItem instanceof TitledDataHolder) {
                        composer.startReplaceGroup(1518750960);
                        TitledDataHolder holder = (TitledDataHolder) cardItem;
                        String thumb = holder.getData().thumbnailUrl;
                        String title = holder.getData().title;
                        boolean expanded = !compact;
                        boolean hasSubtitle = holder.getData().hasSubtitle;
                        boolean invalid = composer.changed(onItemClick) | composer.changedInstance(event);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == emptyMarker) {
                            onClick = new DeferredInvoker(onItemClick, event, 11);
                            composer.updateRememberedValue(onClick);
                        }
                        // Items that are neither shorts nor titled data holders fall to the empty
                        // group below and draw nothing.
                        ComposeHelpers.vodCard(thumb, title, expanded, false, hasSubtitle, (Function0) onClick, composer, 0, 8);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1518761653);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                int index = (Integer) arg1;
                Composer composer = (Composer) arg3;
                int changed = (Integer) arg4;
                if ((changed & 0x30) == 0) {
                    changed |= composer.changed(index) ? 32 : 16;
                }
                if (composer.shouldExecute((changed & 0x411) != 1040, changed & 1)) {
                    KeywordSearchEvent event = ChannelUtils.createEvent(section, (TitledItem) section.bandItemModels.get(index), index, position);
                    TitledItem cardItem = (TitledItem) section.bandItemModels.get(index);
                    // Checks run in order, and TitledDataHolder comes last as the general
                    // fallback, so a more specific match always wins.
                    if (cardItem instanceof VodVerticalItem) {
                        composer.startReplaceGroup(-1043805137);
                        VodVerticalItem vertical = (VodVerticalItem) cardItem;
                        Modifier modifier = AnimationUtils2.cardModifier(AnimationType.VOD_VERTICAL, compact);
                        boolean invalid = composer.changed(onItemClick) | composer.changedInstance(event);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == emptyMarker) {
                            onClick = new DeferredInvoker(onItemClick, event, 12);
                            composer.updateRememberedValue(onClick);
                        }
                        // Only the index bits of the flags are passed on, matching index as the
                        // second parameter.
                        VodVerticalCard.card(vertical, index, (Function0) onClick, modifier, composer, changed & 0x70);
                        composer.endReplaceGroup();
                    } else if (cardItem instanceof VodHorizontalItem) {
                        composer.startReplaceGroup(-1043482923);
                        VodHorizontalItem horizontal = (VodHorizontalItem) cardItem;
                        Modifier modifier = AnimationUtils2.cardModifier(AnimationType.VOD_HORIZONTAL, compact);
                        boolean invalid = composer.changed(onItemClick) | composer.changedInstance(event);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == emptyMarker) {
                            onClick = new DeferredInvoker(onItemClick, event, 13);
                            composer.updateRememberedValue(onClick);
                        }
                        VodHorizontalCard.card(horizontal, (Function0) onClick, modifier, false, composer, 0, 8);
                        composer.endReplaceGroup();
                    } else if (cardItem instanceof VodOriginalItem) {
                        composer.startReplaceGroup(-1043194530);
                        VodOriginalItem original = (VodOriginalItem) cardItem;
                        Modifier modifier = AnimationUtils2.cardModifier(AnimationType.VOD_ORIGINAL, compact);
                        boolean invalid = composer.changed(onItemClick) | composer.changedInstance(event);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == emptyMarker) {
                            onClick = new DeferredInvoker(onItemClick, event, 14);
                            composer.updateRememberedValue(onClick);
                        }
                        VodOriginalCard.card(original, compact, (Function0) onClick, modifier, composer, 0);
                        composer.endReplaceGroup();
                    } else if (cardItem instanceof VodSummaryItem) {
                        composer.startReplaceGroup(-1042835023);
                        VodData vodData = ((VodSummaryItem) cardItem).data;
                        String code = vodData.code;
                        String title = vodData.title;
                        String thumb = vodData.thumbnailUrl;
                        ThumbnailSpec spec = ThumbnailSpec.create(
                                ImageUrlBuilder.build(vodData.imagePath, CodeTypes.fromCode(code), 1), false, false, 31732);
                        String numberLabel = vodData.numberLabel;
                        Integer parsedNumber;
                        int number;
                        // A missing or non-numeric label becomes 0; for example "12" yields 12 and
                        // "12a" yields 0.
                        if (numberLabel != null && (parsedNumber = kotlin.text.StringsKt.toIntOrNull(numberLabel)) != null) {
                            number = parsedNumber;
                        } else {
                            number = 0;
                        }
                        Integer total = vodData.totalValue;
                        // Null totals and current values default to 0, while limitValue is passed
                        // on as a possibly null Integer.
                        int totalValue = total != null ? total.intValue() : 0;
                        Integer current = vodData.currentValue;
                        int currentValue = current != null ? current.intValue() : 0;
                        Integer limit = vodData.limitValue;
                        Modifier modifier = AnimationUtils2.cardModifier(AnimationType.VOD_VERTICAL, compact);
                        boolean hasSubtitle = vodData.hasSubtitle;
                        boolean invalid = composer.changed(onItemClick) | composer.changedInstance(event);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == emptyMarker) {
                            onClick = new DeferredInvoker(onItemClick, event, 15);
                            composer.updateRememberedValue(onClick);
                        }
                        Function0 callback = (Function0) onClick;
                        // This uses the same keys as the first callback but occupies the next
                        // remembered slot, so both callbacks are stored and rebuilt independently.
                        boolean secondaryInvalid = composer.changed(onItemClick) | composer.changedInstance(event);
                        Object onSecondaryClick = composer.rememberedValue();
                        if (secondaryInvalid || onSecondaryClick == emptyMarker) {
                            onSecondaryClick = new DeferredInvoker(onItemClick, event, 16);
                            composer.updateRememberedValue(onSecondaryClick);
                        }
                        ButtonComposables.vodCard(code, title, thumb, spec, number, totalValue, currentValue, limit, compact,
                                callback, (Function0) onSecondaryClick, modifier, hasSubtitle, composer, 0, 0);
                        composer.endReplaceGroup();
                    } else if (cardItem instanceof TitledDataHolder) {
                        composer.startReplaceGroup(-1041846247);
                        TitledDataHolder holder = (TitledDataHolder) cardItem;
                        Modifier modifier = AnimationUtils2.cardModifier(AnimationType.VOD_VERTICAL, compact);
                        boolean invalid = composer.changed(onItemClick) | composer.changedInstance(event);
                        Object onClick = composer.rememberedValue();
                        if (invalid || onClick == emptyMarker) {
                            onClick = new DeferredInvoker(onItemClick, event, 17);
                            composer.updateRememberedValue(onClick);
                        }
                        VodItemCard.card(holder, (Function0) onClick, modifier, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        // Unknown item types draw nothing but still open and close a group.
                        composer.startReplaceGroup(520589474);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Handles mode 8 from the four-argument constructor and any renderMode value
                // outside 0 to 7.
                int index = (Integer) arg1;
                TitledDataHolder item = (TitledDataHolder) arg2;
                Composer composer = (Composer) arg3;
                int changed = (Integer) arg4;
                int dirty;
                if ((changed & 0x30) == 0) {
                    dirty = changed | (composer.changed(index) ? 32 : 16);
                } else {
                    dirty = changed;
                }
                if ((changed & 0x180) == 0) {
                    dirty |= ((changed & 0x200) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 256 : 128;
                }
                if (composer.shouldExecute((dirty & 0x491) != 1168, dirty & 1)) {
                    Modifier modifier = AnimationUtils2.cardModifier(AnimationType.VOD_QUICK_EPISODE, compact);
                    boolean clickChanged = composer.changed(onItemClick);
                    // The callback depends on onItemClick, section, item, index and position; item
                    // and index change state come from the dirty mask (256 and 32) where
                    // available.
                    boolean invalid = clickChanged | composer.changedInstance(section)
                            | ((dirty & 0x380) == 256 || (dirty & 0x200) != 0 && composer.changedInstance(item))
                            | ((dirty & 0x70) == 32);
                    invalid |= composer.changed(position);
                    Object onClick = composer.rememberedValue();
                    if (invalid || onClick == emptyMarker) {
                        onClick = new ItemClickLambda(onItemClick, section, item, index, position, 3);
                        composer.updateRememberedValue(onClick);
                    }
                    // The item's change bits move into the callee's first slot, for example 256 >>
                    // 6 & 0xe gives 4.
                    EpisodeCard.quickEpisodeCard(item, (Function0) onClick, modifier, composer, dirty >> 6 & 0xe);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
