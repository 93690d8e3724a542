/*
 * Turns a list of bands into card content. collectCardItems wraps the data holders of live bands
 * as LiveContent items. parseCardResult then appends an optional trailing marker, builds a header
 * from the first matching band and returns a failure object instead of throwing. Apart from this,
 * an instance carries an integer mode and acts as a long sequence with no elements: next reports
 * nothing and both time getters throw. It also hands point parsing to Lottie.
 */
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

public final class AppEventHelper implements kotlin.coroutines.CoroutineContext.Key, ComponentMarker, LongSequence {
   /**
    * Ten shared instances, each holding the mode number that matches its name.
    */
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
    * The flag is ignored, and every instance made here gets mode 20, outside the 0 to 9 range of
    * the shared constants.
    */
   public AppEventHelper(boolean ad) {
      this.mode = 20;
   }


   /**
    * Bands of the four live types contribute, in model order, one LiveContent for each item that
    * is a TitledDataHolder. Other items, and bands of any other type, add nothing, so an empty or
    * non-live model yields an empty list.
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

   /**
    * Any Throwable raised while reading the model, such as a ClassCastException from an element
    * that is not a MultiBand, is caught and returned as a Failure2 rather than propagated.
    */
   public static Object parseCardResult(List model, boolean isLive, boolean isPreview) {
      try {
         ArrayList items = collectCardItems(model);
         int size = items.size();
         // A trailing marker is added only for live, non-empty content. Preview gets PreviewMarker
         // whatever the size; otherwise 10 or more items get ShowMoreMarker. For example, 12 items
         // with live and not preview gives 13 entries ending in ShowMoreMarker, while 3 items
         // gives just the 3.
         List cardItems = kotlin.collections.CollectionsKt.plus((java.util.Collection) items, (Iterable) (isLive && size != 0
               ? (isPreview ? ListFactory.singletonList(PreviewMarker.INSTANCE) : (size >= 10 ? ListFactory.singletonList(ShowMoreMarker.INSTANCE) : kotlin.collections.CollectionsKt.emptyList()))
               : kotlin.collections.CollectionsKt.emptyList()));

         // The header comes from the first live band of the model.
         MultiBand headerBand = null;
         Iterator iterator = model.iterator();
         while (iterator.hasNext()) {
            MultiBand candidate = (MultiBand) iterator.next();
            // LIVE_RANKING_COLOR is left out here, so such a band can supply items but never the
            // header.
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

         // With no header band, type name and title fall back to empty strings, while subtitle,
         // image URL and link URL stay null.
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

         CardHeader header = new CardHeader(typeName, title, headerBand != null ? headerBand.subtitle : null, headerBand != null ? headerBand.imageUrl : null, headerBand != null ? headerBand.linkUrl : null);
         return new CardResult(cardItems, header);
      } catch (Throwable e) {
         return new Failure2(e);
      }
   }

   /**
    * Neither time getter has an element to report, matching next returning false.
    */
   @Override
   public long getStartTime() {
      throw new NoSuchElementException();
   }

   @Override
   public long getEndTime() {
      throw new NoSuchElementException();
   }












   @Override
   public boolean next() {
      return false;
   }

   // Lottie's point parser (its ValueParser interface is package-private in the library).
   public Object parse(com.airbnb.lottie.parser.moshi.JsonReader reader, float scale) throws java.io.IOException {
      return com.airbnb.lottie.parser.PointFParser.INSTANCE.parse(reader, scale);
   }

}
