/*
 * Collects lazy layout intervals. The constructor runs a content lambda against this builder, and
 * item, items and addIntervalItem each append a LazyItemFactory to intervals, which the
 * getIntervals override exposes. item adds a single entry with no key, and items forwards to
 * addIntervalItem with ItemDefaults.contentTypeFactory.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LazyItemsBuilder2 extends androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent {
   public final ItemScope scope = new ItemScope(this);
   public final CandidateList intervals = new CandidateList(12, (byte) 0);
   public boolean hasContent;
   public static final ContentTypeMapper defaultContentType = new ContentTypeMapper(14);

   public LazyItemsBuilder2(Function1 content) {
      // Field initializers have already run at this point, so the content lambda can add intervals
      // while the builder is still being constructed.
      content.invoke(this);
   }

   public static void item(LazyItemsBuilder2 builder, Function1 function, ComposableBlock content) {
      CandidateList intervals = builder.intervals;
      KeyLambda typeLambda = new KeyLambda(function, 3, (byte) 0);
      ActionKeyMapper actionKeyMapper = new ActionKeyMapper(2);
      ScopeAdapter lambda = new ScopeAdapter(content, 0);
      ComposableBlock composableContent = new ComposableBlock(-291643851, lambda, true);
      intervals.addInterval(1, new LazyItemFactory(null, typeLambda, actionKeyMapper, composableContent));
      // hasContent is set only here; items and addIntervalItem leave it unchanged.
      builder.hasContent = true;
   }

   // Bit 2 of the mask means no key was given.
   public static void items(LazyItemsBuilder2 builder, int count, AbstractLambda key, ComposableBlock itemContent, int mask) {
      builder.addIntervalItem(count, (mask & 2) != 0 ? null : key, ItemDefaults.contentTypeFactory, itemContent);
   }

   @Override
   public final CandidateList getIntervals() {
      return this.intervals;
   }

   public final void addIntervalItem(int count, Function1 key, Function1 contentType, ComposableBlock itemContent) {
      LazyItemFactory factory = new LazyItemFactory(key, defaultContentType, contentType, itemContent);
      this.intervals.addInterval(count, factory);
   }
}
