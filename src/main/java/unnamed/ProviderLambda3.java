package unnamed;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import com.braze.Braze;
import com.braze.models.Banner;
import com.braze.storage.BannersDataStoreProvider$Companion;
import com.braze.ui.actions.brazeactions.steps.BaseBrazeActionStep$Companion$runOnUser$1;
import com.braze.ui.banners.jsinterface.BannerJavascriptInterface;
import com.braze.ui.inappmessage.utils.BackgroundInAppMessagePreparer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One provider for many lazy defaults; index selects which value invoke builds.
 */
public final class ProviderLambda3 implements Function0 {
   public final int index;

   public ProviderLambda3(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      switch (this.index) {
         case 0:
            // Cases without a local body return what the named helpers give.
            return BackgroundInAppMessagePreparer.m();
         case 1:
            return BackgroundInAppMessagePreparer.c();
         case 2:
            Paint paint = new Paint();
            // Round-capped, antialiased stroke paint; a new instance is made on every call.
            paint.setStrokeWidth(StrokeDefaults.strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setAntiAlias(true);
            return paint;
         case 3:
            return new DiffCallbackHolder(DiffCallbacks.DEFAULT);
         case 4:
            return new Handler(Looper.getMainLooper());
         case 5:
            return kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
         case 6: {
            // reading the static field forces the holder to initialize
            DispatcherBase dispatcher = DispatcherDefaults.shared;
            return ScopeFactory.create(DispatcherProvider.dispatcher);
         }
         case 7:
            return Banner.c();
         case 8:
            return BannerJavascriptInterface.g();
         case 9:
            return BannerJavascriptInterface.f();
         case 10:
            return BannerJavascriptInterface.d();
         case 11: {
            // Read only to force initialization; the result is always TRUE.
            ListComposableScope scope = ListComposables.shared;
            return Boolean.TRUE;
         }
         case 12:
            return BannersDataStoreProvider$Companion.g();
         case 13:
            return BannersDataStoreProvider$Companion.i();
         case 14:
            return BannersDataStoreProvider$Companion.f();
         case 15:
            return BannersDataStoreProvider$Companion.c();
         case 16:
            return BannersDataStoreProvider$Companion.e();
         case 17:
            return BaseBrazeActionStep$Companion$runOnUser$1.a();
         case 18: {
            // Cases 18 and 19 exist to trigger static initialization and always return null.
            ParallelExecutor executor = ParallelExecutorUtils.executor;
            return null;
         }
         case 19: {
            LayoutHelperState state = ComposeLayoutHelper.instance;
            return null;
         }
         case 20:
            // Snapshot starts with zero counters and an empty model.
            return new FetchSnapshot(new FetchState(0, 0), new MultiModel("", null, kotlin.collections.CollectionsKt.emptyList(), null));
         case 21:
            return ComposeWidgets.defaultPadding(3, 0.0F);
         case 22:
            return Unit.INSTANCE;
         case 23:
            return Braze.p0();
         case 24:
            return Braze.q2();
         case 25:
            return Braze.J2();
         case 26:
            return Braze.a1();
         case 27:
            return Braze.I2();
         case 28:
            return Braze.E2();
         // Indices 29 and above all land here.
         default:
            return Braze.R0();
      }
   }
}
