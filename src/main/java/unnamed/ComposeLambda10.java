/*
 * Holds the bodies of several composable lambdas in one Function2, chosen by kind; each call gets
 * a Composer and an Integer of change bits and returns Unit. Kinds 0, 1 and 5 render one item of a
 * lazy layout by mapping a list-wide index into its entry. Kinds 2, 3, 4, 7 and 8 call a
 * composable directly with stored bits, and kind 6 drives AdCountdown from a MutableState. Kind 9
 * and every other kind build shorts pages from view-model flows. What index and payload mean
 * depends on kind, so the payload must match the class that branch casts it to.
 */
package unnamed;

import androidx.navigation3.runtime.NavEntry;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda10 implements Function2 {

public final int index;

public final int kind;

public final Object payload;

/**
 * Shortcut for kind 6: the MutableState is read on each run for the second AdCountdown argument.
 */
public ComposeLambda10(int index, MutableState payload){
        super();

        this.kind = 6;
        this.index=index;
        this.payload=payload;
        }


   /**
    * A payload whose type does not match the branch for kind makes invoke fail with
    * ClassCastException.
    */
   public ComposeLambda10(Object payload, int index, int kind  ) {
       super();
       this.kind=kind;
       this.payload = payload;
       this.index = index;


    }
    @Override
    public final Object invoke(Object composerObj, Object bitsObj) {

        if (kind==0){

            Composer composer = (Composer) composerObj;
            int bits = (Integer) bitsObj;
            // composer.shouldExecute gets whether the low two bits differ from 2, and bit 0. When
            // it returns false, endRestartGroup runs instead of the body; kinds 1, 5, 6, 9 and the
            // fallthrough use the same test.
            if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
                // getItem gives the ScopeEntry for this list-wide index, and subtracting its
                // startIndex makes the index local to that entry. For example, startIndex 5 and
                // index 7 give localIndex 2, which is passed with BoxScope.INSTANCE and bits 6.
                ScopeEntry entry = ((LazyContentHolder)payload).intervalContent.intervals.getItem(index);
                int localIndex = index - entry.startIndex;
                ((LazyItemFactory) entry.value).scope.invoke(BoxScope.INSTANCE, localIndex, composer, 6);
            } else {
                composer.endRestartGroup();
            }
            return Unit.INSTANCE;


        }

       if (kind==1){

           Composer composer = (Composer) composerObj;
           int bits = (Integer) bitsObj;
           if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
               int index = this.index;
               // Same mapping as kind 0, but the item lambda gets the holder's own scope and bits
               // 0.
               ScopeEntry entry = ((ItemHolder)payload).intervalContent.intervals.getItem(index);
               int localIndex = index - entry.startIndex;
               ((ItemSpec) entry.value).item.invoke(((ItemHolder)payload).scope, localIndex, composer, 0);
           } else {
               composer.endRestartGroup();
           }
           return Unit.INSTANCE;


        }

       if (kind==2){

           Composer composer = (Composer) composerObj;
           ((Integer) bitsObj).getClass();
           // Here index is not a position. With bit 0 forced on, it becomes the bits passed
           // through ComposeUtils2.interleaveBits, and the Integer argument is only dereferenced,
           // never used. Kinds 3, 4, 7 and 8 follow the same pattern.
           ChipRowComposables.RenderTalkLabel((TitledEvent) payload, composer, ComposeUtils2.interleaveBits(index | 1));
           return Unit.INSTANCE;


        }
       if (kind==3){

           Composer composer = (Composer) composerObj;
           ((Integer) bitsObj).intValue();
           ContentDividers.drawSeparator((ContentArgs)payload, composer, ComposeUtils2.interleaveBits(index | 1));
           return Unit.INSTANCE;


        }

        if (kind==4){

            Composer composer = (Composer) composerObj;
            ((Integer) bitsObj).getClass();

            ((NavEntry) payload).Content(composer, ComposeUtils2.interleaveBits(index | 1));

            return Unit.INSTANCE;

        }

        if (kind==5){

            Composer composer = (Composer) composerObj;
            int bits = (Integer) bitsObj;
            if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
                int itemIndex = this.index;
                // Kind 5 reads its entries through getSlots() and passes ItemMarker.INSTANCE as
                // the receiver; the index mapping matches kind 0.
                ScopeEntry entry =  ((LazyListItemProviderImpl) payload).intervalContent.getSlots().getItem(itemIndex);
                int localIndex = itemIndex - entry.startIndex;
                (((LazyItemEntry) entry.value).item).invoke(ItemMarker.INSTANCE,
                       localIndex, composer,
                        0);
            } else {
                composer.endRestartGroup();
            }
            return Unit.INSTANCE;



        }

        if (kind==6){

            Composer composer = (Composer) composerObj;
            int bits = (Integer) bitsObj;
            if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {

                // index is the first AdCountdown argument. The state value is unboxed from
                // Boolean, so a null value throws NullPointerException.
                MediaUtils.AdCountdown(index, (Boolean) ((MutableState)payload).getValue()  , composer, 0);

            } else {
                composer.endRestartGroup();
            }
            return Unit.INSTANCE;

        }

        if (kind==7){

            Composer composer = (Composer) composerObj;
            ((Integer) bitsObj).intValue();
            TvingUiHelper.PreReleaseCreatorsSection((List) payload, composer, ComposeUtils2.interleaveBits(
                    index | 1
            ));
            return Unit.INSTANCE;

        }

        if (kind==8){

            Composer composer = (Composer) composerObj;
            ((Integer) bitsObj).getClass();

            PurchaseHistoryScreens.PurchaseItemStatus((VodInfo2) payload, composer, ComposeUtils2.interleaveBits(index | 1));

            return Unit.INSTANCE;

        }
        if (kind==9){

            Composer composer = (Composer) composerObj;
            int bits = (Integer) bitsObj;
            if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {

                        ShortsChainItemFragment fragment = (ShortsChainItemFragment) payload;
                        int adCount = ((Number) androidx.compose.runtime.d.b(fragment.getShortsViewModel().adCountFlow, composer).getValue()).intValue();
                        int currentQuality = ((Number) androidx.compose.runtime.d.b(fragment.getPlayerViewModel().qualityFlow, composer).getValue()).intValue();
                        // shortsList and contentWithAds both come from contentsFlow: the first
                        // supplies the modulus and the second is indexed.
                        List shortsList = (List) androidx.compose.runtime.d.b(fragment.getShortsViewModel().contentsFlow, composer).getValue();

                        // Returning here keeps the modulo below from dividing by zero.
                        if (shortsList.isEmpty()) return Unit.INSTANCE;

                        List contentWithAds = (List) androidx.compose.runtime.d.b(fragment.getShortsViewModel().contentsFlow, composer).getValue();
                        int currentIndex = index;
                        // Wraps the page index into the list: with 4 items, index 10 gives 2.
                        int i = currentIndex % shortsList.size();
                        ShortsContent shortsContent = (ShortsContent) ListUtils2.getOrNull(i, contentWithAds);

                        if (shortsContent == null) return Unit.INSTANCE;

                        ComposeScript.Scaffold(null,
                                null,
                                null,
                                ComposeUiUtils.rememberCachedComposableLambda(107254159,new ShortsPageContent(fragment, shortsContent, adCount, currentIndex, currentQuality), composer),
                                composer,
                                3072);


            } else {
                composer.endRestartGroup();
            }
            return Unit.INSTANCE;

        }




            // Any kind outside 0 to 9 reaches this branch, which expects a ShortsItemFragment
            // payload.
            Composer composer = (Composer) composerObj;
            int bits = (Integer) bitsObj;
            if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
                ShortsItemFragment $newPageSize = (ShortsItemFragment) payload;

                Density density = (Density) composer.consume(ConfigKeys.localDensity);

                // 아이템 레이아웃 정보 및 드래그 오프셋 상태 초기화
                Object obj = composer.rememberedValue();
                // rememberedValue returns this empty sentinel on first composition. Each block
                // below creates its object only then and stores it, so later runs reuse the same
                // instance.
                ComposerSlotFactory key = Composer.Companion.getEmpty();
                if (obj == key) {
                    obj = androidx.compose.runtime.d.j(new ItemLayout(null, null, 0.0f, 15));
                    composer.updateRememberedValue(obj);
                }

                MutableState $dragSize = (MutableState) obj;

                Object object2 = composer.rememberedValue();
                if (object2 == key) {
                    object2 = androidx.compose.runtime.d.f(0.0f);
                    composer.updateRememberedValue(object2);
                }
                AnimatedOffsetState $newPageSize2 = (AnimatedOffsetState) object2;

                Object object3 = composer.rememberedValue();
                if (object3 == key) {
                    object3 = androidx.compose.runtime.d.j(null);
                    composer.updateRememberedValue(object3);
                }
                MutableState $direction = (MutableState) object3;

                // DragOffsetUpdater 초기화
                boolean isPast = composer.changed(density);
                Object object4 = composer.rememberedValue();
                if (isPast || object4 == key) {
                    object4 = new DragOffsetUpdater(density, $newPageSize2, $dragSize, $direction, 1);
                    composer.updateRememberedValue(object4);
                }

                Function2 function2 = (Function2) object4;

                // 주요 상태들 collect
                List contentWithAds = (List) androidx.compose.runtime.d.b($newPageSize.getListViewModel().contentsFlow, composer).getValue();
                int currentIndex = ((Number) androidx.compose.runtime.d.b($newPageSize.getListViewModel().currentIndexFlow, composer).getValue()).intValue();
                int targetIndex = ((Number) androidx.compose.runtime.d.b($newPageSize.getListViewModel().targetIndexFlow, composer).getValue()).intValue();

                // ScrollEffectTask 실행
                Integer key2 = Integer.valueOf(currentIndex);
                // The non-short-circuit | makes all three composer.changed calls run on every
                // pass. The task is rebuilt when any of the three values changes, while the effect
                // is keyed by currentIndex alone.
                boolean changed = composer.changed(contentWithAds) | composer.changed(currentIndex) | composer.changed($newPageSize);

                Object object5 = composer.rememberedValue();
                if (changed || object5 == key) {
                    object5 = new ScrollEffectTask(contentWithAds, currentIndex, $direction, $newPageSize, null);
                    composer.updateRememberedValue(object5);
                }
                EffectUtils.launchedEffect(composer, key2, (Function2) object5);

                // 현재 콘텐츠 처리 로직
                if (contentWithAds.isEmpty()) return Unit.INSTANCE;

                // This runs after the effect is registered and after the empty check, so the
                // divisor is never zero. For example, size 3 with currentIndex 7 gives i = 1, and
                // targetIndex 5 gives j = 2.
                int size = contentWithAds.size();
                int i = currentIndex % size;
                ShortsContent shortsContent = (ShortsContent) ListUtils2.getOrNull(i, contentWithAds);

                if (shortsContent == null) return Unit.INSTANCE;

                int j = targetIndex % size;
                List muteGroupIds = (List) androidx.compose.runtime.d.b($newPageSize.getListViewModel().muteGroupIdsFlow, composer).getValue();
                ShortsContent orNull = (ShortsContent) ListUtils2.getOrNull(j, contentWithAds);
                String str = orNull != null ? orNull.meta.groupId : null;
                // z is true when the target item's group id is in muteGroupIds. A missing target
                // or a null id is looked up as the empty string instead.
                boolean z = muteGroupIds.contains(str != null ? str : "");

                // groupBannerIndices 계산
                boolean listChanged = composer.changed(contentWithAds);
                Object object6 = composer.rememberedValue();
                if (listChanged || object6 == key) {
                    ListBuilder builder = ListUtils.newEmptyList();
                    Iterator it = contentWithAds.iterator();
                    int idx = 0;
                    while (it.hasNext()) {
                        boolean isGroup = ((ShortsContent)it.next()).group.subTitle.length() == 0;
                        if (isGroup) {
                            builder.add(Integer.valueOf(idx));
                        } else {
                            idx++;
                        }
                    }
                    object6 = ListUtils.makeImmutable(builder);
                    composer.updateRememberedValue(object6);
                }
                List groupBannerIndices = (List) object6;

                final boolean shouldSetNaNParam;
                // Each branch opens its own replaceable group with a distinct key, so the
                // mutedFlow read exists only when z is false. The flag, passed last to Background,
                // is true only when z is false and the muted value is false.
                if (!z) {
                    composer.startReplaceableGroup(-403054549);
                     isPast = !(Boolean) androidx.compose.runtime.d.b($newPageSize.getPlayerViewModel().mutedFlow, composer).getValue();
                    composer.endReplaceableGroup(false);
                    shouldSetNaNParam = isPast;
                } else {
                    composer.startReplaceableGroup(390212106);
                    composer.endReplaceableGroup(false);
                    shouldSetNaNParam = false;
                }

                // ShortsRowContent 렌더링
                BackgroundKt.Background(384, 2, ComposeUiUtils.rememberCachedComposableLambda(-954182251, new ShortsRowContent(shortsContent, $newPageSize, contentWithAds, $dragSize, index, groupBannerIndices, function2, $newPageSize2), composer), composer, null, shouldSetNaNParam);
            } else {
                composer.endRestartGroup();
            }
            return Unit.INSTANCE;
        }


}
