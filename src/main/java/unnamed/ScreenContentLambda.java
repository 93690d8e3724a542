/*
 * Composable body for a framed screen. When the composer has to run it, it builds a full-size
 * modifier with a themed background and attaches the navigation controller and focus. It then
 * draws a framed container whose header and body are remembered composable lambdas built from the
 * captured state. The ready flag is true when the drag offset state currently holds a ReadyState.
 * When the composer may skip, it jumps to the end of the group instead.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
   public final Modifier modifier;
   public final NavigationHandle navController;
   public final SliderHolder colors;
   public final MutableState dragOffset;
   public final String title;
   public final TextHandler onAction;
   public final Function1 onBack;
   public final MutableState pressed;
   public final List tabs;
   public final PagerController pagerState;
   public final List sections;
   public final List badges;
   public final List extras;
   public final SearchModel theme;
   public final ChromeConfig chrome;

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // The first argument is false only when the lowest two bits of changed equal 2. For example,
      // changed = 2 allows a skip, while 0 or 3 forces a run. The lowest bit is passed along as
      // the second argument.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         FractionModifierNode fillMaxSize = SizeModifiers.fillMaxSize;
         // fillMaxSize is chained before the background, so the background covers the whole filled
         // area. The colour comes from the theme colours read through the composition local.
         Modifier screenModifier = ComposeWidgets.withFocus(
               ComposeWidgets.withController(
                     BackgroundModifiers.background(modifier.then(fillMaxSize),
                           ((ThemeColors) composer.readLocal(SharedConfig.config)).background,
                           BackgroundModifiers.defaultShape),
                     navController),
               true, null);
         MutableState dragOffset = this.dragOffset;
         boolean ready = dragOffset.getValue() instanceof ReadyState;
         SliderHolder colors = this.colors;
         String title = this.title;
         TextHandler onAction = this.onAction;
         Function1 onBack = this.onBack;
         MutableState pressed = this.pressed;
         // The header captures colors, title, the drag offset state, both handlers and the pressed
         // state. The body below gets the same dragOffset and onAction instances, so both see the
         // same state.
         CachedComposable header = ComposeUiUtils.rememberCachedComposableLambda(237167790,
               new ComposeContentLambda3(colors, title, dragOffset, onAction, onBack, pressed, 5), composer);
         List tabs = this.tabs;
         PagerController pagerState = this.pagerState;
         List sections = this.sections;
         List badges = this.badges;
         List extras = this.extras;
         SearchModel theme = this.theme;
         ChromeConfig chrome = this.chrome;
         AppComposeUtils.drawFramedContainer(colors, header, screenModifier, ready,
               ComposeUiUtils.rememberCachedComposableLambda(-791483637,
                     new ScreenBodyLambda(tabs, onAction, pagerState, onBack, title, sections, badges, extras, theme, chrome, dragOffset),
                     composer),
               composer, 24624);
      } else {
         // A skipped run leaves the content emitted earlier in place, and Unit is still returned.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   public ScreenContentLambda(Modifier modifier, NavigationHandle navController, SliderHolder colors, MutableState dragOffset, String title, TextHandler onAction, Function1 onBack, MutableState pressed, List tabs, PagerController pagerState, List sections, List badges, List extras, SearchModel theme, ChromeConfig chrome) {
      this.modifier = modifier;
      this.navController = navController;
      this.colors = colors;
      this.dragOffset = dragOffset;
      this.title = title;
      this.onAction = onAction;
      this.onBack = onBack;
      this.pressed = pressed;
      this.tabs = tabs;
      this.pagerState = pagerState;
      this.sections = sections;
      this.badges = badges;
      this.extras = extras;
      this.theme = theme;
      this.chrome = chrome;
   }
}
