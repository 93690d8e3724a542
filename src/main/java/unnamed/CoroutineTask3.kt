/*
 * Nine coroutine bodies share this class, and `kind` picks one of them. Kind 0 finishes an image
 * execution and writes its bitmap to a Coil memory cache. Kinds 1, 3 and 5 collect a UI state flow
 * while the lifecycle is started. Kinds 2 and 4 run a block under a priority mutex. Kind 6 charges
 * points for a Play purchase and then consumes it. Kind 7 sends a request and logs any failure.
 * Any other kind emits the animator duration scale whenever an observed settings URI changes. Each
 * body is a state machine keyed on `label`: before it suspends, it stores what it needs back into
 * the untyped fields, and on resume it reads them back. `invoke` always goes through `create`, so
 * each run starts on a fresh instance at label 0.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import coil.memory.MemoryCache
import com.android.billingclient.api.Purchase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ralromex.core.webkit.js.model.InAppPurchaseResultInfo
import com.ralromex.core.webkit.js.onRequestInAppPurchase
import com.ralromex.inappbilling.GoogleInAppViewModel
import com.ralromex.logger.TvingLog
import com.ralromex.logger.stringPrintStackTrace
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

// Several coroutine bodies share this class; `kind` selects which one runs.
class CoroutineTask3 : SuspendLambdaBase, Function2<Any?, Any?, Any?> {
   /**
    * Resume point of the state machine. It is 0 on first entry and 1 or 2 after a suspension. Any
    * other value reaches StateErrors.fail and makes invokeSuspend return null.
    */
   var label: Int = 0
   /**
    * Fixed at construction. `create`, `invoke` and `invokeSuspend` all branch on it, and every
    * value other than 0 to 7 (the settings constructor sets 8) goes to the `else` body.
    */
   val kind: Int
   /**
    * The vars first to fourth start as captured arguments, but the mutex and settings bodies
    * overwrite them with spilled locals such as the mutator, lock, cursor and collector.
    */
   var second: Any? = null
   var fourth: Any? = null
   /**
    * fifth to seventh are set only by the constructors and are never reassigned, so every resume
    * can read them directly.
    */
   val fifth: Any?
   val sixth: Any?
   val seventh: Any?
   var first: Any? = null
   var third: Any? = null

   /**
    * General constructor, used by kinds 0, 1, 3, 5, 6 and 7 to copy all seven captured values
    * unchanged.
    */
   constructor(
      first: Any?,
      second: Any?,
      third: Any?,
      fourth: Any?,
      fifth: Any?,
      sixth: Any?,
      seventh: Any?,
      completion: CoroutineContinuation?,
      kind: Int
   ) : super(2, completion) {
      this.kind = kind
      this.first = first
      this.second = second
      this.third = third
      this.fourth = fourth
      this.fifth = fifth
      this.sixth = sixth
      this.seventh = seventh
   }

   /**
    * Constructor for the settings body. It forces kind 8 and leaves first and third null; `create`
    * then fills third with the collector.
    */
   constructor(
      resolver: ContentResolver,
      uri: Uri,
      observer: SettingsObserver,
      channel: ChangeChannel,
      context: Context,
      completion: CoroutineContinuation?
   ) : super(2, completion) {
      kind = 8
      second = resolver
      fourth = uri
      fifth = observer
      sixth = channel
      seventh = context
   }

   /**
    * Constructor for the mutex bodies, kinds 2 and 4. first to fourth start null, and `create`
    * puts the scope into fourth.
    */
   constructor(
      priority: MutationPriority,
      lock: Any?,
      block: Function1<*, *>,
      completion: CoroutineContinuation?,
      kind: Int
   ) : super(2, completion) {
      this.kind = kind
      fifth = priority
      sixth = lock
      seventh = block
   }

   /**
    * Builds a new instance of the same kind so that each run has its own label and spilled state.
    * `value` is kept only by kinds 2 and 4, as the scope in fourth, and by the settings body, as
    * the collector in third. Every other kind discards it.
    */
   override fun create(value: Any?, completion: CoroutineContinuation): CoroutineContinuation {
      return when (kind) {
         0 -> CoroutineTask3(first, second, third, fourth, fifth, sixth, seventh, completion, 0)
         1 -> CoroutineTask3(first, second, third, fourth, fifth, sixth, seventh, completion, 1)
         2 -> {
            // The casts require fifth to be a MutationPriority and seventh a Function1. A mismatch
            // throws ClassCastException here, before the body starts.
            val task = CoroutineTask3(fifth as MutationPriority, sixth, seventh as Function1<*, *>, completion, 2)
            task.fourth = value
            task
         }
         3 -> CoroutineTask3(first, second, third, fourth, fifth, sixth, seventh, completion, 3)
         4 -> {
            val task = CoroutineTask3(fifth as MutationPriority, sixth, seventh as Function1<*, *>, completion, 4)
            task.fourth = value
            task
         }
         5 -> CoroutineTask3(first, second, third, fourth, fifth, sixth, seventh, completion, 5)
         6 -> CoroutineTask3(first, second, third, fourth, fifth, sixth, seventh, completion, 6)
         7 -> CoroutineTask3(first, second, third, fourth, fifth, sixth, seventh, completion, 7)
         else -> {
            val task = CoroutineTask3(
               second as ContentResolver,
               fourth as Uri,
               fifth as SettingsObserver,
               sixth as ChangeChannel,
               seventh as Context,
               completion
            )
            // This collector is what the settings body reads back as third and emits into.
            task.third = value
            task
         }
      }
   }

   /**
    * p2 must be the caller's continuation. Every branch does the same thing: it creates a fresh
    * instance and starts it with Unit as the first result.
    */
   override fun invoke(p1: Any?, p2: Any?): Any? {
      return when (kind) {
         0 -> (create(p1, p2 as CoroutineContinuation) as CoroutineTask3).invokeSuspend(Unit)
         1 -> (create(p1, p2 as CoroutineContinuation) as CoroutineTask3).invokeSuspend(Unit)
         2 -> (create(p1, p2 as CoroutineContinuation) as CoroutineTask3).invokeSuspend(Unit)
         3 -> (create(p1, p2 as CoroutineContinuation) as CoroutineTask3).invokeSuspend(Unit)
         4 -> (create(p1, p2 as CoroutineContinuation) as CoroutineTask3).invokeSuspend(Unit)
         5 -> (create(p1, p2 as CoroutineContinuation) as CoroutineTask3).invokeSuspend(Unit)
         6 -> (create(p1, p2 as CoroutineContinuation) as CoroutineTask3).invokeSuspend(Unit)
         7 -> (create(p1, p2 as CoroutineContinuation) as CoroutineTask3).invokeSuspend(Unit)
         else -> (create(p1, p2 as CoroutineContinuation) as CoroutineTask3).invokeSuspend(Unit)
      }
   }

   /**
    * Returns COROUTINE_SUSPENDED while a branch waits; otherwise it returns the branch's final
    * value. A resume always re-enters the same `kind` branch, and `label` tells it where to
    * continue.
    */
   override fun invokeSuspend(result: Any?): Any? {
      when (kind) {
         0 -> {
            // Kind 0 calls ImageEngine.execute once. label is set to 1 before the call, so a
            // suspended execute resumes into the state-1 path with its result.
            val suspended = CoroutineSignal.COROUTINE_SUSPENDED
            val state = label
            val outcome: Any?
            if (state != 0) {
               if (state != 1) {
                  StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               // A failed resumed execute is rethrown here, so nothing after this line runs for a
               // failed image.
               ResultChecks.throwOnFailure(result)
               outcome = result
            } else {
               ResultChecks.throwOnFailure(result)
               label = 1
               outcome = ImageEngine.execute(
                  first as ImageEngine,
                  second as ImageRequestSpec,
                  third,
                  fourth as ImageOptions,
                  fifth as ImageEventListener,
                  this
               )
               if (outcome === suspended) {
                  return suspended
               }
            }
            val executeResult = outcome as ExecuteOutcome
            // Under the callbacks' lock, a still-reachable loader has the callbacks registered
            // with its context. The context == null check ensures this happens only once. If the
            // loader reference has been cleared, shutdown is called instead.
            val callbacks = (first as ImageEngine).systemCallbacks
            synchronized(callbacks) {
               val loader = callbacks.loaderRef.get() as LoaderCore?
               if (loader != null) {
                  if (callbacks.context == null) {
                     val context = loader.context
                     callbacks.context = context
                     context.registerComponentCallbacks(callbacks)
                  }
               } else {
                  callbacks.shutdown()
               }
            }
            val cacheService = (first as ImageEngine).memoryCacheService
            val memoryKey = sixth as MemoryCache.Key?
            val cached: Boolean
            // The bitmap is stored only when all of these hold: the request allows memory-cache
            // writes, a cache exists, a memory key was supplied, and the drawable is a
            // BitmapDrawable with a non-null bitmap. Any other case leaves cached false. For
            // example, a non-bitmap drawable gives cached = false and a null result key.
            if ((second as ImageRequestSpec).memoryCachePolicy.writeEnabled) {
               val cache = (cacheService.imageLoader as LoaderCore).memoryCacheLazy.value as MemoryCacheImpl?
               if (cache != null && memoryKey != null) {
                  val drawable = executeResult.drawable as? BitmapDrawable
                  if (drawable != null) {
                     val bitmap: Bitmap? = drawable.bitmap
                     if (bitmap != null) {
                        // The extras record whether the image was sampled and, when present, its
                        // disk cache key. The key is stored with its own extras copied into an
                        // immutable map.
                        val extras = LinkedHashMap<String, Any>()
                        extras["coil#is_sampled"] = executeResult.isSampled
                        val diskCacheKey = executeResult.diskCacheKey
                        if (diskCacheKey != null) {
                           extras["coil#disk_cache_key"] = diskCacheKey
                        }
                        cache.store.put(
                           MemoryCache.Key(memoryKey.key, CollectionUtils.toImmutableMap(memoryKey.extras)),
                           bitmap,
                           CollectionUtils.toImmutableMap(extras)
                        )
                        cached = true
                     } else {
                        cached = false
                     }
                  } else {
                     cached = false
                  }
               } else {
                  cached = false
               }
            } else {
               cached = false
            }
            val resultDrawable = executeResult.drawable
            val request = second as ImageRequestSpec
            val dataSource = executeResult.dataSource
            // The memory key is reported in the result only when this run actually wrote it to the
            // cache.
            val resultKey = if (cached) sixth as MemoryCache.Key? else null
            val resultDiskCacheKey = executeResult.diskCacheKey
            val isSampled = executeResult.isSampled
            val chain = seventh as RequestChain?
            val placeholderCached = chain != null && chain.isPlaceholderCached
            return ImageSuccess(resultDrawable, request, dataSource, resultKey, resultDiskCacheKey, isSampled, placeholderCached)
         }
         // Kind 1 collects uiState only while the lifecycle is at least STARTED. It suspends in
         // collect and returns Unit once collection ends.
         1 -> {
            val suspended = CoroutineSignal.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               val flow = LifecycleFlows.flowWithLifecycle(
                  (first as UiStateHolder).uiState,
                  second as LifecycleHost,
                  LifecycleStage.STARTED
               )
               // The collector receives the five captured StateValue fields and a trailing 0.
               val collector = StateCollector(
                  third as StateValue,
                  fourth as StateValue,
                  fifth as StateValue,
                  sixth as StateValue,
                  seventh as StateValue,
                  0
               )
               label = 1
               if (flow.collect(collector, this) === suspended) {
                  return suspended
               }
            }
            return Unit
         }
         // Kind 2 has three states. State 0 claims the mutator slot and takes the mutex. State 1
         // resumes after the mutex was acquired. State 2 resumes after a suspending block.
         2 -> {
            var guard = sixth as MutatorLock
            val suspended = CoroutineSignal.COROUTINE_SUSPENDED
            val state = label
            val mutator: Mutator
            val held: MutexHandle
            var outcome: Any? = null
            var failure: Throwable? = null
            if (state == 0 || state == 1) {
               val block: Function1<Any?, Any?>
               if (state == 0) {
                  ResultChecks.throwOnFailure(result)
                  val scope = fourth as TaskScope
                  val priority = fifth as MutationPriority
                  // The scope's context must contain a Job. The `!!` throws NullPointerException
                  // if it does not.
                  val element = scope.coroutineContext.get(JobContextKey.INSTANCE)!!
                  val job = element as JobHandle
                  mutator = Mutator(priority, job)
                  val current = guard.currentMutator
                  var previous: Mutator? = null
                  // Claim loop. If the current holder's priority compares greater than the new
                  // one, the claim is rejected with CancellationException. At equal or lower
                  // priority, the holder is displaced. The inner loop retries the compareAndSet
                  // while the slot still holds the same previous value; the outer loop re-reads
                  // when another claimant swapped in.
                  claim@ while (true) {
                     previous = current.get() as Mutator?
                     if (previous != null && mutator.priority.compareTo(previous.priority) < 0) {
                        throw CancellationException("Current mutation had a higher priority")
                     }
                     do {
                        if (current.compareAndSet(previous, mutator)) {
                           break@claim
                        }
                     } while (current.get() === previous)
                  }
                  // The displaced mutator's job is cancelled before the lock is taken.
                  if (previous != null) {
                     previous.job.cancel(null)
                  }
                  val lock = guard.mutex
                  block = seventh as Function1<Any?, Any?>
                  // Mutator, lock, block and guard are stored before `lock`, so the state-1 path
                  // can restore them after the mutex suspends.
                  fourth = mutator
                  first = lock
                  third = block
                  second = guard
                  label = 1
                  if (lock.lock(this) === suspended) {
                     return suspended
                  }
                  held = lock
               } else {
                  guard = second as MutatorLock
                  block = third as Function1<Any?, Any?>
                  held = first as MutexHandle
                  mutator = fourth as Mutator
                  ResultChecks.throwOnFailure(result)
               }
               try {
                  // From here on, guard lives in third and second is cleared, which matches what
                  // the state-2 path reads. label 2 is set before the block runs, so a suspending
                  // block resumes there.
                  fourth = mutator
                  first = held
                  third = guard
                  second = null
                  label = 2
                  // The block receives this continuation. Its return value is the outcome unless
                  // it is COROUTINE_SUSPENDED.
                  outcome = block.invoke(this)
               } catch (e: Throwable) {
                  failure = e
               }
               if (failure == null && outcome === suspended) {
                  return suspended
               }
            } else if (state == 2) {
               // State 2 restores the spilled values. A failed block result is captured into
               // failure rather than thrown immediately, so the mutex can still be released.
               guard = third as MutatorLock
               held = first as MutexHandle
               mutator = fourth as Mutator
               try {
                  ResultChecks.throwOnFailure(result)
                  outcome = result
               } catch (e: Throwable) {
                  failure = e
               }
            } else {
               StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
               return null
            }
            // On failure, the slot is cleared only if it still holds this mutator, leaving any
            // higher-priority replacement in place. The rethrow inside the try is caught by the
            // catch, which unlocks once and rethrows.
            if (failure != null) {
               try {
                  val current = guard.currentMutator
                  // The loop stops once the compareAndSet succeeds or the slot no longer holds
                  // this mutator.
                  while (!current.compareAndSet(mutator, null) && current.get() === mutator) {}
                  throw failure
               } catch (e: Throwable) {
                  held.unlock(null)
                  throw e
               }
            }
            // Success path. The slot is cleared the same way and the mutex is unlocked exactly
            // once: at 346, or in the catch if clearing throws.
            try {
               val current = guard.currentMutator
               while (!current.compareAndSet(mutator, null) && current.get() === mutator) {}
            } catch (e: Throwable) {
               held.unlock(null)
               throw e
            }
            held.unlock(null)
            return outcome
         }
         // Kind 3 follows the same lifecycle-gated collection as kind 1. The view model's uiState
         // is read once, on first entry, and handed to a ContentStateCollector.
         3 -> {
            val host = first as ContentHost
            val suspended = CoroutineSignal.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               val flow = LifecycleFlows.flowWithLifecycle(
                  host.viewModel().uiState,
                  second as LifecycleHost,
                  LifecycleStage.STARTED
               )
               val collector = ContentStateCollector(
                  host,
                  third as ComposeView,
                  fourth as TaskScope,
                  fifth as ContentState,
                  sixth as ContentNavigator,
                  seventh as ContentActions
               )
               label = 1
               if (flow.collect(collector, this) === suspended) {
                  return suspended
               }
            }
            return Unit
         }
         // Kind 4 follows the same three states as kind 2, but the slot claim goes through
         // InternalMutatorLock.tryMutate before the mutex is taken. Here the resume branch is
         // tested first.
         4 -> {
            var guard = sixth as InternalMutatorLock
            val suspended = CoroutineSignal.COROUTINE_SUSPENDED
            val state = label
            val mutator: InternalMutator
            val held: MutexHandle
            var outcome: Any? = null
            var failure: Throwable? = null
            if (state == 0 || state == 1) {
               val block: Function1<Any?, Any?>
               if (state != 0) {
                  guard = second as InternalMutatorLock
                  block = third as Function1<Any?, Any?>
                  held = first as MutexHandle
                  mutator = fourth as InternalMutator
                  ResultChecks.throwOnFailure(result)
               } else {
                  ResultChecks.throwOnFailure(result)
                  val scope = fourth as TaskScope
                  val priority = fifth as MutationPriority
                  val element = scope.coroutineContext.get(JobContextKey.INSTANCE)!!
                  val job = element as JobHandle
                  mutator = InternalMutator(priority, job)
                  InternalMutatorLock.tryMutate(guard, mutator)
                  val lock = guard.mutex
                  block = seventh as Function1<Any?, Any?>
                  // The same spill order as kind 2, so the state-1 and state-2 restores read
                  // identical slots.
                  fourth = mutator
                  first = lock
                  third = block
                  second = guard
                  label = 1
                  if (lock.lock(this) === suspended) {
                     return suspended
                  }
                  held = lock
               }
               try {
                  fourth = mutator
                  first = held
                  third = guard
                  second = null
                  label = 2
                  outcome = block.invoke(this)
               } catch (e: Throwable) {
                  failure = e
               }
               if (failure == null && outcome === suspended) {
                  return suspended
               }
            } else if (state == 2) {
               guard = third as InternalMutatorLock
               held = first as MutexHandle
               mutator = fourth as InternalMutator
               try {
                  ResultChecks.throwOnFailure(result)
                  outcome = result
               } catch (e: Throwable) {
                  failure = e
               }
            } else {
               StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
               return null
            }
            // Release logic identical to kind 2: clear the slot if still owned, then unlock once
            // on both the failure and success paths.
            if (failure != null) {
               try {
                  val current = guard.currentMutator
                  while (!current.compareAndSet(mutator, null) && current.get() === mutator) {}
                  throw failure
               } catch (e: Throwable) {
                  held.unlock(null)
                  throw e
               }
            }
            try {
               val current = guard.currentMutator
               while (!current.compareAndSet(mutator, null) && current.get() === mutator) {}
            } catch (e: Throwable) {
               held.unlock(null)
               throw e
            }
            held.unlock(null)
            return outcome
         }
         // Kind 5 collects a ScreenStateHolder's uiState while STARTED. The collector receives
         // actions, a context and three StateValue fields.
         5 -> {
            val suspended = CoroutineSignal.COROUTINE_SUSPENDED
            val state = label
            if (state != 0) {
               if (state != 1) {
                  StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
            } else {
               ResultChecks.throwOnFailure(result)
               val flow = LifecycleFlows.flowWithLifecycle(
                  (first as ScreenStateHolder).uiState,
                  second as LifecycleHost,
                  LifecycleStage.STARTED
               )
               val collector = StateCollector(
                  third as ScreenActions,
                  fourth as Context,
                  fifth as StateValue,
                  sixth as StateValue,
                  seventh as StateValue
               )
               label = 1
               if (flow.collect(collector, this) === suspended) {
                  return suspended
               }
            }
            return Unit
         }
         // Kind 6 charges points for the purchase, then either reports a failure to the web view
         // or consumes the purchase.
         6 -> {
            val purchase = second as Purchase
            val suspended = CoroutineSignal.COROUTINE_SUSPENDED
            val state = label
            val chargeResult: Any?
            if (state != 0) {
               if (state != 1) {
                  StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
               // The repository result arrives wrapped in Outcome. Its value may hold a failure,
               // which exceptionOrNull checks below.
               chargeResult = (result as Outcome).value
            } else {
               ResultChecks.throwOnFailure(result)
               val repository = first as ChargePointRepository
               // purchase.c() supplies the token used both for charging and later for consuming.
               val purchaseToken = purchase.c()
               // When optString yields null or empty, orderId ends up as "", so the repository
               // never receives null here.
               val rawOrderId = purchase.c.optString("orderId")
               var orderId: String? = null
               if (!TextUtils.isEmpty(rawOrderId)) {
                  orderId = rawOrderId
               }
               if (orderId == null) {
                  orderId = ""
               }
               val chargeCode = third as String?
               label = 1
               chargeResult = repository.chargePointByGoogle(purchaseToken, orderId, chargeCode, this)
               if (chargeResult === suspended) {
                  return suspended
               }
            }
            val viewModel = fourth as GoogleInAppViewModel
            val productId = fifth as String?
            val webView = sixth as WebView
            val onFinished = seventh as Function0<*>
            val error = Outcome.exceptionOrNull(chargeResult)
            if (error == null) {
               val response = chargeResult as ChargePointResponse
               val code = response.code
               // Any code other than "0000" counts as a business failure. The code and product id
               // are recorded in Crashlytics, the mapped result goes to the web view, onFinished
               // runs, and the purchase is not consumed.
               if (code != "0000") {
                  val crashlytics = FirebaseCrashlytics.getInstance()
                  crashlytics.setCustomKey("charge_point_failure_code", code)
                  if (productId != null) {
                     crashlytics.setCustomKey("charge_point_failure_product_id", productId)
                  }
                  crashlytics.log(
                     "chargePointByGoogle business failure: code=$code, message=${response.message}, productId=$productId"
                  )
                  webView.onRequestInAppPurchase(ChargeResultMapper.toResultInfo(response))
                  onFinished.invoke()
                  return Unit
               }
               val token = purchase.c()
               // Only code "0000" reaches consumption. productId, the response, the web view and
               // onFinished are all handed to the callback.
               viewModel.consumeOneTimePurchase(token, ConsumeResultCallback(productId, response, webView, onFinished))
            } else {
               // When the charge call itself failed, the exception is recorded and an empty
               // InAppPurchaseResultInfo is sent to the web view before onFinished runs.
               FirebaseCrashlytics.getInstance().recordException(error)
               val info = InAppPurchaseResultInfo()
               webView.onRequestInAppPurchase(info)
               onFinished.invoke()
            }
            return Unit
         }
         // Kind 7 forwards the six captured values, a fixed false and an error task to the use
         // case. A success value is ignored.
         7 -> {
            val suspended = CoroutineSignal.COROUTINE_SUSPENDED
            val state = label
            val requestResult: Any?
            if (state != 0) {
               if (state != 1) {
                  StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
                  return null
               }
               ResultChecks.throwOnFailure(result)
               requestResult = (result as Outcome).value
            } else {
               ResultChecks.throwOnFailure(result)
               val sender = first as RequestSender
               val useCase = sender.useCase
               val firstArg = second as String?
               val secondArg = third as String?
               val thirdArg = fourth as String?
               val fourthArg = fifth as String?
               val requestKind = sixth as RequestKind?
               val lastArg = seventh as String?
               val onError = RequestSenderTask(sender, null, 1)
               label = 1
               requestResult = useCase.execute(firstArg, secondArg, thirdArg, fourthArg, requestKind, lastArg, false, onError, this)
               if (requestResult === suspended) {
                  return suspended
               }
            }
            // Only a failed Outcome has an effect: its stack trace is logged.
            val error = Outcome.exceptionOrNull(requestResult)
            if (error != null) {
               TvingLog.e(error.stringPrintStackTrace)
            }
            return Unit
         }
         else -> {
            // The settings body registers the observer, loops over the change channel, and emits
            // the current scale once per change. It unregisters the observer on both normal
            // completion and failure.
            val observer = fifth as SettingsObserver
            val resolver = second as ContentResolver
            val suspended = CoroutineSignal.COROUTINE_SUSPENDED
            val state = label
            // States: 0 is first entry, 1 is resumed from hasNext, and 2 is resumed from emit.
            if (state != 0 && state != 1 && state != 2) {
               StateErrors.fail("call to 'resume' before 'invoke' with coroutine")
               return null
            }
            if (state == 0) {
               ResultChecks.throwOnFailure(result)
            }
            val collector = third as ValueCollector
            if (state == 0) {
               // Registration happens only in state 0, so resuming never registers the same
               // observer twice.
               resolver.registerContentObserver(fourth as Uri, false, observer)
            }
            try {
               val cursor: ChannelCursor
               if (state == 0) {
                  cursor = ChannelCursor(sixth as ChangeChannel)
               } else {
                  cursor = first as ChannelCursor
                  // A failed hasNext or emit is rethrown here, inside the try, so the catch still
                  // unregisters.
                  ResultChecks.throwOnFailure(result)
               }
               var hasNext: Any?
               if (state == 1) {
                  hasNext = result
               } else {
                  third = collector
                  first = cursor
                  label = 1
                  hasNext = cursor.hasNext(this)
                  if (hasNext === suspended) {
                     return suspended
                  }
               }
               // Emits the current animator duration scale each time the observed setting changes.
               while (hasNext as Boolean) {
                  cursor.next()
                  val context = seventh as Context
                  // Falls back to 1.0 when the global setting is absent.
                  val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
                  third = collector
                  first = cursor
                  label = 2
                  if (collector.emit(scale, this) === suspended) {
                     return suspended
                  }
                  third = collector
                  first = cursor
                  label = 1
                  hasNext = cursor.hasNext(this)
                  if (hasNext === suspended) {
                     return suspended
                  }
               }
            } catch (e: Throwable) {
               // Any throw, including cancellation, unregisters the observer before propagating.
               resolver.unregisterContentObserver(observer)
               throw e
            }
            // Reached when hasNext returns false. This is the only normal exit, and it also
            // unregisters.
            resolver.unregisterContentObserver(observer)
            return Unit
         }
      }
   }
}
