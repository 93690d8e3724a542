/*
 * Packs many unrelated no-argument factories into one Function0, and the index fixed at
 * construction chooses which one invoke runs. Only indices 2 to 6, 11 and 20 to 22 return a value;
 * every other index throws IllegalStateException, and so does any value outside 0 to 28. Indices 2
 * to 5 and 20 build a new object on every call, so a caller that wants one shared instance has to
 * keep the result.
 */
package unnamed;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderLambda3 implements Function0 {
   /**
    * Selects the branch of invoke and never changes after construction.
    */
   public final int index;

   public ProviderLambda3(int index) {
      this.index = index;
   }

   @Override
   public final Object invoke() {
      switch (this.index) {
         case 0:
            // This case throws rather than producing a value, as do 1, 7 to 10, 12 to 19 and 23 to
            // 28, so a caller must not use these indices when it expects a result.
            throw new IllegalStateException("ProviderLambda3 case 0 (Braze SDK log message) is a library lambda: see ProviderLambda3LibraryCopy.java");
         case 1:
            throw new IllegalStateException("ProviderLambda3 case 1 (Braze SDK log message) is a library lambda: see ProviderLambda3LibraryCopy.java");
         case 2:
            // Builds a stroke-only, round-capped, anti-aliased Paint whose width is read from
            // StrokeDefaults.strokeWidth each time invoke runs, not when this object is built.
            Paint paint = new Paint();
            paint.setStrokeWidth(StrokeDefaults.strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setAntiAlias(true);
            return paint;
         case 3:
            return new DiffCallbackHolder(DiffCallbacks.DEFAULT);
         case 4:
            // The handler is bound to the main looper, so work posted to it runs on the main
            // thread whichever thread calls invoke.
            return new Handler(Looper.getMainLooper());
         case 5:
            // With capacity 0 and the SUSPEND policy, this is a rendezvous channel: each send
            // suspends until a receiver takes the element.
            return kotlinx.coroutines.channels.ChannelKt.Channel(0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND, null);
         case 6: {
            // reading the static field forces the holder to initialize
            kotlinx.coroutines.CoroutineDispatcher dispatcher = DispatcherProvider.background();
            return ScopeFactory.create(dispatcher);
         }
         case 7:
            throw new IllegalStateException("ProviderLambda3 case 7 (Braze SDK log message) is a library lambda: see ProviderLambda3LibraryCopy.java");
         case 8:
            throw new IllegalStateException("ProviderLambda3 case 8 (Braze SDK log message) is a library lambda: see ProviderLambda3LibraryCopy.java");
         case 9:
            throw new IllegalStateException("ProviderLambda3 case 9 (Braze SDK log message) is a library lambda: see ProviderLambda3LibraryCopy.java");
         case 10:
            throw new IllegalStateException("ProviderLambda3 case 10 (Braze SDK log message) is a library lambda: see ProviderLambda3LibraryCopy.java");
         case 11: {
            // Reading ListComposables.shared makes its class initialize; the case then returns
            // TRUE.
            ListComposableScope scope = ListComposables.shared;
            return Boolean.TRUE;
         }
         case 12:
            throw new IllegalStateException("ProviderLambda3 case 12 (Braze SDK log message) is a library lambda: see ProviderLambda3LibraryCopy.java");
         case 13:
            throw new IllegalStateException("ProviderLambda3 case 13 (Braze SDK log message) is a library lambda: see ProviderLambda3LibraryCopy.java");
         case 14:
            throw new IllegalStateException("ProviderLambda3 case 14 (Braze SDK log message) is a library lambda: see ProviderLambda3LibraryCopy.java");
         case 15:
            throw new IllegalStateException("ProviderLambda3 case 15 (Braze SDK log message) is a library lambda: see ProviderLambda3LibraryCopy.java");
         case 16:
            throw new IllegalStateException("ProviderLambda3 case 16 (Braze SDK log message) is a library lambda: see ProviderLambda3LibraryCopy.java");
         case 17:
            throw new IllegalStateException("ProviderLambda3 case 17 (Braze SDK log message) is a library lambda: see ProviderLambda3LibraryCopy.java");
         case 18: {
            throw new IllegalStateException("ProviderLambda3 case 18 (Compose text parallel-layout executor static initialisation) is a library lambda: see ProviderLambda3LibraryCopy.java");
         }
         case 19: {
            throw new IllegalStateException("ProviderLambda3 case 19 (Compose runtime statics initialisation: ComposeLayoutHelper's snapshot-map sync objects) is a library lambda: see ProviderLambda3LibraryCopy.java");
         }
         case 20:
            // An initial snapshot: a FetchState of two zeros paired with a MultiModel built from
            // an empty string, an empty list and nulls.
            return new FetchSnapshot(new FetchState(0, 0), new MultiModel("", null, kotlin.collections.CollectionsKt.emptyList(), null));
         case 21:
            return ComposeWidgets.defaultPadding(3, 0.0F);
         case 22:
            // Returns Unit, so this index works as a producer that does nothing.
            return Unit.INSTANCE;
         case 23:
            throw new IllegalStateException("ProviderLambda3 case 23 (Braze SDK log message) is a library lambda: see ProviderLambda3LibraryCopy.java");
         case 24:
            throw new IllegalStateException("ProviderLambda3 case 24 (Braze SDK log message) is a library lambda: see ProviderLambda3LibraryCopy.java");
         case 25:
            throw new IllegalStateException("ProviderLambda3 case 25 (Braze SDK log message) is a library lambda: see ProviderLambda3LibraryCopy.java");
         case 26:
            throw new IllegalStateException("ProviderLambda3 case 26 (Braze SDK log message) is a library lambda: see ProviderLambda3LibraryCopy.java");
         case 27:
            throw new IllegalStateException("ProviderLambda3 case 27 (Braze SDK log message) is a library lambda: see ProviderLambda3LibraryCopy.java");
         case 28:
            throw new IllegalStateException("ProviderLambda3 case 28 (Braze SDK log message) is a library lambda: see ProviderLambda3LibraryCopy.java");
         default:
            throw new IllegalStateException("ProviderLambda3 default (Braze SDK log message) is a library lambda: see ProviderLambda3LibraryCopy.java");
      }
   }
}
