/*
 * One suspend-lambda class serving several jobs, chosen by variant, with receiver and argument
 * typed per variant. invoke builds a fresh instance through create with the given completion and
 * runs its invokeSuspend with Unit. Variant 0 snaps an Animatable to argument, variants 1 and 2
 * update a label on a LabelSyncViewModel, and the default variant removes downloads by id.
 * Failures from the branches propagate unchanged through sneakyThrow.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.glance.session.SessionWorker;
import androidx.media3.exoplayer.scheduler.Requirements;

import com.ralromex.player.core.domain.model.download.DownloadError;
import com.ralromex.player.core.domain.model.download.DownloadError.NoItemsToRemove;
import com.ralromex.player.core.domain.model.download.DownloadError.UnknownError;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SuspendWorkLambda extends SuspendLambda implements Function1<Object, Object> {
   public final int variant;
   public final Object receiver;
   public final Object argument;

   public SuspendWorkLambda(Object receiver, Object argument, Continuation completion, int variant) {
      // Arity 1 is passed to SuspendLambda, matching the single completion parameter of invoke.
      super(1, completion);
      this.variant = variant;
      this.receiver = receiver;
      this.argument = argument;
   }

   /**
    * create recasts receiver and argument to the variant's types, so a mismatched object fails
    * here with ClassCastException. The default branch always produces variant 4.
    */
   public final Continuation create(Continuation completion) {
      Object argument = this.argument;
      Object receiver = this.receiver;
      switch (this.variant) {
         case 0:
            return new SuspendWorkLambda((Animatable)receiver, argument, completion, 0);
         case 1:
            return new SuspendWorkLambda((LabelSyncViewModel)receiver, (String)argument, completion, 1);
         case 2:
            return new SuspendWorkLambda((LabelSyncViewModel)receiver, (String)argument, completion, 2);
         case 3:
            throw new IllegalStateException("SuspendWorkLambda case 3 (androidx.glance SessionWorker: the session timer extended by its additional time) is a library lambda: see SuspendWorkLambdaLibraryCopy.java");
         default:
            return new SuspendWorkLambda((DownloadManagerImpl)receiver, (String[])argument, completion, 4);
      }
   }

   @Override
   public final Object invoke(Object completion) {
      switch (this.variant) {
         case 0:
            // Every variant runs on a new copy made by create with the supplied completion, never
            // on this instance.
            return ((SuspendWorkLambda)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         case 1:
            return ((SuspendWorkLambda)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         case 2:
            return ((SuspendWorkLambda)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         case 3:
            return ((SuspendWorkLambda)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
         default:
            return ((SuspendWorkLambda)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         switch (this.variant) {
            case 0:
               // Each working branch first passes result to throwOnFailure before doing its own
               // work.
               ResultUtils.throwOnFailure(result);
               // Animatable's snapTo (this block was its inlined copy); its result goes to this block's completion.
               return ((Animatable)this.receiver).snapTo(this.argument, this.getCompletion());
            case 1:
               ResultUtils.throwOnFailure(result);
               ((LabelSyncViewModel)this.receiver).updateLabel((String)this.argument, null, true);
               return Unit.INSTANCE;
            case 2:
               ResultUtils.throwOnFailure(result);
               ((LabelSyncViewModel)this.receiver).updateLabel((String)this.argument, null, true);
               return Unit.INSTANCE;
            case 3:
               throw new IllegalStateException("SuspendWorkLambda case 3 (androidx.glance SessionWorker: the session timer extended by its additional time) is a library lambda: see SuspendWorkLambdaLibraryCopy.java");
            default:
               ResultUtils.throwOnFailure(result);
               DownloadManagerImpl manager = (DownloadManagerImpl)this.receiver;
               Requirements requirements = DownloadManagerImpl.NETWORK_REQUIREMENTS;
               // Removal needs an idle manager and at least one id. A busy manager fails with
               // UnknownError. When idle, [] fails with NoItemsToRemove, while ["a","b"] removes
               // both.
               if (manager.isIdle()) {
                  String[] ids = (String[])this.argument;
                  if (ids.length != 0) {
                     // Arrays.copyOf hands removeInternal a separate array, so writes to it do not
                     // reach the caller's argument.
                     manager.removeInternal(true, Arrays.copyOf(ids, ids.length));
                     return Unit.INSTANCE;
                  } else {
                     throw DownloadError.NoItemsToRemove.INSTANCE;
                  }
               } else {
                  throw DownloadError.UnknownError.INSTANCE;
               }
         }
      } catch (Throwable thrown) {
         // Every Throwable from the branches, including the DownloadError singletons, is rethrown
         // unwrapped; sneakyThrow always throws, so its return value is never used.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows the download errors without declaring them as checked exceptions
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
