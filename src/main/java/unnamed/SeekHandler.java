/*
 * Seeks to a time by narrowing a byte window between floor and ceiling positions. startSearch must
 * run first, because findSeekPosition reads pendingSearch without a null check. Each
 * findSeekPosition call asks the extractor to classify the timestamp near the next guess and
 * tightens the window. It returns 0 when the input is already at the chosen position and 1 when
 * the caller must reposition to seekTarget.position and call again.
 */
package unnamed;

public final class SeekHandler {
   public final TimestampSearcher extractor;
   public SeekOperation pendingSearch;
   public final SearchSeekMap seekMap;
   public final int tolerance;

   public SeekHandler(TimestampConverter converter, TimestampSearcher extractor, long duration, long floorTime, long ceilingTime, long floorPosition, long ceilingPosition, int tolerance) {
      this.extractor = extractor;
      this.tolerance = tolerance;
      this.seekMap = new SearchSeekMap(converter, duration, floorTime, ceilingTime, floorPosition, ceilingPosition);
   }

   /**
    * Reads four bytes big-endian: bytes {0, 0, 1, 2} at offset 0 give 258.
    */
   public static int readInt(int offset, byte[] bytes) {
      int first = bytes[offset];
      int second = bytes[offset + 1];
      first = (first & 255) << 24;
      int shiftedSecond = (second & 255) << 16;
      return (bytes[offset + 3] & 255) | (first | shiftedSecond) | (bytes[offset + 2] & 255) << 8;
   }

   /**
    * Returns 0 if no move is needed; otherwise it records the target and returns 1 so the caller
    * repositions the input.
    */
   public static int seekTo(BufferedSource input, long position, SeekTarget seekTarget) {
      if (position == input.getPosition()) {
         return 0;
      } else {
         seekTarget.position = position;
         return 1;
      }
   }

   public final int findSeekPosition(BufferedSource input, SeekTarget seekTarget) {
      long nextPosition;
      while(true) {
         SeekOperation search = this.pendingSearch;
         long floorPosition = search.floorPosition;
         long ceilingPosition = search.ceilingPosition;
         nextPosition = search.nextSearchPosition;
         // Once the window is no wider than tolerance, the search settles on the floor. For
         // example, floor 1000, ceiling 1500 and tolerance 600 stop at 1000.
         if (ceilingPosition - floorPosition <= (long)this.tolerance) {
            this.pendingSearch = null;
            this.extractor.onSeekFinished();
            return seekTo(input, floorPosition, seekTarget);
         }

         // Only skip forward within 256 KiB; anything else is handed back as a seek request.
         long bytesToSkip = nextPosition - input.getPosition();
         if (bytesToSkip < 0L || bytesToSkip > 262144L) {
            return seekTo(input, nextPosition, seekTarget);
         }

         input.skipFully((int)bytesToSkip);
         input.resetPeekPosition();
         SearchResult result = this.extractor.searchForTimestamp(input, search.targetTime);
         int type = result.type;
         long resultTime = result.time;
         long resultPosition = result.position;
         // -3 means no usable timestamp was found, so the loop ends and the input is sent to the
         // next guessed position.
         if (type == -3) {
            break;
         }

         // The result becomes the new floor and the next guess is interpolated toward the ceiling;
         // -1 does the mirror image.
         if (type == -2) {
            search.floorTime = resultTime;
            search.floorPosition = resultPosition;
            search.nextSearchPosition = SeekOperation.calculateNextSearchPosition(search.targetTime, resultTime, search.ceilingTime, resultPosition, search.ceilingPosition, search.approxBytesPerFrame);
         } else if (type == -1) {
            search.ceilingTime = resultTime;
            search.ceilingPosition = resultPosition;
            search.nextSearchPosition = SeekOperation.calculateNextSearchPosition(search.targetTime, search.floorTime, resultTime, search.floorPosition, resultPosition, search.approxBytesPerFrame);
         } else if (type == 0) {
            // An exact hit is skipped to directly when it lies within the skip limit, so seekTo
            // then returns 0 without a reposition.
            long remaining = resultPosition - input.getPosition();
            if (remaining >= 0L && remaining <= 262144L) {
               input.skipFully((int)remaining);
            }

            this.pendingSearch = null;
            this.extractor.onSeekFinished();
            return seekTo(input, resultPosition, seekTarget);
         } else {
            CoroutineErrors.fail("Invalid case");
            return 0;
         }
      }

      this.pendingSearch = null;
      this.extractor.onSeekFinished();
      return seekTo(input, nextPosition, seekTarget);
   }

   /**
    * An existing search for the same seekTime is kept, so repeated calls do not restart narrowing.
    * A new search starts from the full bounds in seekMap, with the seek time converted to a target
    * time.
    */
   public final void startSearch(long seekTime) {
      SeekOperation current = this.pendingSearch;
      if (current == null || current.seekTime != seekTime) {
         SearchSeekMap map = this.seekMap;
         this.pendingSearch = new SeekOperation(seekTime, map.converter.toTargetTime(seekTime), map.floorTime, map.ceilingTime, map.floorPosition, map.ceilingPosition);
      }
   }
}
