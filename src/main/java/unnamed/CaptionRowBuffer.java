/*
 * Builds caption text row by row as styled Android spans. Characters are appended to currentLine
 * while italic, underline, foreground and background runs are tracked by start offsets, with -1
 * meaning no run is open; the update methods close a run by applying its span and open one by
 * recording the current length. A newline turns the row into a SpannableString with every open run
 * ended at its end, stores it in lines and trims the oldest rows. Colours come from makeColor,
 * which maps 2-bit levels to ARGB.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import java.util.ArrayList;

public final class CaptionRowBuffer {
   public static final int BLACK = makeColor(0, 0, 0, 0);
   /**
    * Levels of 2 map to 255 and opacity 0 to alpha 255, so this is opaque white; BLACK above is
    * opaque black.
    */
   public static final int WHITE = makeColor(2, 2, 2, 0);
   public static final int[] backgroundColors;
   public static final int[] backgroundIndices;
   public static final int[] fontIds;
   public static final int[] fontSizes;
   public static final int[] foregroundColors;
   public static final int[] foregroundIndices;
   public static final boolean[] italicStates;
   public static final int[] positionOffsets;
   public int backgroundColor;
   /**
    * Offset in currentLine where the open background run began, or -1 when none is open;
    * foregroundStart, italicStart and underlineStart follow the same rule.
    */
   public int backgroundStart;
   public int column;
   public int currentBackground;
   public final SpannableStringBuilder currentLine;
   public boolean dirty;
   public int foregroundColor;
   public int foregroundStart;
   public boolean hidden;
   public int indent;
   public int italicStart;
   public int lineCount;
   /**
    * Finished rows, oldest first, as SpannableString snapshots.
    */
   public final ArrayList lines;
   public int maxRows;
   public int offset;
   public int pendingEnd;
   public int pendingIndex;
   public int pendingStart;
   public boolean reversed;
   public int rowCount;
   public int underlineStart;


   static {
      // Opacity 3 gives alpha 0, a fully transparent black.
      int transparent = makeColor(0, 0, 0, 3);
      int[] values = new int[]{0, 0, 0, 0, 0, 2, 0};
      backgroundIndices = values;
      values = new int[]{0, 0, 0, 0, 0, 0, 2};
      foregroundIndices = values;
      values = new int[]{3, 3, 3, 3, 3, 3, 1};
      fontSizes = values;
      boolean[] flags = new boolean[]{false, false, false, true, true, true, false};
      italicStates = flags;
      values = new int[]{BLACK, transparent, BLACK, BLACK, transparent, BLACK, BLACK};
      backgroundColors = values;
      fontIds = new int[]{0, 1, 2, 3, 4, 3, 4};
      positionOffsets = new int[]{0, 0, 0, 0, 0, 3, 3};
      values = new int[]{BLACK, BLACK, BLACK, BLACK, BLACK, transparent, transparent};
      foregroundColors = values;
   }

   /**
    * Both containers must exist before reset runs, because reset clears them.
    */
   public CaptionRowBuffer() {
      this.lines = new ArrayList();
      this.currentLine = new SpannableStringBuilder();
      this.reset();
   }

   // Each channel level above 1 is full intensity; opacity 2 is half alpha, 3 is fully transparent.
   public static int makeColor(int red, int green, int blue, int opacity) {
      // Each argument is checked against the bound 4, so only levels 0 to 3 are meant; for example
      // makeColor(2, 0, 0, 2) gives argb(127, 255, 0, 0).
      AssertUtil.checkElementIndexFormatted(red, 4);
      AssertUtil.checkElementIndexFormatted(green, 4);
      AssertUtil.checkElementIndexFormatted(blue, 4);
      AssertUtil.checkElementIndexFormatted(opacity, 4);
      int alpha;
      if (opacity == 0 || opacity == 1) {
         alpha = 255;
      } else if (opacity == 2) {
         alpha = 127;
      } else if (opacity != 3) {
         alpha = 255;
      } else {
         alpha = 0;
      }

      int blueValue;
      if (red > 1) {
         red = 255;
      } else {
         red = 0;
      }

      if (green > 1) {
         green = 255;
      } else {
         green = 0;
      }

      if (blue > 1) {
         blueValue = 255;
      } else {
         blueValue = 0;
      }

      return Color.argb(alpha, red, green, blueValue);
   }

   public final void appendChar(char ch) {
      SpannableStringBuilder line = this.currentLine;
      if (ch == '\n') {
         SpannableString text = this.buildText();
         this.lines.add(text);
         line.clear();
         // Open runs carry over into the next row, restarting at offset 0, so a style switched on
         // before the newline continues after it.
         if (this.italicStart != -1) {
            this.italicStart = 0;
         }

         if (this.underlineStart != -1) {
            this.underlineStart = 0;
         }

         if (this.foregroundStart != -1) {
            this.foregroundStart = 0;
         }

         if (this.backgroundStart != -1) {
            this.backgroundStart = 0;
         }

         // Removes the oldest rows until fewer than both maxRows and 15 remain; with maxRows 4 and
         // a fifth row just added, two rows go and 3 remain. maxRows has to be positive, since the
         // list must shrink below it.
         while(true) {
            int size = this.lines.size();
            if (size < this.maxRows) {
               size = this.lines.size();
               if (size < 15) {
                  break;
               }
            }

            this.lines.remove(0);
         }

         this.lineCount = this.lines.size();
      } else {
         line.append(ch);
      }

   }

   public final SpannableString buildText() {
      // Spans are set on a copy, so currentLine keeps its runs open for later characters; flag 33
      // is SPAN_EXCLUSIVE_INCLUSIVE and StyleSpan(2) is italic.
      SpannableStringBuilder builder = new SpannableStringBuilder(this.currentLine);
      int length = builder.length();
      // An empty row is copied with no spans.
      if (length > 0) {
         if (this.italicStart != -1) {
            builder.setSpan(new StyleSpan(2), this.italicStart, length, 33);
         }

         if (this.underlineStart != -1) {
            builder.setSpan(new UnderlineSpan(), this.underlineStart, length, 33);
         }

         if (this.foregroundStart != -1) {
            builder.setSpan(new ForegroundColorSpan(this.foregroundColor), this.foregroundStart, length, 33);
         }

         if (this.backgroundStart != -1) {
            builder.setSpan(new BackgroundColorSpan(this.backgroundColor), this.backgroundStart, length, 33);
         }
      }

      return new SpannableString(builder);
   }

   /**
    * Drops open runs without applying them and restores the defaults: 4 rows, maxRows 15, white
    * text on black, nothing hidden or reversed.
    */
   public final void reset() {
      this.lines.clear();
      this.currentLine.clear();
      this.italicStart = -1;
      this.underlineStart = -1;
      this.foregroundStart = -1;
      this.backgroundStart = -1;
      this.lineCount = 0;
      this.reversed = false;
      this.dirty = false;
      this.rowCount = 4;
      this.hidden = false;
      this.indent = 0;
      this.column = 0;
      this.offset = 0;
      this.maxRows = 15;
      this.pendingEnd = 0;
      this.pendingStart = 0;
      this.pendingIndex = 0;
      this.currentBackground = BLACK;
      this.foregroundColor = WHITE;
      this.backgroundColor = this.currentBackground;
   }

   /**
    * Turning a style off applies its span from the run start to the current end and closes the
    * run; turning it on records the current length as the start; asking for the state already in
    * force changes nothing.
    */
   public final void updateItalicUnderline(boolean italic, boolean underline) {
      int start = this.italicStart;
      SpannableStringBuilder line = this.currentLine;
      if (start != -1) {
         if (!italic) {
            line.setSpan(new StyleSpan(2), this.italicStart, line.length(), 33);
            this.italicStart = -1;
         }
      } else if (italic) {
         this.italicStart = line.length();
      }

      start = this.underlineStart;
      if (start != -1) {
         if (!underline) {
            line.setSpan(new UnderlineSpan(), this.underlineStart, line.length(), 33);
            this.underlineStart = -1;
         }
      } else if (underline) {
         this.underlineStart = line.length();
      }

   }

   public final void updateColors(int foreground, int background) {
      int start = this.foregroundStart;
      SpannableStringBuilder line = this.currentLine;
      // A different colour closes the open foreground run with a span in the old colour up to the
      // current end; the same colour leaves the run open.
      if (start != -1 && this.foregroundColor != foreground) {
         line.setSpan(new ForegroundColorSpan(this.foregroundColor), this.foregroundStart, line.length(), 33);
         this.foregroundStart = -1;
      }

      // WHITE and BLACK are the defaults and open no new run; any other colour starts a run at the
      // current length, except that an open run of the same colour is kept.
      if (foreground != WHITE && this.foregroundStart == -1) {
         this.foregroundStart = line.length();
         this.foregroundColor = foreground;
      }

      if (this.backgroundStart != -1 && this.backgroundColor != background) {
         line.setSpan(new BackgroundColorSpan(this.backgroundColor), this.backgroundStart, line.length(), 33);
         this.backgroundStart = -1;
      }

      if (background != BLACK && this.backgroundStart == -1) {
         this.backgroundStart = line.length();
         this.backgroundColor = background;
      }

   }
}
