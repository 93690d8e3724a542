/*
 * Draws a bottom menu bar. menuBar lays out a full-width box whose height is the bottom inset plus
 * 50, paints a blurred or solid background, and fills a row with one menuItem per
 * ProvisioningMenu.BottomGnbMenu, followed by a hairline divider. menuItem turns one menu into a
 * column holding a profileImage and a title, choosing the on or off URL, drawable, color and font
 * weight from its selected flag. profileImage builds a remembered, sized image request and draws
 * it, using a bordered circle for MY menus. Each function computes per-argument change bits, skips
 * its body when every bit reports unchanged, and registers a restart lambda that captures its
 * arguments.
 */
package unnamed;
import androidx.compose.ui.Alignment;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import android.content.Context;

import com.ralromex.core.domain.intro.model.provision.MenuType;
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.cj.cjhv.gs.tving.R;

public abstract class ProvisioningMenuBar {
   /**
    * Thickness of the divider drawn along the bottom of the bar.
    */
   public static final float hairline = 0.5F;
   /**
    * Size used for non-MY menu images and for the icon prefetch. It is read back with DpSize.b and
    * DpSize.a and turned into pixels by density.y0.
    */
   public static final long largeSize = BackgroundKt.e(56.0F, 32.0F);
   /**
    * Extra padding edge applied only to MY menu items.
    */
   public static final float largePadding = 8.0F;
   /**
    * Padding edge that every menu item receives.
    */
   public static final float mediumPadding = 4.0F;
   /**
    * Size used for MY menu images, which are also clipped to a circle.
    */
   public static final long smallSize = BackgroundKt.e(23.0F, 23.0F);
   /**
    * Gap between the image and the title in each item's column.
    */
   public static final float smallPadding = 2.0F;

   /**
    * selectedIndex is compared with each item's position, so a value outside 0 to menus.size() - 1
    * leaves no item selected. longLabel carries the caller's change bits and is OR-ed into dirty.
    */
   public static final void menuBar(List menus, int selectedIndex, Function1 onMenuSelect, AuthGateLayout m, Modifier modifier, Function2 onMenuAction, Composer imageModel, int longLabel) {
      Shape rectangleShape = BackgroundKt.e;
      BiasAlignment bottomAlignment = AlignmentCompanion.h;
      imageModel.h0(795274434);
      // Each argument adds a changed or unchanged bit: menus 4 or 2, selectedIndex 32 or 16,
      // onMenuSelect 256 or 128, and 0x6000 is always added. With nothing changed, these three
      // contribute 2 | 16 | 128 = 0x92.
      int dirty = longLabel | (imageModel.changedInstance(menus) ? 4 : 2) | (imageModel.changed(selectedIndex) ? 32 : 16) | (imageModel.h(onMenuSelect) ? 256 : 128) | 0x6000;
      Modifier appliedModifier;
      // The body runs unless the bits under 0x12493 equal 0x12492, meaning every masked slot is in
      // its unchanged state; dirty's low bit is also passed to shouldExecute. On a skip, only the
      // restart lambda below is refreshed.
      if (imageModel.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
         boolean isWideLayout = WindowSizeUtils.C(imageModel);
         Context context = (Context) imageModel.j(CompositionLocalsKt.b);
         ProvidableCompositionLocal localDensity = ConfigKeys.LocalDensity;
         Density density = (Density) imageModel.j(localDensity);
         long iconSizeDp = largeSize;
         // The icon pixel size comes from largeSize through the current Density, so a density
         // change yields a new Pair and invalidates the prefetch below.
         Integer widthPx = density.y0(DpSize.b(iconSizeDp));
         Integer heightPx = density.y0(DpSize.a(iconSizeDp));
         Pair iconSize = new Pair<>(widthPx, heightPx);
         // The prefetch lambda is rebuilt when menus reported changed (bits 0xe equal 4), the
         // context differs, or the size pair is a new instance; otherwise the remembered lambda is
         // reused.
         boolean prefetchInvalid = (dirty & 0xe) == 4 | imageModel.h(context) | imageModel.changedInstance(iconSize);
         Object prefetch = imageModel.rememberedValue();
         ComposerEmpty empty = ComposerKt.a;
         // empty marks a slot with nothing remembered yet, so the first composition always builds
         // a value and stores it with p0.
         if (prefetchInvalid || prefetch == empty) {
            prefetch = new MenuIconPrefetch(context, menus, iconSize, null);
            imageModel.p0(prefetch);
         }
         ComposeEffects.n(menus, iconSize, (Function2) prefetch, imageModel);
         WeakHashMap insetsViews = WindowInsetsHolder.x;
         Modifier insets = InsetsHolders.e(imageModel).e;
         Density insetsDensity = (Density) imageModel.j(localDensity);
         // The bottom inset is converted through S with the same Density and added to the 50-unit
         // row height. For an inset of 24, the bar is 74 tall.
         float bottomInset = insetsDensity.S(insets.c(insetsDensity));
         long barColor = ((ThemeColors) imageModel.j(SharedConfig.LocalAppColors)).X;
         boolean blurSupported = BlurConfig.a;
         Modifier.Companion emptyModifier = Modifier.Companion;
         Modifier background;
         // The blur branch requires BlurConfig.a to be true and the BlurConfig.c state to be
         // false. It tints with Colors.b and applies ActionLookup.Q with m and a remembered
         // ActionDispatcher4(18). Otherwise the bar is filled with ThemeColors.X in the rectangle
         // shape.
         if (blurSupported && !(Boolean) ((SnapshotState) BlurConfig.c).getValue()) {
            imageModel.f0(982674776);
            Modifier tinted = BackgroundKt.N(emptyModifier, Colors.b, rectangleShape);
            Object blurSettings = imageModel.rememberedValue();
            if (blurSettings == empty) {
               // This remembered value has no inputs, so it is created once per slot.
               blurSettings = new ActionDispatcher4(18);
               imageModel.p0(blurSettings);
            }
            background = ActionLookup.Q(tinted, m, (Function1) blurSettings);
            imageModel.endReplaceGroup();
         } else {
            imageModel.f0(983551022);
            imageModel.endReplaceGroup();
            background = BackgroundKt.N(emptyModifier, barColor, rectangleShape);
         }
         Modifier fullWidth = SizeKt.d(emptyModifier, 1.0F);
         BlurStyle blurStyle = BlurDefaults.a;
         float barHeight = bottomInset + 50.0F;
         Modifier boxModifier = SizeKt.e(fullWidth, barHeight);
         MeasurePolicy boxPolicy = BoxKt.d(AlignmentCompanion.g, false);
         // Each layout node follows the same order: read the key hash, locals and materialized
         // modifier; call j0; create a node with nodeConstructor when S reports inserting, or call
         // s0 otherwise; then apply the policy, locals, key hash and modifier through the four
         // TypeSystemBridge setters.
         int boxKeyHash = Long.hashCode(imageModel.T);
         CompositionLocalMap boxLocals = imageModel.l();
         Modifier boxMaterialized = ComposableSection.F(imageModel, boxModifier);
         imageModel.j0();
         boolean inserting = imageModel.S;
         NodeConstructor nodeConstructor = LayoutNodeFactory.n0;
         if (inserting) {
            imageModel.k(nodeConstructor);
         } else {
            imageModel.s0();
         }
         ComposeLambdaAdapter setMeasurePolicy = TypeSystemBridge.floatHolderC;
         ComposeLayoutKt.updateCompositionValue(imageModel, boxPolicy, setMeasurePolicy);
         ComposeLambdaAdapter setLocals = TypeSystemBridge.floatHolderB;
         ComposeLayoutKt.updateCompositionValue(imageModel, boxLocals, setLocals);
         Integer boxKey = boxKeyHash;
         ComposeLambdaAdapter setKeyHash = TypeSystemBridge.floatHolderD;
         ComposeLayoutKt.updateCompositionValue(imageModel, boxKey, setKeyHash);
         ComposeLayoutKt.sideEffectUnit(imageModel);
         ComposeLambdaAdapter setModifier = TypeSystemBridge.floatHolderA;
         ComposeLayoutKt.updateCompositionValue(imageModel, boxMaterialized, setModifier);
         Modifier backgroundModifier = SizeKt.e(SizeKt.d(emptyModifier, 1.0F), barHeight);
         BoxScopeInstance boxScope = BoxScopeInstance.a;
         // The background box fills the full width and barHeight and is aligned to the bottom, so
         // the background also covers the inset area below the row.
         BoxKt.a(boxScope.a(backgroundModifier, bottomAlignment).d(background), imageModel, 0);
         imageModel.f0(1450873146);
         imageModel.endReplaceGroup();
         // The item row is 50 tall and aligned to the bottom, which keeps the menus above the
         // inset space.
         Modifier rowModifier = boxScope.a(SizeKt.e(SizeKt.d(emptyModifier, 1.0F), 50.0F), bottomAlignment);
         Alignment.Vertical rowAlignment = AlignmentCompanion.q;
         RowMeasurePolicy rowPolicy = RowKt.a(Arrangement.e, rowAlignment, imageModel, 54);
         int rowKeyHash = Long.hashCode(imageModel.T);
         CompositionLocalMap rowLocals = imageModel.l();
         Modifier rowMaterialized = ComposableSection.F(imageModel, rowModifier);
         imageModel.j0();
         if (imageModel.S) {
            imageModel.k(nodeConstructor);
         } else {
            imageModel.s0();
         }
         ComposeLayoutKt.updateCompositionValue(imageModel, rowPolicy, setMeasurePolicy);
         ComposeLayoutKt.updateCompositionValue(imageModel, rowLocals, setLocals);
         ComposeNodeUpdater.l(rowKeyHash, imageModel, setKeyHash, imageModel);
         ComposeLayoutKt.updateCompositionValue(imageModel, rowMaterialized, setModifier);
         imageModel.f0(353890367);
         Iterator iterator = menus.iterator();
         int index = 0;
         // Items are visited in list order. The running index serves both as the selection test
         // and as the value captured by the click and action lambdas.
         while (iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
               CollectionIndexUtils.o();
               throw null;
            }
            ProvisioningMenu.BottomGnbMenu menu = (ProvisioningMenu.BottomGnbMenu) item;
            // Wide layouts build each item's modifier from SizeKt.r(120, 0, ...) over SizeKt.u;
            // narrow layouts use SizeKt.r(0, 120, ...) over a WeightModifier2 of 1.
            Modifier itemModifier = isWideLayout ? SizeKt.b(SizeKt.r(120.0F, 0.0F, 2, SizeKt.u(emptyModifier, 3)), 1.0F)
                  : SizeKt.b(SizeKt.r(0.0F, 120.0F, 1, new WeightModifier2(1.0F, true)), 1.0F);
            boolean selected = index == selectedIndex;
            // The click lambda is rebuilt when onMenuSelect reported changed (bits 0x380 equal
            // 256) or the index changed, so it captures the current callback and position.
            boolean clickInvalid = (dirty & 0x380) == 256 | imageModel.changed(index);
            Object onClick = imageModel.rememberedValue();
            if (clickInvalid || onClick == empty) {
               onClick = new ClickCallbackLambda(onMenuSelect, index, 0);
               imageModel.p0(onClick);
            }
            Function0 onItemClick = (Function0) onClick;
            // The action lambda tracks onMenuAction and index in the same way and becomes
            // menuItem's long-click callback.
            boolean actionInvalid = imageModel.h(onMenuAction) | imageModel.changed(index);
            Object onAction = imageModel.rememberedValue();
            if (actionInvalid || onAction == empty) {
               onAction = new MenuActionLambda(onMenuAction, index, 0);
               imageModel.p0(onAction);
            }
            menuItem(menu, selected, onItemClick, (Function1) onAction, itemModifier, imageModel, 0);
            index = nextIndex;
         }
         // endReplaceGroup closes the item group and endNode closes the row. The divider is then
         // added inside the outer box, which the second endNode closes.
         imageModel.endReplaceGroup();
         imageModel.endNode();
         Modifier dividerModifier = boxScope.a(emptyModifier, bottomAlignment);
         long dividerColor = ((ThemeColors) imageModel.j(SharedConfig.LocalAppColors)).V;
         // The divider is hairline thick, uses ThemeColors.V, and is aligned to the bottom of the
         // box.
         ComposeDrawing.ComposeSpacer(dividerModifier, hairline, dividerColor, imageModel, 48, 0);
         imageModel.endNode();
         // The executed path records Modifier.Companion for the restart lambda; the skipped path
         // records the caller's modifier.
         appliedModifier = emptyModifier;
      } else {
         imageModel.skipToGroupEnd();
         appliedModifier = modifier;
      }

      // When u() yields a scope, its handler is replaced with a lambda that captures the current
      // arguments and longLabel.
      ScopeUpdate scope = imageModel.u();
      if (scope != null) {
         scope.pointerInputHandler = new MenuBarRestartLambda(menus, selectedIndex, onMenuSelect, m, appliedModifier, onMenuAction, longLabel);
      }
   }

   /**
    * maybeChimpFace carries the caller's change bits. Each slot left at zero makes this function
    * compute that bit itself.
    */
   public static final void profileImage(String imageUrl, int defaultIcon, boolean isMy, boolean useChimpFace, Function1 onLongClick, Composer k, int maybeChimpFace) {
      k.h0(238289757);
      int dirty;
      // Slots are imageUrl 4 or 2, defaultIcon 32 or 16, isMy 256 or 128, useChimpFace 2048 or
      // 1024, onLongClick 16384 or 8192. With all unchanged, dirty is 2 | 16 | 128 | 1024 | 8192 =
      // 9362, so dirty & 0x2493 equals 9362 and shouldExecute receives false.
      if ((maybeChimpFace & 6) == 0) {
         dirty = (k.changedInstance(imageUrl) ? 4 : 2) | maybeChimpFace;
      } else {
         dirty = maybeChimpFace;
      }

      if ((maybeChimpFace & 0x30) == 0) {
         dirty |= k.changed(defaultIcon) ? 32 : 16;
      }

      if ((maybeChimpFace & 0x180) == 0) {
         dirty |= k.g(isMy) ? 256 : 128;
      }

      if ((maybeChimpFace & 0xc00) == 0) {
         dirty |= k.g(useChimpFace) ? 2048 : 1024;
      }

      if ((maybeChimpFace & 0x6000) == 0) {
         dirty |= k.h(onLongClick) ? 16384 : 8192;
      }

      if (k.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
         Context context = (Context) k.j(CompositionLocalsKt.b);
         Density density = (Density) k.j(ConfigKeys.LocalDensity);
         int fallbackIcon;
         // MY menus fall back to ic_profile_default; all other menus fall back to the icon passed
         // in.
         if (isMy) {
            fallbackIcon = R.drawable.ic_profile_default;
         } else {
            fallbackIcon = defaultIcon;
         }

         long large = largeSize;
         long small = smallSize;
         // MY images use smallSize, built from 23 and 23; all others use largeSize, built from 56
         // and 32.
         long imageSize = isMy ? small : large;
         // The request is rebuilt when imageUrl or defaultIcon reported changed, or when the
         // fallback icon, size or density differ; isMy reaches the request only through the
         // fallback and the size.
         boolean requestInvalid = (dirty & 0xe) == 4 | (dirty & 0x70) == 32 | k.changed(fallbackIcon) | k.e(imageSize) | k.changedInstance(density);
         Object request = k.rememberedValue();
         ComposerEmpty empty = ComposerKt.a;
         if (requestInvalid || request == empty) {
            // The builder receives the URL, a FixedSizeResolver of the pixel size, defaultIcon in
            // fields r and s, and the fallback in t, with w, x and y cleared. A null URL is passed
            // through unchanged.
            ImageRequestBuilder builder = new ImageRequestBuilder(context);
            builder.c = imageUrl;
            int widthPx = density.y0(DpSize.b(imageSize));
            int heightPx = density.y0(DpSize.a(imageSize));
            Size size = new Size(new PixelDimension(widthPx), new PixelDimension(heightPx));
            builder.u = new FixedSizeResolver(size);
            builder.w = null;
            builder.x = null;
            builder.y = null;
            builder.r = defaultIcon;
            builder.s = defaultIcon;
            builder.t = fallbackIcon;
            request = builder.a();
            k.p0(request);
         }

         ImageRequest2 imageRequest = (ImageRequest2) request;
         Modifier.Companion emptyModifier = Modifier.Companion;
         Modifier imageModifier;
         // MY images are clipped to a circle and given a 1-wide circular border, colored
         // ThemeColors.a when useChimpFace is set and ThemeColors.U otherwise. Other images are
         // only sized.
         if (isMy) {
            k.f0(-689915826);
            Modifier sized = SizeKt.l(small, emptyModifier);
            androidx.compose.ui.graphics.Shape circle = Shapes.CIRCLE;
            Modifier clipped = ComposeDrawing.clipToShape(sized, circle);
            long borderColor;
            if (useChimpFace) {
               k.f0(1363223682);
               borderColor = ((ThemeColors) k.j(SharedConfig.LocalAppColors)).a;
            } else {
               k.f0(1363224548);
               borderColor = ((ThemeColors) k.j(SharedConfig.LocalAppColors)).U;
            }

            k.endReplaceGroup();
            imageModifier = BorderKt.t(clipped, 1.0F, borderColor, circle);
            k.endReplaceGroup();
         } else {
            k.f0(-689640546);
            k.endReplaceGroup();
            imageModifier = SizeKt.l(large, emptyModifier);
         }

         // MY images use shortConverter and others longConverter as the scale passed to
         // drawPainterItem.
         ScaleConverter scale = isMy ? ConverterHolder.shortConverter : ConverterHolder.longConverter;
         ImagePainterStateSink painter = ComposeUtils2.rememberDerivedValue(imageRequest, k);
         // The click lambda is rebuilt only when onLongClick reported changed (bits 0xe000 equal
         // 16384) or nothing is remembered yet; it is attached to the image modifier through
         // CoroutineLauncher.s0.
         int clickInvalid = (0xe000 & dirty) == 16384 ? 1 : 0;
         Object onClick = k.rememberedValue();
         if (clickInvalid != 0 || onClick == empty) {
            onClick = new ClickHandlerLambda(onLongClick, 1);
            k.p0(onClick);
         }

         ActivityUtils.drawPainterItem(painter, null, CoroutineLauncher.s0(imageModifier, (Function1) onClick), null, scale, 0.0F, null, k, 48, 104);
      } else {
         k.skipToGroupEnd();
      }

      ScopeUpdate scope = k.u();
      if (scope != null) {
         // The restart lambda captures all arguments together with the caller's original bits.
         scope.pointerInputHandler = new ProfileImageRestartLambda(imageUrl, defaultIcon, isMy, useChimpFace, onLongClick, maybeChimpFace);
      }
   }

   /**
    * maybeDownloadIcon carries the caller's change bits. Here all five slots are always computed
    * and OR-ed in, not only when a slot is zero.
    */
   public static final void menuItem(ProvisioningMenu.BottomGnbMenu menuData, boolean selected, Function0 onClick, Function1 onLongClick, Modifier modifier, Composer imageModel, int maybeDownloadIcon) {
      imageModel.h0(1021708617);
      // Bits are menuData 4 or 2, selected 32 or 16, onClick 256 or 128, onLongClick 2048 or 1024,
      // modifier 16384 or 8192. The body is skipped when the bits under 0x2493 equal 9362.
      int dirty = maybeDownloadIcon | (imageModel.h(menuData) ? 4 : 2) | (imageModel.g(selected) ? 32 : 16) | (imageModel.h(onClick) ? 256 : 128)
            | (imageModel.h(onLongClick) ? 2048 : 1024) | (imageModel.changedInstance(modifier) ? 16384 : 8192);
      if (imageModel.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
         boolean isMy;
         // isMy is true only for MenuType.MY. It controls the profile style, the extra padding
         // edge and the image size.
         if (menuData.type == MenuType.MY) {
            isMy = true;
         } else {
            isMy = false;
         }

         String imageUrl;
         // selected chooses imgOnUrl or imgOffUrl, and an empty URL is turned into null before it
         // reaches the request.
         if (selected) {
            imageUrl = menuData.imgOnUrl;
         } else {
            imageUrl = menuData.imgOffUrl;
         }

         if (imageUrl.length() <= 0) {
            imageUrl = null;
         }

         MenuType type = menuData.type;
         int typeIndex;
         // A null type gives index -1; otherwise the switch-map entry for the type's ordinal is
         // used.
         if (type == null) {
            typeIndex = -1;
         } else {
            typeIndex = MenuTypeSwitchMap.$SwitchMap$com$tving$core$domain$intro$model$provision$MenuType[type.ordinal()];
         }

         // Index 1 gives the home pair, 2 live, 3 search and 4 shorts, each on or off by selected;
         // 5 gives bg_profile. Any other index, including -1, gives 0.
         int icon = typeIndex != 1
               ? typeIndex != 2
               ? typeIndex != 3
               ? typeIndex != 4 ? typeIndex != 5 ? 0 : R.drawable.bg_profile
               : selected ? R.drawable.ic_bottom_menu_shorts_on : R.drawable.ic_bottom_menu_shorts_off
               : selected ? R.drawable.ic_bottom_menu_search_on : R.drawable.ic_bottom_menu_search_off
               : selected ? R.drawable.ic_bottom_menu_live_on : R.drawable.ic_bottom_menu_live_off
               : selected ? R.drawable.ic_bottom_menu_home_on : R.drawable.ic_bottom_menu_home_off;
         long textColor;
         // Selected titles use ThemeColors.a and unselected ones ThemeColors.f. Because selected
         // is passed on as useChimpFace, ThemeColors.a also becomes the MY border color when the
         // item is selected.
         if (selected) {
            imageModel.f0(-1685515538);
            textColor = ((ThemeColors) imageModel.j(SharedConfig.LocalAppColors)).a;
         } else {
            imageModel.f0(-1685514672);
            textColor = ((ThemeColors) imageModel.j(SharedConfig.LocalAppColors)).f;
         }

         imageModel.endReplaceGroup();
         // The font size is 10 converted through the current Density's q.
         long fontSize = ((Density) imageModel.j(ConfigKeys.LocalDensity)).q(10.0F);
         // The click modifier wraps the incoming modifier before padding is applied. The second
         // edge value is largePadding (8) for MY items and 0 otherwise, and the fourth is
         // mediumPadding (4).
         Modifier paddedModifier = ComposeWidgets.withOptionalPaddingEdges$default(ComposableSection.p(modifier, new ModifierCallbackElement(5, onClick)), 0.0F, isMy ? largePadding : 0.0F, 0.0F, mediumPadding, 5);
         // The semantics lambda is rebuilt when menuData or selected change, and it captures both.
         boolean semanticsInvalid = imageModel.h(menuData) | (dirty & 0x70) == 32;
         Object semantics = imageModel.rememberedValue();
         if (semanticsInvalid || semantics == ComposerKt.a) {
            semantics = new ActionLambda(menuData, selected, 1);
            imageModel.p0(semantics);
         }

         Modifier columnModifier = ModifierHelpers2.wrapWithCallbackFlag(paddedModifier, false, (Function1) semantics);
         HorizontalAlignment horizontalAlignment = AlignmentCompanion.t;
         Alignment.Vertical verticalAlignment = AlignmentCompanion.q;
         KindDispatcher alignmentAdapter = new KindDispatcher(verticalAlignment, 4);
         float spacing = smallPadding;
         // Column children are spaced by smallPadding (2) and aligned horizontally by
         // AlignmentCompanion.t.
         ColumnMeasurePolicy columnPolicy = ColumnKt.a(new SpacedArrangement(spacing, false, alignmentAdapter), horizontalAlignment, imageModel, 54);
         int keyHash = Long.hashCode(imageModel.T);
         CompositionLocalMap locals = imageModel.l();
         Modifier materialized = ComposableSection.F(imageModel, columnModifier);
         imageModel.j0();
         if (imageModel.S) {
            imageModel.k(LayoutNodeFactory.n0);
         } else {
            imageModel.s0();
         }

         ComposeLayoutKt.updateCompositionValue(imageModel, columnPolicy, TypeSystemBridge.floatHolderC);
         ComposeLayoutKt.updateCompositionValue(imageModel, locals, TypeSystemBridge.floatHolderB);
         ComposeLayoutKt.updateCompositionValue(imageModel, keyHash, TypeSystemBridge.floatHolderD);
         ComposeLayoutKt.sideEffectUnit(imageModel);
         ComposeLayoutKt.updateCompositionValue(imageModel, materialized, TypeSystemBridge.floatHolderA);
         // The shifts move selected's bits (0x70) into the useChimpFace slot (0x1c00) and
         // onLongClick's bits (0x1c00) into the 0xe000 slot. For example, selected changed (32)
         // becomes 32 << 6 = 2048, the changed value in that slot. The remaining slots stay zero,
         // so profileImage computes them itself.
         profileImage(imageUrl, icon, isMy, selected, onLongClick, imageModel, dirty << 6 & 0x1c00 | dirty << 3 & 0xe000);
         String title = menuData.title;
         // Selected titles use ItemState.h as the font weight and others use ItemState.f.
         ItemState fontWeight = selected ? ItemState.h : ItemState.f;
         TextKt.b(title, ComposeWidgets.withOptionalPadding$default(4.0F, 0.0F, 2, Modifier.Companion), textColor, fontSize, fontWeight, null, 0L, null, new TextOverflowSpec(3), 0L, 2, false, 1, 0, null, null, imageModel, 48, 24960, 240552);
         imageModel.endNode();
      } else {
         imageModel.skipToGroupEnd();
      }

      ScopeUpdate scope = imageModel.u();
      if (scope != null) {
         // The restart lambda captures the arguments and the caller's original bits.
         scope.pointerInputHandler = new MenuItemRestartLambda((Object) menuData, selected, (Object) onClick, (Object) onLongClick, (Object) modifier, maybeDownloadIcon, 0);
      }
   }
}
