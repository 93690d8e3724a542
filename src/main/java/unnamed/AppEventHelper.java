package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.bumptech.glide.load.Options;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.PictureDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.WindowManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import kotlin.jvm.internal.Reflection;
import kotlin.text.CharsKt;

import org.json.JSONArray;

public final class AppEventHelper implements WindowBoundsProvider, RequestFactory, kotlin.coroutines.CoroutineContext.Key, FloatProvider, SyncHandler, SizeProvider, ResourceSource, ScaleSource, ComponentMarker, LongSequence, ItemSource {
   public static final AppEventHelper MODE_0 = new AppEventHelper(0);
   public static final AppEventHelper MODE_1 = new AppEventHelper(1);
   public static final AppEventHelper MODE_2 = new AppEventHelper(2);
   public static final AppEventHelper MODE_3 = new AppEventHelper(3);
   public static final AppEventHelper MODE_4 = new AppEventHelper(4);
   public static final AppEventHelper MODE_5 = new AppEventHelper(5);
   public static final AppEventHelper MODE_6 = new AppEventHelper(6);
   public static final AppEventHelper MODE_7 = new AppEventHelper(7);
   public static final AppEventHelper MODE_8 = new AppEventHelper(8);
   public static final AppEventHelper MODE_9 = new AppEventHelper(9);
   public final int mode;

   public AppEventHelper(int mode) {
      this.mode = mode;
   }

   /**
    * The argument is ignored, and every instance built this way gets mode 20.
    */
   public AppEventHelper(boolean ad) {
      this.mode = 20;
   }

   public static final Bundle buildAppEventBundle(String applicationId, int apiMode, List appEvents) {
      // Once this class is in reportedObjects, no bundle is built and null is returned. Any
      // Throwable raised here is reported and also yields null.
      if (!CrashReporter.reportedObjects.contains(AppEventHelper.class)) {
         try {
            // Only apiMode 1 and 2 are accepted. Any other value throws a NullPointerException,
            // which the catch below reports as null.
            if (apiMode == 0) {
               throw null;
            }

            Bundle bundle = new Bundle();
            String eventName;
            if (apiMode != 1) {
               if (apiMode != 2) {
                  throw null;
               }
               eventName = "CUSTOM_APP_EVENTS";
            } else {
               eventName = "MOBILE_APP_INSTALL";
            }

            bundle.putString("event", eventName);
            bundle.putString("app_id", applicationId);
            // Only custom events (mode 2) carry a payload. An empty event array falls through to
            // return null.
            if (2 != apiMode) {
               return bundle;
            }

            // Custom events without any entry to send produce no bundle at all.
            JSONArray customEvents = MODE_0.buildCustomEventsJson(applicationId, appEvents);
            if (customEvents.length() != 0) {
               bundle.putString("custom_events", customEvents.toString());
               return bundle;
            }
         } catch (Throwable e) {
            CrashReporter.reportError(AppEventHelper.class, e);
            return null;
         }
      }

      return null;
   }

   /**
    * Only the four live band types contribute, and only their TitledDataHolder items are kept.
    * Band order and item order are preserved, and every other band adds nothing.
    */
   public static ArrayList collectCardItems(List model) {
      ArrayList result = new ArrayList<>();
      for (MultiBand band : (List<MultiBand>) model) {
         BandType2 type = band.getBandType();
         Iterable items;
         if (type != BandType2.LIVE_CARD && type != BandType2.LIVE_LIST && type != BandType2.LIVE_LIST_PLAYER && type != BandType2.LIVE_RANKING_COLOR) {
            items = kotlin.collections.CollectionsKt.emptyList();
         } else {
            Iterable bandItems = band.getBandItemModels();
            ArrayList holders = new ArrayList<>();
            for (Object item : bandItems) {
               if (item instanceof TitledDataHolder) {
                  holders.add(item);
               }
            }

            ArrayList contents = new ArrayList<>(CollectionUtils.sizeOrDefault(holders, 10));
            items = contents;
            for (TitledDataHolder holder : (ArrayList<TitledDataHolder>) holders) {
               contents.add(new LiveContent(holder));
            }
         }

         kotlin.collections.CollectionsKt.addAll(result, items);
      }

      return result;
   }

   public static Object parseCardResult(List model, boolean isLive, boolean isPreview) {
      try {
         ArrayList items = collectCardItems(model);
         int size = items.size();
         // A trailing marker is added only for live results with at least one item. Preview wins
         // over show-more, and show-more needs 10 or more items.
         List cardItems = kotlin.collections.CollectionsKt.plus((java.util.Collection) items, (Iterable) (isLive && size != 0
               ? (isPreview ? ListFactory.singletonList(PreviewMarker.INSTANCE) : (size >= 10 ? ListFactory.singletonList(ShowMoreMarker.INSTANCE) : kotlin.collections.CollectionsKt.emptyList()))
               : kotlin.collections.CollectionsKt.emptyList()));

         // The header comes from the first live band of the model.
         MultiBand headerBand = null;
         Iterator iterator = model.iterator();
         while (iterator.hasNext()) {
            MultiBand candidate = (MultiBand) iterator.next();
            // LIVE_RANKING_COLOR contributes items but is never chosen as the header band.
            if (CollectionIndexUtils.asList(new BandType2[]{BandType2.LIVE_CARD, BandType2.LIVE_LIST, BandType2.LIVE_LIST_PLAYER}).contains(candidate.getBandType())) {
               headerBand = candidate;
               break;
            }
         }

         BandType2 headerType = headerBand != null ? headerBand.getBandType() : null;
         String typeName;
         if (headerType != null) {
            typeName = headerType.name();
         } else {
            typeName = null;
         }

         if (typeName == null) {
            typeName = "";
         }

         String title;
         if (headerBand != null) {
            title = headerBand.getTitle();
         } else {
            title = null;
         }

         if (title == null) {
            title = "";
         }

         // A missing type name or title becomes an empty string, while subtitle, image URL and
         // link stay null.
         CardHeader header = new CardHeader(typeName, title, headerBand != null ? headerBand.subtitle : null, headerBand != null ? headerBand.imageUrl : null, headerBand != null ? headerBand.linkUrl : null);
         return new CardResult(cardItems, header);
      } catch (Throwable e) {
         // Failures are returned as a Failure2 value and never thrown.
         return new Failure2(e);
      }
   }

   @Override
   public long currentKey() {
      throw new NoSuchElementException();
   }

   @Override
   public long currentValue() {
      throw new NoSuchElementException();
   }

   @Override
   public void collect(Context2 kClass, ArrayList classesOfObject) {
      throw new IllegalStateException("Incomplete hierarchy for class " + kClass.getName() + ", unresolved classes " + classesOfObject);
   }

   @Override
   public long computeScale(long srcSize, long dstSize) {
      // Sizes are packed as two floats; a source that already fits keeps a scale of 1.
      if (Float.intBitsToFloat((int)(srcSize >> 32)) <= Float.intBitsToFloat((int)(dstSize >> 32)) && Float.intBitsToFloat((int)(srcSize & 4294967295L)) <= Float.intBitsToFloat((int)(dstSize & 4294967295L))) {
         // Both halves hold the bits of 1.0f, so the result is 0x3F8000003F800000.
         return (long) Float.floatToRawIntBits(1.0F) << 32 | Float.floatToRawIntBits(1.0F) & 4294967295L;
      }

      // The same factor goes into both halves, so scaling is uniform.
      float scale = ScaleMath.fitScale(srcSize, dstSize);
      return (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 4294967295L;
   }

   @Override
   public Rect currentWindowBounds(Activity activity) {
      Rect rect = new Rect();
      Configuration configuration = activity.getResources().getConfiguration();
      DisplayCutout cutout = null;

      try {
         Field windowConfigField = Configuration.class.getDeclaredField("windowConfiguration");
         windowConfigField.setAccessible(true);
         Object windowConfig = windowConfigField.get(configuration);
         if (activity.isInMultiWindowMode()) {
            Object bounds = windowConfig.getClass().getDeclaredMethod("getBounds").invoke(windowConfig);
            rect.set((Rect) bounds);
         } else {
            Object bounds = windowConfig.getClass().getDeclaredMethod("getAppBounds").invoke(windowConfig);
            rect.set((Rect) bounds);
         }
      } catch (NoSuchFieldException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
         Log.w(LogTags.TAG, e);
         activity.getWindowManager().getDefaultDisplay().getRectSize(rect);
      }

      Display display = activity.getWindowManager().getDefaultDisplay();
      Point realSize = new Point();
      display.getRealSize(realSize);
      if (!activity.isInMultiWindowMode()) {
         Resources resources = activity.getResources();
         int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
         int navigationBarHeight;
         if (identifier > 0) {
            navigationBarHeight = resources.getDimensionPixelSize(identifier);
         } else {
            navigationBarHeight = 0;
         }

         // Finds which edge holds the navigation bar: bottom first, then right, then left. For
         // example, with bottom 2280, bar height 120 and real height 2400, the bottom becomes
         // 2400.
         int extended = rect.bottom + navigationBarHeight;
         if (extended == realSize.y) {
            rect.bottom = extended;
         } else {
            extended = rect.right + navigationBarHeight;
            if (extended == realSize.x) {
               rect.right = extended;
            } else if (rect.left == navigationBarHeight) {
               rect.left = 0;
            }
         }
      }

      // Cutout insets are only added back in full screen when the bounds still fall short of the
      // real display size. The cutout comes from the hidden DisplayInfo; if that lookup fails, the
      // rect is kept as it is.
      if ((rect.width() < realSize.x || rect.height() < realSize.y) && !activity.isInMultiWindowMode()) {
         try {
            Object[] args = new Object[1];
            Class[] parameterTypes = new Class[1];
            Constructor<?> constructor = Class.forName("android.view.DisplayInfo").getConstructor();
            constructor.setAccessible(true);
            Object displayInfo = constructor.newInstance();
            Class displayClass = display.getClass();
            parameterTypes[0] = displayInfo.getClass();
            args[0] = displayInfo;
            Method getDisplayInfo = displayClass.getDeclaredMethod("getDisplayInfo", parameterTypes);
            getDisplayInfo.setAccessible(true);
            getDisplayInfo.invoke(display, args);
            Field cutoutField = displayInfo.getClass().getDeclaredField("displayCutout");
            cutoutField.setAccessible(true);
            Object cutoutValue = cutoutField.get(displayInfo);
            if (cutoutValue instanceof DisplayCutout) {
               cutout = (DisplayCutout) cutoutValue;
            }
         } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | IllegalAccessException | InvocationTargetException | InstantiationException e) {
            Log.w(LogTags.TAG, e);
         }

         // Each edge is extended only when its gap equals that side's safe inset exactly, so a gap
         // caused by something else is left unchanged.
         if (cutout != null) {
            if (rect.left == cutout.getSafeInsetLeft()) {
               rect.left = 0;
            }

            if (realSize.x - rect.right == cutout.getSafeInsetRight()) {
               rect.right += cutout.getSafeInsetRight();
            }

            if (rect.top == cutout.getSafeInsetTop()) {
               rect.top = 0;
            }

            if (realSize.y - rect.bottom == cutout.getSafeInsetBottom()) {
               rect.bottom += cutout.getSafeInsetBottom();
            }
         }
      }

      return rect;
   }

   @Override
   public ImageSource transcode(ImageSource content, Options splashProvider) {
      // Mode 9 passes the content through untouched.
      if (this.mode == 9) {
         return content;
      } else {
         SvgResource svg = (SvgResource) content.get();
         SvgDocument document = svg.document;
         AnimatedDrawableWrapper result = null;
         if (document != null) {
            document.quality = RenderQuality.FULL;
            // Fall back to the view box when the document declares no positive size.
            int declaredWidth = (int) svg.documentWidth();
            int width;
            if (declaredWidth > 0) {
               width = declaredWidth;
            } else {
               width = (int)(svg.viewBox().right - svg.viewBox().left);
            }

            int declaredHeight = (int) svg.documentHeight();
            int height;
            if (declaredHeight > 0) {
               height = declaredHeight;
            } else {
               height = (int)(svg.viewBox().bottom - svg.viewBox().top);
            }

            Picture picture = svg.renderToPicture(width, height, null);
            PictureDrawable drawable = new PictureDrawable(picture);
            // Bitmap.createBitmap rejects a width or height of zero or less. A document with no
            // positive size and an empty view box therefore fails here.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawPicture(drawable.getPicture());
            result = new AnimatedDrawableWrapper(bitmap);
         } else {
            Preconditions.throwIllegalArgument("SVG document is empty");
         }

         return result;
      }
   }

   @Override
   public ContentType getType() {
      throw new IllegalStateException("This method should not be called");
   }

   @Override
   public Rect maximumWindowBounds(Context activity) {
      // "window" is the window service. The result always starts at 0,0 and spans the full real
      // display, including system bars.
      Object windowService = activity.getSystemService("window");
      Display display = ((WindowManager) windowService).getDefaultDisplay();
      Point realSize = new Point();
      display.getRealSize(realSize);
      return new Rect(0, 0, realSize.x, realSize.y);
   }

   @Override
   public Placeholder placeholderAt(int index) {
      // Every index maps to the same default placeholder.
      return Placeholders.DEFAULT;
   }

   @Override
   public ModelLoader build(StoreHolder param) {
      AppLogger3 tag = new AppLogger3(12);
      return new ImageDecoderFactory(tag, 0);
   }

   /**
    * Returns null when this instance is already in reportedObjects or when building fails. A
    * failure is reported before returning.
    */
   public JSONArray buildCustomEventsJson(String applicationId, List appEvents) {
      Set reportedObjects = CrashReporter.reportedObjects;
      if (reportedObjects.contains(this)) {
         return null;
      } else {
         try {
            JSONArray events = new JSONArray();
            ArrayList sortedEvents = (ArrayList) kotlin.collections.CollectionsKt.toMutableList((java.util.Collection) appEvents);
            // Events are sorted before output, so the JSON order follows the sort rather than the
            // order given.
            ListSorter.sort(sortedEvents);
            boolean includeFlagged = false;
            if (!reportedObjects.contains(this)) {
               try {
                  // A config load failure is reported and leaves includeFlagged false. Flagged
                  // events are then dropped instead of the whole batch failing.
                  AppConfig config = ConfigProvider.loadConfig(applicationId, false);
                  if (config != null) {
                     includeFlagged = config.enabled;
                  }
               } catch (Throwable e) {
                  CrashReporter.reportError(this, e);
               }
            }

            // Events that require the flag are only sent when the app's config enables it.
            for (CacheEntryValue event : (ArrayList<CacheEntryValue>) sortedEvents) {
               if (!event.requiresFlag) {
                  events.put(event.payload);
               } else if (includeFlagged) {
                  events.put(event.payload);
               }
            }

            return events;
         } catch (Throwable e) {
            CrashReporter.reportError(this, e);
            return null;
         }
      }
   }

   @Override
   public void dispatch(MutableItemList items) {
      throw new IllegalStateException("Cannot infer visibility for " + items);
   }

   @Override
   public ContentType createRequest(NestedMessage webChannel, String process, RequestPart message, RequestPart featureFlags) {
      throw new IllegalArgumentException("This method should not be used.");
   }

   @Override
   public boolean next() {
      return false;
   }

   // Lottie's point parser (its ValueParser interface is package-private in the library).
   public Object parse(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) throws java.io.IOException {
      return com.airbnb.lottie.parser.PointFParser.INSTANCE.parse(reader, scale);
   }

   @Override
   public String toString() {
      switch (this.mode) {
      case 27:
         // The hash is printed in base 16.
         String hash = Integer.toString(this.hashCode(), CharsKt.checkRadix(16));
         return StringConcat.concat("CreationExtras.Key@", hash, "<",
               Reflection.getOrCreateKotlinClass(ViewModelStoreOwnerHolder.class).getSimpleName(), ">");
      default:
         return super.toString();
      }
   }
}
