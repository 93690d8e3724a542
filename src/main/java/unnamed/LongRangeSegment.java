/*
 * Maps the current position of a range held by is0 to a start offset and an end offset taken from
 * one of two sources, chosen by kind. Kind 0 asks a LongSeries for both offsets. Kind 1 reads the
 * start from a PrimitiveArray's offsets array and adds that entry's length to get the end.
 */
package unnamed;

public final class LongRangeSegment extends is0 {
   public final int kind;
   public final Object source;

   public LongRangeSegment(LongSeries series, long first, long last) {
      super(first, last);
      this.kind = 0;
      this.source = series;
   }

   /**
    * The range runs from first up to the last entry, count - 1. Example: count 4 with first 1
    * covers positions 1 to 3.
    */
   public LongRangeSegment(PrimitiveArray array, int first) {
      super((long)first, (long)(array.count - 1));
      this.kind = 1;
      this.source = array;
   }

   public final long startOffset() {
      switch (this.kind) {
         case 0:
            LongSeries series = (LongSeries)this.source;
            this.checkPosition();
            return series.startAt(this.position);
         default:
            PrimitiveArray array = (PrimitiveArray)this.source;
            this.checkPosition();
            return array.offsets[(int)this.position];
      }
   }

   public final long endOffset() {
      long result;
      switch (this.kind) {
         case 0:
            LongSeries series = (LongSeries)this.source;
            this.checkPosition();
            result = series.endAt(this.position);
            break;
         default:
            // This branch relies on startOffset for the position check. Example: offsets[2] = 10
            // and lengthAt(2) = 5 give an end of 15.
            PrimitiveArray array = (PrimitiveArray)this.source;
            result = this.startOffset();
            result += array.lengthAt((int)this.position);
      }

      return result;
   }
}
