/*
 * Composable screen for provisioning menus, written against the Composer API with explicit change
 * tracking. ProvisioningMenuScreen collects the menus and current-menu flows, then builds a chain
 * of remembered objects, each rebuilt when the one before it changes. A saveable registry state
 * and per-kind tab states feed a StateSlot, then an EventNavigator, a MenuListState and
 * MenuActions, which a side effect and a keyed effect then use. The screen also derives a flow
 * keyed by the uri that getMyMenuTitle returns, and pads its content for the insets and the bottom
 * bar. The restart scope calls the screen again with the same arguments.
 */
package unnamed;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import com.ralromex.core.domain.intro.model.provision.MenuType;
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ProvisioningMenus {
   /**
    * Built once in the static block; the enter and exit specs receive identical createSpec and
    * offset arguments and differ only in the factory that wraps them.
    */
   public static final TrackState enterSpec;
   public static final TrackSelection exitSpec;

   static {
      EasingCurve easing = EasingDefaults.STANDARD;
      enterSpec = EmptyValue.trackStateSpec(ActionLookup.createSpec(300, 2, easing), new TransitionOffsetLambda(18));
      exitSpec = EmptyValue.trackSelectionSpec(ActionLookup.createSpec(300, 2, easing), new TransitionOffsetLambda(18));
   }

   /**
    * $changed carries change bits from the caller. Each composer.changed call below adds one more
    * three-bit slot per parameter to dirty or dirty1.
    */
   public static final void ProvisioningMenuScreen(ValueHolder10 menus, ValueHolder10 currentMenu, ResourceHolder themeEngine, NavigationState themeNavState, ActionState themeActionState, ViewStateHolder2 themeState, Host host, IntroMenuHolder provisioningMenuState, LifecycleOwnerHolder lifecycleOwnerHolder, Function1 onMenuCreated, ActionContent carouselEngine, Function1 onMenuScrolled, Function1 updateBarVisibility, Function1 broadcastMessage, Function1 onMenuSelected, Function1 hideBottomTabBar, Function0 hideRetryButton, Composer composer, int $changed) {
      composer.startRestartGroup(-1657932669);
      // Within its slot, each parameter contributes 4 when composer.changed reports a new value
      // and 2 when it does not, ORed with the caller's bits.
      int dirtyLow = $changed | (composer.changed(menus) ? 4 : 2) | (composer.changed(currentMenu) ? 32 : 16)
            | (composer.changed(themeEngine) ? 256 : 128);
      int dirtyMid = dirtyLow | (composer.changed(themeNavState) ? 2048 : 1024);
      int dirty = dirtyMid | (composer.changed(themeActionState) ? 16384 : 8192) | (composer.changed(themeState) ? 131072 : 65536)
            | (composer.changed(host) ? 1048576 : 524288) | (composer.changed(provisioningMenuState) ? 8388608 : 4194304)
            | (composer.changed(lifecycleOwnerHolder) ? 67108864 : 33554432)
            | (composer.changed(onMenuCreated) ? 536870912 : 268435456);
      // dirty1 covers the remaining parameters. onMenuScrolled and hideBottomTabBar are not
      // checked here; their slots get the fixed bits in 0x30030.
      int dirty1 = 0x30030 | (composer.changed(carouselEngine) ? 4 : 2) | (!composer.changed(updateBarVisibility) ? 128 : 256)
            | (composer.changed(broadcastMessage) ? 2048 : 1024) | (composer.changed(onMenuSelected) ? 16384 : 8192)
            | (composer.changed(hideRetryButton) ? 1048576 : 524288);
      // The body runs when any masked slot differs from the pattern in which every slot reports
      // unchanged, or when the lowest dirty bit forces it. Otherwise skipToGroupEnd keeps the
      // previous output.
      if (composer.shouldExecute((dirty & 0x12492493) != 306783378 || (dirty1 & 0x92493) != 599186, dirty & 1)) {
         // rememberUpdatedState keeps the latest onMenuSelected and hideBottomTabBar readable from
         // effects created earlier, without rebuilding those effects.
         State currentOnMenuSelected = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(onMenuSelected, composer);
         State currentHideBottomTabBar = androidx.compose.runtime.SnapshotStateKt.rememberUpdatedState(hideBottomTabBar, composer);
         int menusDirty = dirty & 0xe;
         // tab1Selected is the state collected from menus, and its value is read as the menu List
         // below; menusDirty passes on the change bits for menus.
         State tab1Selected = AppComposeUtils.collectFlowWithLifecycle(menus, composer, menusDirty);
         Object[] inputs = new Object[2];
         MenuRegistry registry = MenuRegistry.INSTANCE;
         inputs[0] = registry;
         Set kinds = MenuKinds.ALL;
         inputs[1] = kinds;
         ListSaver saver = new ListSaver(new SaverLambda(1));
         boolean registryChanged = composer.changed(registry);
         Object registryFactory = composer.rememberedValue();
         EmptySlot empty = Composer.Companion.getEmpty();
         // Each remember block follows the same rule: reuse the stored value unless a listed key
         // changed or the slot is still empty on first composition.
         if (registryChanged || registryFactory == empty) {
            registryFactory = new InstanceLambda(registry, 5);
            composer.updateRememberedValue(registryFactory);
         }

         // The registry state is saved and restored through ListSaver, with registry and kinds as
         // inputs.
         State registryState = (State) SaveableHelpers.rememberSaveable(inputs, saver, (Function0) registryFactory, composer);
         // A replace group wraps the loop because the number of remembered tab states depends on
         // the size of kinds.
         composer.startReplaceGroup(429682543);
         Iterable iterable = (Iterable) kinds;
         int capacity = MapSizing.capacity(IterableSizes.sizeOrDefault(iterable, 10));
         // Sized from MapSizing.capacity with a floor of 16; LinkedHashMap keeps the iteration
         // order of kinds.
         LinkedHashMap tabStates = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
         for (Object kind : iterable) {
            MenuTab[] tabs = {(MenuTab) kind};
            Object[] noInputs = new Object[0];
            ListSaver tabSaver = new ListSaver(new SaverLambda(1), 3);
            boolean tabsChanged = composer.changed(tabs);
            Object tabFactory = composer.rememberedValue();
            if (tabsChanged || tabFactory == empty) {
               tabFactory = new ArrayStateLambda(tabs, 0);
               composer.updateRememberedValue(tabFactory);
            }

            // Each kind gets its own saveable TabState, created from a single-element tabs array.
            tabStates.put(kind, (TabState) SaveableHelpers.rememberSaveable(noInputs, tabSaver, (Function0) tabFactory, composer));
         }

         composer.endReplaceGroup();
         boolean slotChanged = composer.changed(registry) | composer.changed(kinds);
         Object remembered = composer.rememberedValue();
         if (slotChanged || remembered == empty) {
            // StateSlot bundles registry, its saved state and the per-kind tab states. It is
            // recreated only when registry or kinds changes, not when a tab state changes.
            remembered = new StateSlot(registry, registryState, tabStates);
            composer.updateRememberedValue(remembered);
         }

         StateSlot stateSlot = (StateSlot) remembered;
         boolean slotStateChanged = composer.changed(stateSlot);
         remembered = composer.rememberedValue();
         if (slotStateChanged || remembered == empty) {
            remembered = new EventNavigator(stateSlot, host);
            composer.updateRememberedValue(remembered);
         }

         EventNavigator navigator = (EventNavigator) remembered;
         boolean navigatorChanged = composer.changed(navigator);
         remembered = composer.rememberedValue();
         if (navigatorChanged || remembered == empty) {
            // MenuListState is seeded with the menu list current at creation and is rebuilt only
            // when navigator changes, not when the list changes. The bound reference routes menu
            // type updates to provisioningMenuState.updateMenuType.
            remembered = new MenuListState((List) tab1Selected.getValue(), new EventRouterFunction(1, provisioningMenuState, IntroMenuHolder.class, "updateMenuType", "updateMenuType(Lcom/ralromex/core/domain/intro/model/provision/MenuType;)V", 0, 4), onMenuCreated, hideRetryButton);
            composer.updateRememberedValue(remembered);
         }

         MenuListState menuListState = (MenuListState) remembered;
         boolean actionsChanged = composer.changed(navigator) | composer.changed(menuListState);
         remembered = composer.rememberedValue();
         if (actionsChanged || remembered == empty) {
            MenuActions actions = new MenuActions(menuListState, themeEngine, navigator, themeNavState, themeActionState, themeState);
            composer.updateRememberedValue(actions);
            remembered = actions;
         }

         MenuActions menuActions = (MenuActions) remembered;
         // (dirty1 & 0xe) == 4 holds when carouselEngine was reported changed.
         boolean effectChanged = composer.changed(menuListState) | composer.changed(tab1Selected) | (dirty1 & 0xe) == 4
               | composer.changed(navigator) | composer.changed(menuActions);
         remembered = composer.rememberedValue();
         if (effectChanged || remembered == empty) {
            remembered = new MenuSideEffect(menuListState, carouselEngine, navigator, menuActions, tab1Selected, 2);
            composer.updateRememberedValue(remembered);
         }

         ComposeEffects.sideEffect((Function0) remembered, composer);
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            // The coroutine scope has no keys, so it is created once for this composition.
            remembered = ComposeEffects.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer);
            composer.updateRememberedValue(remembered);
         }

         CoroutineContextProvider scope = (CoroutineContextProvider) remembered;
         // menusDirty equals 4 when menus was reported changed, so a new menus source rebuilds the
         // derived flow.
         boolean menusKeyChanged = menusDirty == 4;
         boolean flowChanged = composer.changed(scope) | menusKeyChanged;
         remembered = composer.rememberedValue();
         if (flowChanged || remembered == empty) {
            Flow3 menuFlow = new Flow3(menus, 19);
            // The flow's key is the MY menu uri taken from the menus value when the flow is built,
            // or "" when no such menu exists.
            String title = getMyMenuTitle((List) menus.getValue());
            MenuKey menuKey = new MenuKey(title);
            remembered = ActionLookup.createFlow(menuFlow, scope, FlowStart.DEFAULT, menuKey);
            composer.updateRememberedValue(remembered);
         }

         ValueHolder10 myMenuState = (ValueHolder10) remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            // barHidden starts false, so the bar counts as shown until something writes the state;
            // it is passed on to the content lambda.
            remembered = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
         }

         State barHidden = (State) remembered;
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = new SnapshotStateMap();
            composer.updateRememberedValue(remembered);
         }

         SnapshotStateMap stateMap = (SnapshotStateMap) remembered;
         // dirty >> 3 & 0xe moves the change bits for currentMenu into the first slot, where the
         // collector expects them.
         State homeContent = AppComposeUtils.collectFlowWithLifecycle(currentMenu, composer, dirty >> 3 & 0xe);
         remembered = composer.rememberedValue();
         if (remembered == empty) {
            remembered = new AuthGateLayout();
            composer.updateRememberedValue(remembered);
         }

         AuthGateLayout authGate = (AuthGateLayout) remembered;
         WeakHashMap insetHolders = InsetsHolder.holders;
         Modifier insets = InsetsLocals.current(composer).insets;
         Density density = (Density) composer.consume(ConfigKeys.DENSITY);
         float insetHeight = density.dpToPx(insets.resolvePadding(density));
         float barHeight;
         if ((Boolean) barHidden.getValue()) {
            barHeight = 0.0F;
         } else {
            LayoutScope layoutScope = ModifierHelpers.scope;
            // space kept for the visible bottom bar
            barHeight = 50.0F;
         }

         // Bottom padding is the converted inset height plus 50 while the bar is shown. For
         // example, an inset of 24 gives 74 when the bar is visible and 24 when it is hidden.
         float bottomPadding = insetHeight + barHeight;
         DpValue paddingKey = new DpValue(bottomPadding);
         boolean paddingChanged = composer.changed(bottomPadding);
         remembered = composer.rememberedValue();
         if (paddingChanged || remembered == empty) {
            remembered = new OffsetLambda(bottomPadding, null);
            composer.updateRememberedValue(remembered);
         }

         // The padding effect restarts when bottomPadding changes, since both the DpValue key and
         // the lambda are built from it.
         ComposeEffects.effectLaunch(composer, paddingKey, (Function2) remembered);
         ModifierChain padding = ComposeWidgets.paddingOfOptional$default(0.0F, 0.0F, 0.0F, bottomPadding, 7);
         // Content is composed inside a provider that wraps the padded modifier into the layout
         // scope, and the content lambda receives the navigator, the states and the callbacks
         // built above.
         androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(ModifierHelpers.scope.wrap(padding), ComposeUiUtils.rememberComposableLambda(-269080637, new MenuContentLambda(navigator, onMenuCreated, themeEngine, themeNavState, lifecycleOwnerHolder, myMenuState, onMenuScrolled, updateBarVisibility, broadcastMessage, barHidden, authGate, homeContent, currentOnMenuSelected, menuListState, tab1Selected, stateMap), composer), composer, 56);
         List menuList = (List) tab1Selected.getValue();
         boolean menuEffectChanged = composer.changed(tab1Selected) | composer.changed(currentHideBottomTabBar) | composer.changed(menuListState);
         remembered = composer.rememberedValue();
         if (menuEffectChanged || remembered == empty) {
            remembered = new MenuEffectLambda(menuListState, tab1Selected, currentHideBottomTabBar, null);
            composer.updateRememberedValue(remembered);
         }

         // Keyed on navigator and the current menu list, so the effect restarts when either
         // changes; it reads hideBottomTabBar through its updated state.
         ComposeEffects.effectKeyed(navigator, menuList, (Function2) remembered, composer);
      } else {
         composer.skipToGroupEnd();
      }

      // When a restart scope is returned, it gets an action that calls the screen again with the
      // same arguments and $changed.
      ScopeUpdate scopeUpdate = composer.endRestartGroup();
      if (scopeUpdate != null) {
         scopeUpdate.pointerInputHandler = new ScreenContentAction(menus, currentMenu, themeEngine, themeNavState, themeActionState, themeState, host, provisioningMenuState, lifecycleOwnerHolder, onMenuCreated, carouselEngine, onMenuScrolled, updateBarVisibility, broadcastMessage, onMenuSelected, hideBottomTabBar, hideRetryButton, $changed);
      }

   }

   /**
    * Returns the uri of the first menu whose type is MY, or "" when none matches or its uri is
    * null. Each element visited is cast to BottomGnbMenu, so an element of another type before a
    * match raises ClassCastException.
    */
   public static final String getMyMenuTitle(List menus) {
      Iterator iterator = menus.iterator();

      ProvisioningMenu.BottomGnbMenu menu;
      while (true) {
         if (iterator.hasNext()) {
            Object next = iterator.next();
            if (((ProvisioningMenu.BottomGnbMenu) next).type != MenuType.MY) {
               continue;
            }

            menu = (ProvisioningMenu.BottomGnbMenu) next;
            break;
         }

         menu = null;
         break;
      }

      String uri;
      if (menu != null) {
         uri = menu.uri;
      } else {
         uri = null;
      }

      if (uri == null) {
         return "";
      }

      return uri;
   }
}
