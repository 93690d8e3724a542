/*
 * Reads lines from, and matches options against, a Buffer2 whose bytes sit in a circular list of
 * Segment2 ranges. readUtf8Line consumes one line whose terminator position the caller has already
 * found. select walks an options trie held as a flat int array across segment boundaries and
 * consumes nothing.
 */
package unnamed;

import kotlin.text.Charsets;

public abstract class BufferUtil {
   public static final byte[] HEX_DIGITS = new byte[]{(byte)48, (byte)49, (byte)50, (byte)51, (byte)52, (byte)53, (byte)54, (byte)55, (byte)56, (byte)57, (byte)97, (byte)98, (byte)99, (byte)100, (byte)101, (byte)102};

   /**
    * newline is the index of the line's terminator, counted from the read position. If the byte
    * just before it is 13, the returned text stops one byte earlier and both bytes are skipped;
    * otherwise only the terminator is skipped. Example: newline 5 with byte 13 at index 4 reads 4
    * bytes and skips 2. newline 0 has no earlier byte to test and yields an empty line.
    */
   public static final String readUtf8Line(Buffer2 buffer, long newline) {
      if (newline > 0L) {
         long lastIndex = newline - 1L;
         if (buffer.getByte(lastIndex) == 13) {
            String line = buffer.readString(lastIndex, Charsets.UTF_8);
            buffer.skip(2L);
            return line;
         }
      }

      String line = buffer.readString(newline, Charsets.UTF_8);
      buffer.skip(1L);
      return line;
   }

   // Walks the options trie across the buffer's segments. Returns the matched index,
   // the last prefix index (or -1) on a mismatch, and -2 when the data runs out
   // and truncated matches were asked for.
   public static final int select(Buffer2 buffer, IndexedElementList options, boolean selectTruncated) {
      options.getClass();
      Segment2 head = buffer.head;
      if (head != null) {
         byte[] data = head.data;
         int pos = head.pos;
         int limit = head.limit;
         // Each trie node starts with a scan/select word and a prefix index, which is -1 when the
         // node has none. A first word of -n is followed by a run of n bytes and then one
         // next-step entry. A first word of n is followed by n candidate bytes and then n
         // next-step entries, one per candidate.
         int[] trie = options.indices;
         Segment2 segment = head;
         int prefixIndex = -1;
         int triePos = 0;

         navigate:
         while (true) {
            int nextTriePos = triePos + 1;
            int scanOrSelect = trie[triePos];
            triePos += 2;
            int possiblePrefixIndex = trie[nextTriePos];
            if (possiblePrefixIndex != -1) {
               prefixIndex = possiblePrefixIndex;
            }

            // segment is null once reading has wrapped back to head, meaning every byte was used
            // up; this node's prefix index is already recorded, so the walk stops.
            if (segment == null) {
               break;
            }

            int nextPos;
            int nextStep;
            if (scanOrSelect < 0) {
               // Scan: a run of bytes that must all match
               int scanEnd = scanOrSelect * -1 + triePos;
               while (true) {
                  nextPos = pos + 1;
                  int current = data[pos] & 0xff;
                  int afterByte = triePos + 1;
                  if (current != trie[triePos]) {
                     return prefixIndex;
                  }

                  boolean scanComplete;
                  if (afterByte == scanEnd) {
                     scanComplete = true;
                  } else {
                     scanComplete = false;
                  }

                  // At a segment's limit the walk moves to the next segment. Returning to head
                  // means the data has ended: in the middle of a run that is a truncated match,
                  // and at the run's end the walk continues with segment set to null.
                  if (nextPos == limit) {
                     segment.getClass();
                     segment = segment.next;
                     segment.getClass();
                     nextPos = segment.pos;
                     data = segment.data;
                     limit = segment.limit;
                     if (segment == head) {
                        if (!scanComplete) {
                           break navigate;
                        }

                        segment = null;
                     }
                  }

                  if (scanComplete) {
                     nextStep = trie[afterByte];
                     break;
                  }

                  pos = nextPos;
                  triePos = afterByte;
               }
            } else {
               // Select: pick one of several possible next bytes
               nextPos = pos + 1;
               int current = data[pos] & 0xff;
               int selectEnd = triePos + scanOrSelect;
               while (true) {
                  // No candidate byte matched, so the best prefix seen so far is returned.
                  if (triePos == selectEnd) {
                     return prefixIndex;
                  }

                  if (current == trie[triePos]) {
                     nextStep = trie[triePos + scanOrSelect];
                     if (nextPos == limit) {
                        segment = segment.next;
                        segment.getClass();
                        nextPos = segment.pos;
                        data = segment.data;
                        limit = segment.limit;
                        if (segment == head) {
                           segment = null;
                        }
                     }
                     break;
                  }

                  triePos++;
               }
            }

            // A non-negative step is a final option index; a negative step is the negated trie
            // position of the next node.
            if (nextStep >= 0) {
               return nextStep;
            }

            triePos = -nextStep;
            pos = nextPos;
         }

         if (selectTruncated) {
            return -2;
         }

         return prefixIndex;
      } else if (!selectTruncated) {
         return -1;
      }

      return -2;
   }
}
