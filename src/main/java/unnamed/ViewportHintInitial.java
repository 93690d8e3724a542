/*
 * An initial viewport hint whose only addition is a readable multi-line toString of its four
 * counts.
 */
package unnamed;

public final class ViewportHintInitial extends ViewportHint {
   @Override
   public final String toString() {
      // trimMargin removes everything up to and including each "|", so (2, 3, 0, 1) prints one
      // field per line, indented four spaces, and ends with ")".
      return kotlin.text.StringsKt.trimMargin(
            "ViewportHint.Initial(\n            |    presentedItemsBefore="
                  + this.presentedItemsBefore
                  + ",\n            |    presentedItemsAfter="
                  + this.presentedItemsAfter
                  + ",\n            |    originalPageOffsetFirst="
                  + this.originalPageOffsetFirst
                  + ",\n            |    originalPageOffsetLast="
                  + this.originalPageOffsetLast
                  + ",\n            |)", "|"
      );
   }


   public ViewportHintInitial(int presentedItemsBefore, int presentedItemsAfter, int originalPageOffsetFirst, int originalPageOffsetLast) {
      super(presentedItemsBefore, presentedItemsAfter, originalPageOffsetFirst, originalPageOffsetLast);
   }
}
