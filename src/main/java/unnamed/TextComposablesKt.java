/*
 * Composable helpers for styled text built around a shared style key, localTextStyle, whose
 * current value is read with composer.consume. ProvideTextStyle merges a given style onto the one
 * in scope and provides the result to its content. StyledText fills in defaults, resolves the text
 * color, merges a style and hands rendering to TextRendering.RenderText. Both open a group and
 * build a dirty bit mask from the changed flags. They skip the body when nothing changed, then
 * give any returned restart scope an object that captures their arguments.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class TextComposablesKt {

   /**
    * Key for the current TextStyle2: ProvideTextStyle reads it with consume and supplies a new
    * value with provides.
    */
   public static final AdPlayerMapper localTextStyle;

   static {
      DefaultTextStyleFactory defaultFactory = new DefaultTextStyleFactory(1);
      localTextStyle = new AdPlayerMapper(defaultFactory);
   }

   public static final void ProvideTextStyle(TextStyle2 value, Function2 content, Composer composer, int changed) {
      composer.startReplaceableGroup(-13499697);
      // Each parameter owns a slot of bits in dirty: value adds 4 when changed and 2 when not,
      // content adds 32 or 16, and the caller's changed bits are ORed in.
      int dirty = (composer.changed(value) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16);
      // (dirty & 0x13) equals 18 only when both the 2 and 16 bits are set and bit 0 is clear,
      // meaning neither parameter changed; only then may the composer skip the body.
      if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
         AdPlayerMapper local = TextComposablesKt.localTextStyle;
         // the provided style is the current one merged with the given one
         ComposeLayoutHelper.ProvideLocal(local.provides(((TextStyle2) composer.consume(local)).mergeWith(value)), content, composer, dirty & 0x70 | 8);
      } else {
         composer.skipToGroupEnd();
      }

      // When a scope is returned, it gets an object holding value, content and the original
      // changed flags, so the group can be restarted with the same inputs.
      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         scope.pointerInputHandler = new ComposeLambda4(value, content, changed, 10);
      }

   }

   /**
    * The defaults mask marks parameters left to their default values: 0x200 for textAlign, 0x800
    * for overflow, 0x2000 for maxLines and 0x8000 for onTextLayout; those are replaced inside the
    * defaults block.
    */
   public static final void StyledText(String text, Modifier modifier, long color, long fontSize, long letterSpacing, TextOverflowSpec textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Function1 onTextLayout, TextStyle2 style, Composer composer, int changed, int changed1, int defaults) {
      composer.startReplaceableGroup(1028090691);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changed(text) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(modifier) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(color) ? 256 : 128;
      }

      int dirtyFirst = 0x6db6c00 | dirty;
      int textAlignDefault = defaults & 0x200;
      TextOverflowSpec textAlignValue;
      if (textAlignDefault != 0) {
         dirtyFirst = 0x36db6c00 | dirty;
         textAlignValue = textAlign;
      } else if ((0x30000000 & changed) == 0) {
         textAlignValue = textAlign;
         dirtyFirst |= composer.changed(textAlign) ? 536870912 : 268435456;
      } else {
         textAlignValue = textAlign;
      }

      int dirty1 = changed1 | 6;
      int overflowDefault = defaults & 0x800;
      if (overflowDefault != 0) {
         dirty1 = changed1 | 0x36;
      } else if ((changed1 & 0x30) == 0) {
         dirty1 |= composer.changed(overflow) ? 32 : 16;
      }

      int dirty2 = dirty1 | 0x180;
      int maxLinesDefault = defaults & 0x2000;
      if (maxLinesDefault != 0) {
         dirty2 = dirty1 | 0xd80;
      } else if ((changed1 & 0xc00) == 0) {
         dirty2 |= composer.changed(maxLines) ? 2048 : 1024;
      }

      int dirty3 = dirty2 | 0x6000;
      int onTextLayoutDefault = defaults & 0x8000;
      int dirty4;
      Function1 onTextLayoutValue;
      if (onTextLayoutDefault != 0) {
         dirty4 = 0x36000 | dirty2;
         onTextLayoutValue = onTextLayout;
      } else {
         onTextLayoutValue = onTextLayout;
         dirty4 = dirty3 | (composer.changedInstance(onTextLayout) ? 131072 : 65536);
      }

      int dirty5 = dirty4 | (composer.changed(style) ? 1048576 : 524288);
      // The body is skipped only when both dirty masks match their all-unchanged patterns and the
      // composer permits skipping.
      if (composer.shouldExecute((dirtyFirst & 0x12492493) != 306783378 || (dirty5 & 0x92493) != 599186, dirtyFirst & 1)) {
         composer.startDefaults();
         // When bit 0 of changed is set and the defaults are still valid, the default values are
         // not recomputed on this pass.
         if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
            composer.skipToGroupEnd();
         } else {
            fontSize = TextUnits.unspecified;
            if (textAlignDefault != 0) {
               textAlignValue = null;
            }

            if (overflowDefault != 0) {
               overflow = 1;
            }

            letterSpacing = fontSize;
            lineHeight = letterSpacing;
            // An unset maxLines becomes Integer.MAX_VALUE, and an unset onTextLayout becomes null.
            maxLines = maxLinesDefault != 0 ? Integer.MAX_VALUE : maxLines;
            softWrap = true;
            minLines = 1;
            onTextLayoutValue = onTextLayoutDefault == 0 ? onTextLayoutValue : null;
         }

         composer.endReplaceableGroup();
         long contentColor = ((Color2) composer.consume(LocalContentColor.key)).value;
         float contentAlpha = ((Number) composer.consume(LocalContentAlpha.key)).floatValue();
         // 16L stands for an unspecified color
         long textColor;
         // Precedence: an explicit color wins, then the style's own color, then the ambient
         // content color with the ambient alpha applied; for example, color 16L with a style color
         // of 16L falls through to withAlpha(contentAlpha, contentColor).
         if (color != 16L) {
            textColor = color;
         } else if (style.getColor() != 16L) {
            textColor = style.getColor();
         } else {
            textColor = Color2.withAlpha(contentAlpha, contentColor);
         }

         // A null textAlign contributes 0 in place of its mode.
         TextStyle2 mergedStyle = TextStyle2.merge(style, 0L, fontSize, null, null, letterSpacing, null, textAlignValue != null ? textAlignValue.mode : 0, lineHeight, 16609105);
         boolean colorChanged = composer.changed(textColor);
         Object remembered = composer.rememberedValue();
         // The ColorShape is remembered across recompositions and rebuilt only when textColor
         // changes or nothing is stored yet, so a stable color keeps passing the same producer
         // instance to RenderText.
         if (colorChanged || remembered == ComposerEmpty.DEFAULT_SPEC) {
            remembered = new ColorShape(textColor);
            composer.updateRememberedValue(remembered);
         }

         Shape colorProducer = (Shape) remembered;
         int shifted = dirty5 << 9;
         // The last two arguments repack this function's dirty bits into the slots that RenderText
         // uses for its own parameters.
         TextRendering.RenderText(text, modifier, mergedStyle, onTextLayoutValue, overflow, softWrap, maxLines, minLines, colorProducer, null, composer, dirtyFirst & 0x7e | dirty5 >> 6 & 0x1c00 | 0xe000 & shifted | 0x30000 | shifted & 0x380000 | 0xc00000, 512);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdate scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart object captures the resolved textAlign and onTextLayout and the current
         // locals, together with the original changed, changed1 and defaults masks.
         scope.pointerInputHandler = new StyledTextBlock(text, modifier, color, fontSize, letterSpacing, textAlignValue, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayoutValue, style, changed, changed1, defaults);
      }

   }
}
