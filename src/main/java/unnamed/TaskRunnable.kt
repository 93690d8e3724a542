/*
 * A constructor stores an integer kind and three untyped values, and run switches on that kind.
 * Each branch casts the three values to the types it expects and passes them to a listener, a
 * state object, a platform call or a static helper. Kind 28 hands off to the private
 * runJobAndReschedule, and every kind that is not listed takes the else branch. No state is kept
 * between runs. Some branches use shared static state, such as the audio track pool lock and the
 * set of reported classes in CrashReporter. A value of the wrong type fails only when run
 * executes.
 */
package unnamed

import android.content.Intent
import android.media.AudioTrack
import android.os.Handler
import android.util.Pair
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent

import androidx.media3.session.MediaSessionService
import androidx.work.impl.WorkDatabase

import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.collect.ImmutableList
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.messaging.EnhancedIntentService

import java.io.IOException
import java.lang.reflect.Proxy
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

// Runs one of several small tasks, selected by kind, on its three captured values.
class TaskRunnable : Runnable {
    /**
     * Chooses the branch in run. Values 0 to 28 are matched one by one, and any other value,
     * negatives included, goes to the else branch.
     */
    val kind : Int
    /**
     * The meaning of the three slots depends on kind. The casts in run are their only type check,
     * so a mismatch throws ClassCastException at run time, not at construction.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    override fun run(){
        when(this.kind) {
            0 -> {
                val activityCtrl = first as ActionModeController
                val contentStream = second as ContentStream
                val queue = third as DeferredQueue
                // 1 requests a floating action mode
                activityCtrl.actionMode = activityCtrl.view.startActionMode(ActionModeCallback2(contentStream), 1)

                // A null result means the view started no action mode, so the queue is closed here
                // instead.
                if (activityCtrl.actionMode == null) {
                    queue.close()
                }

            }
            1 ->{
                val emitter = first as Timer2
                val trackInfo = second as androidx.media3.common.b
                val metadata = third as Timer4
                // The emitter's listener must be a PlaybackListener. It receives the track value
                // and its metadata through onFormatChanged.
                val listener=emitter.listener as PlaybackListener
                val info = AudioFormats.info
                listener.onFormatChanged(trackInfo,metadata)
            }
            2 ->{
                val track = first as AudioTrack

                val looper = second as Handler

                val callback = third as ListenerDispatcher

                // The finally block runs even if flush or release throws, so the callback post and
                // the update to the pool count happen on every path.
                try {
                    track.flush()
                    track.release()
                } finally {
                    val thread = looper.looper.thread

                    // The callback is posted only while the handler's looper thread is still
                    // alive.
                    if (thread.isAlive) {
                        looper.post(RunnableTask2(callback, 12))
                    }
                    // The count of pending releases is lowered under the pool lock. A count of 1
                    // drops to 0, which shuts down and clears the shared executor, while 2 drops
                    // to 1 and leaves it running.
                    synchronized(AudioTrackPool.lock) {
                        val users = AudioTrackPool.pendingReleaseCount - 1
                        AudioTrackPool.pendingReleaseCount = users

                        if (users == 0) {
                            val handlerThread = AudioTrackPool.releaseExecutor
                            // This assumes the executor exists whenever the count was positive. If
                            // it is null, !! throws NullPointerException inside the lock.
                            handlerThread!!.shutdown()
                            AudioTrackPool.releaseExecutor = null
                        }

                    }

                }
            }
            3 ->{
                val db = first as WorkDatabase
                val wakeLockTag = second as String
                val processor = third as WorkSpecQueue
                val dao = db.w()
                // A blocking query built from the tag string returns work spec IDs. Each ID is
                // then cancelled through the processor, and an empty list cancels nothing.
                val workSpecIdList = ChannelHelper.runBlockingQuery(dao.database, true, false, WorkDatabaseAction(wakeLockTag, 25)) as List<String>
                val iterator = workSpecIdList.iterator()
                while (iterator.hasNext()) {
                    val id = iterator.next()
                    ComponentLocator.cancelWork(processor, id)
                }
            }

            4 ->{
                val command = first as Runnable
                val futureHolder = second as DelegatingBase
                val futureRef = third as Ref.ObjectRef<*>
                // The command runs first, and only afterwards is its own future removed from the
                // holder's set.
                command.run()
                val futureSet = futureHolder.futures
                // Locking on the set object itself puts this removal in order with any other code
                // that locks the same set.
                synchronized(futureSet){
                    // the future is a lateinit value set after scheduling
                    val element = futureRef.element
                        ?: throw UninitializedPropertyAccessException("lateinit property future has not been initialized")
                    futureHolder.futures.remove(element as Future<*>)
                }
            }

            5->{
                val chan = first as ChannelChangeLogsSync
                val key = second as MessageSortKey
                val task = third as AudioFocusManager
                // Because the key is removed in the finally block, it leaves the active-sync map
                // after a successful sync, after a SessionError and after any other throwable.
                val rev = task.activeSyncs as ConcurrentHashMap<MessageSortKey, *>
                try {
                    chan.sync(MultiDispatchCallback(2,task,key))
                    AppLogger2.debugWithTag(LogCategory.CHANNEL_SYNC, "ChannelChangeLogsSync done: $key")

                } catch (e: SessionError) {
                    val sinks = AppLogger2.sinks
                    AppLogger2.devTagged(LogCategory.CHANNEL_SYNC, "ChannelChangeLogsSync interrupted: $key, e: $e")

                } finally {
                    rev.remove(key)
                }

            }

            6 ->{
                val diManager =first as ControllerBinding
                val sessionID = second as String
                val callback = third as Function2<*, *, *>

                // The connect is handed to the current state object, which decides what happens
                // next. The state is logged first, so a null state is logged and then throws at
                // !!.
                val currentState = (diManager.stateRef as AtomicReference<*>).get() as ConnectionState?
                AppLogger.logDevFormat("[$sessionID] CSM.connect() called. currentState=$currentState")

                currentState!!.connect(diManager,callback)
            }

            7 ->{
                // Errors are handled the same way: the current connection state gets the binding,
                // the DNS status and the error. A null state throws NullPointerException from the
                // cast.
                val csmBase= first as ControllerBinding
                val ctx = second as DnsStatus
                val arg = third as SessionError
                ((csmBase.stateRef as AtomicReference<*>).get() as ConnectionState).onError(csmBase,ctx,arg)
            }

            8 ->{
                val baseFunction=first as Function1<Any?, Any?>
                val argument=second
                val callerTrace=third as Array<StackTraceElement>
                try {
                    // On success the branch returns at once. On any throwable, the caller's frames
                    // are appended to the error's own trace and the same error object is thrown
                    // again.
                    baseFunction.invoke(argument)
                    return
                } catch (error:Throwable ) {
                    // append the caller's stack trace to the failure
                    val trace = error.getStackTrace()
                    val traceLength = trace.size
                    val callerLength = callerTrace.size
                    // copyOf pads the array with nulls up to the combined length, and arraycopy
                    // fills that tail. For example, 5 error frames plus 3 caller frames give 8
                    // frames, with the caller's frames at indices 5 to 7.
                    val combined = Arrays.copyOf(trace, traceLength + callerLength)
                    System.arraycopy(callerTrace, 0, combined, traceLength, callerLength)
                    error.setStackTrace(combined as Array<StackTraceElement>)
                    throw error
                }
            }

            9->{
                val parent = first as CrashlyticsCore
                val t = second as Throwable
                val attr = third as Map<String, String?>

                CrashlyticsCore.i(parent,t,attr)
            }

            10->{
                val caller = first as ContentRepositoryImpl
                val callback = second as ResultCallback3
                val response = third as Response
                val call = caller.call as ApiCall
                // If the call was cancelled, the callback gets onFailure with
                // IOException("Canceled") instead of the response, even though a response exists.
                if (call.delegate.isCanceled()) {
                    callback.onFailure(call, IOException("Canceled"))
                } else {
                    callback.onResponse(call, response)
                }
            }

            11->{
                val callback=first as ContentRepositoryImpl
                val httpClient = second as ResultCallback3
                val error = third as Throwable
                // The error is passed on as a failure of the caller's own call.
                httpClient.onFailure(callback.call as ApiCall,error)
            }

            12->{
                val container = first as ViewGroup
                val fragView = second as View
                val transitionInfo = third as androidx.fragment.app.c

                // endViewTransition ends the container's pending transition for this view before
                // the transition info is passed on.
                container.endViewTransition(fragView)
                transitionInfo.c.a.c(transitionInfo)
            }

            13->{
                val currentFrag =first as androidx.fragment.app.i0
                val targetFrag = second as androidx.fragment.app.i0
                val isPopTransition =third as androidx.fragment.app.g
                val inFragment =currentFrag.c
                val outFragment =targetFrag.c
                val pop = isPopTransition.o
                val transitionImpl = TransitionDefaults.defaultImpl
                // The pop flag picks the source: when it is set, the enter callback is read from
                // the second holder's fragment, otherwise from the first's.
                val enterTransitionCallback =
                    if (pop) outFragment.getEnterTransitionCallback() else inFragment.getEnterTransitionCallback()

            }

            14->{
                val taskId=first  as PendingEntry
                val downloadManager = second as DownloadListener
                val manager=third as DownloadResult
                // The entry's index and item tell the listener which slot the result belongs to.
                downloadManager.onResult(taskId.index, taskId.item,manager)
            }

            15->{
                val taskId=first as PendingEntry
                val downloadManager = second as DownloadListener
                val exception =third as Exception
                // Error counterpart of kind 14: the same index and item reach onError together
                // with the exception.
                downloadManager.onError(taskId.index,taskId.item,exception)
            }

            16->{
                val request=first as EmojiRequest
                val callback = second as ChannelFactory
                val threadPoolExecutor =third as ThreadPoolExecutor

                // Any failure, a missing font provider included, goes to callback.onFailed, and
                // the executor is shut down because no load will use it.
                try {
                    val emojiCompat =
                        ActionLookup.findConfig(request.context)
                            ?: throw RuntimeException("EmojiCompat font provider not available on this device.")

                    val nonNullCallback = emojiCompat.loader as MetadataLoader
                    val loadConfig = nonNullCallback as FontMetadataLoader

                    // The executor is assigned under the loader's own lock, before load is called
                    // below.
                    synchronized(loadConfig.lock) {
                        loadConfig.executor = threadPoolExecutor
                    }

                   (emojiCompat.loader as MetadataLoader).load(LoaderCallback(callback, threadPoolExecutor))
                } catch (t: Throwable) {
                    callback.onFailed(t)
                    threadPoolExecutor.shutdown()
                }
            }

            17->{
                val intentService= first as EnhancedIntentService
                val intent = second as Intent
                val taskCompletionSource =third as TaskCompletionSource<Void>

                EnhancedIntentService.a(intentService,intent as Intent,taskCompletionSource)
            }

            18->{
                val receivedCommand = first as Map.Entry<*, *>
                val callback = second  as ReceivedCommand
                val countDownLatch=third as CountDownLatch

                // The key of the map entry must be a CommandListener. It handles the command with
                // a callback that wraps the latch.
                val listener:CommandListener=receivedCommand.key as CommandListener
                listener.handle(callback,DispatchLambda9(countDownLatch,18))
            }

            19->{
                val rootView=first as View
                val parentView = second  as InAppMessageImmersiveBaseView
                val fullscreenView = third as ViewParent
                InAppMessageImmersiveBaseView.e(rootView,parentView,fullscreenView)
            }

            20->{
                val proxyHolder = first as ProxyHolder
                val proxyArgs = second as ProxyArgs
                val lock =third as Runnable
                // If ProxyHolder's class is already in the reported set, this registration is
                // skipped entirely.
                val reported = CrashReporter.reportedObjects

                if (!reported.contains(ProxyHolder::class.java)) {
                    try {
                        val arguments = arrayOfNulls<kotlin.Any>(2)
                        val interfaces = arrayOfNulls<Class<*>>(1)
                        val interfaceClass = proxyHolder.listenerInterface
                        interfaces[0] = interfaceClass
                        // Builds a dynamic proxy that implements the listener interface. Each call
                        // made on the proxy goes to ProxyHandler, together with the holder, the
                        // args and the runnable.
                        val proxy = Proxy.newProxyInstance(
                            interfaceClass.getClassLoader(), interfaces, ProxyHandler(proxyHolder, proxyArgs, lock))
                        val targetClass = proxyHolder.targetClass
                        val method = proxyHolder.registerMethod
                        val instance = proxyHolder.instance()
                        arguments[0] = proxyArgs.value
                        arguments[1] = proxy
                        // Calls the register method by reflection on the holder's instance with
                        // two arguments, in this order: the value from proxyArgs, then the proxy.
                        ComponentLocator.invokeMethod(targetClass, instance, method, arguments)
                    } catch (e: Throwable) {
                        // Any throwable, reflection errors included, is reported under
                        // ProxyHolder's class and not thrown again.
                        CrashReporter.reportError(ProxyHolder::class.java, e)
                    }
                }
            }

            21 ->{
                val proxyHolder2 = first as ProxyHolder2
                val proxyArgs=second as ProxyArgs
                val lock =third as Runnable
                val reported = CrashReporter.reportedObjects
                // Same steps as kind 20, with two differences. The handler gets the args and
                // runnable packed in an array with mode 2, and the first argument is the holder's
                // conversion of proxyArgs instead of its value.
                if (!reported.contains(ProxyHolder2::class.java)) {
                    try {
                        val arguments = arrayOfNulls<kotlin.Any>(2)
                        val interfaces = arrayOfNulls<Class<*>>(1)
                        val interfaceClass = proxyHolder2.listenerInterface
                        interfaces[0] = interfaceClass
                        val proxy = Proxy.newProxyInstance(
                            interfaceClass.getClassLoader(),
                            interfaces,
                            ProxyHandler2(proxyHolder2,
                                arrayOf<Any?>(
                                    proxyArgs,
                                    lock
                            ),2))
                        val targetClass = proxyHolder2.targetClass
                        val method = proxyHolder2.registerMethod
                        val instance = proxyHolder2.instance()
                        arguments[0] = proxyHolder2.convert(proxyArgs)
                        arguments[1] = proxy
                        ComponentLocator.invokeMethod(targetClass, instance, method, arguments)
                    } catch (e: Throwable) {
                        CrashReporter.reportError(ProxyHolder2::class.java, e)
                    }
                }
            }

            22->{
                val emitter = first as ImageLoaderHolder
                val hasTrackGroupArrayList = second as ImmutableListBuilder
                val activePlayer =third as PlayerItem?

                val listener = emitter.listener as Listener22
                // The built list is stored as an immutable queue. Its first element becomes the
                // playing item only when the list is not empty, and then the third slot must be
                // non-null or !! throws.
                val trackGroups = hasTrackGroupArrayList.build()
                val trackState = listener.queueTracker as KeyFormat
                val owner=listener.player as PlaybackPlayer

                trackState.queue = ImmutableList.l(trackGroups)
                if(!trackGroups.isEmpty()){
                    trackState.playingItem = trackGroups.get(0) as PlayerItem?
                    trackState.readingItem = activePlayer!!
                }

                // A current item is computed only when none is set yet, from the player, the
                // queue, the playing item and the period.
                if(trackState.currentItem == null){
                    trackState.currentItem = KeyFormat.findCurrentItem(owner,trackState.queue as ImmutableList<*>?,trackState.playingItem as PlayerItem?,trackState.period as TimelinePeriod?)
                }

                // Runs last, once the queue and items are set, to update the tracker against the
                // player's current timeline.
                trackState.update(owner.timeline())

            }
            23->{
                val mediaSessionHolder=first as MediaSessionHolder
                val key =second as ControllerKey

                val sessionWrapper = third as SessionWrapper
                // The key leaves the pending set before the service is contacted, so it is removed
                // even when adding the session fails.
                mediaSessionHolder.pendingKeys.remove(key)
                try {
                    // The reference may give null. In that case no session is added, but the
                    // finally step still runs.
                    val service = mediaSessionHolder.serviceRef.get() as MediaSessionService?
                    if (service != null) {
                        service.a(SessionListenerWrapper(sessionWrapper, ControllerKeyWrapper(key)))
                    }

                } catch (e: Exception) {
                    // Exceptions while adding the session are logged as warnings and not thrown
                    // again. releaseFuture for the key runs on every path.
                    ItemLayoutRenderer.warn("MSessionService", "Failed to add a session to session service", e)
                } finally {
                    ComposeScreen.releaseFuture(key)
                }

            }

            24->{
                val emitter = first as ListenerHolder
                val itemIndex = second as Pair<Int,PlayerItem>
                val event = third as DownloadResult

                val listener = emitter.owner.listener as Listener22
                // The pair's first value is the index and its second is the item, and both go to
                // the owner's listener with the result.
                listener.onResult(itemIndex.first, itemIndex.second, event)
            }

            25->{
                val emitter=first as ListenerHolder
                val itemIndex=second as Pair<Int ,PlayerItem>
                val incomeException=third as Exception

                val android = emitter.owner.listener as Listener22
                // Error counterpart of kind 24, using the same listener and the same index and
                // item.
                android.onError(itemIndex.first,itemIndex.second,incomeException)
            }

            26->{
                val surfaceRender=first as SurfaceRenderer
                val task=second as SurfaceView
                val callback=third as PostRunnable

                // The renderer, the surface view and the runnable are passed to the renderer's
                // static attach helper.
                SurfaceRenderer.attachSurface(surfaceRender,task,callback)
            }
            27->{
                val task=first as ResultDispatcher
                val params=second as RequestParams
                val item=third as PlayerItem

                task.dispatch(params,item)
            }
            28->{
                // For this kind the slots are the processor, the future handle and the launcher,
                // in that order.
                this.runJobAndReschedule()
            }
            else ->{
                // Every kind not listed above arrives here, so a wrong kind shows up as
                // ClassCastException on these casts.
                val messageGroup=first as PreparedCommand
                val messageID =second as String
                val contactId=third as RtspResponse
                val contact:ContactContainer=messageGroup.owner.container as ContactContainer
                val conn =contact.client as RtspClient

                // The session ID is recorded first. A non-null payload is stored under the
                // response's index and turns on TCP retry, and maybeStartPlayback is called either
                // way.
                contact.sessionId=messageID
                val targetId=contactId.payload()
                if(targetId != null){
                    conn.connection.registry.entries.put(contactId.index(),targetId)
                    conn.tcpRetry=true
                }
                conn.maybeStartPlayback()
            }
        }
    }

    /**
     * Waits for the worker's result and tells each listener whether to reschedule. The flag stays
     * true when the wait is interrupted or the work threw.
     */
    private fun runJobAndReschedule(){
        val processor=first as WorkProcessor
        val startStopToken =second as FutureHandle
        val requested =third as WorkLauncher

        var needsReschedule : Boolean = true
        try {
            // get blocks this thread until the future completes. A result that is not a Boolean
            // makes the cast throw, and that exception is not caught.
            needsReschedule = startStopToken.future.get() as Boolean
        } catch (e: InterruptedException) {
            // keep the default of rescheduling
        } catch (e: ExecutionException) {
            // keep the default of rescheduling
        }
        // Under the processor lock, the worker is cleaned up only if it is still this same
        // launcher. A different launcher registered for the ID is left in place.
        synchronized(processor.lock){
            val workGenerationalId = HingeType.generationalIdOf(requested.workSpec)
            val workSpecId = workGenerationalId.workSpecId
            val workLauncher = processor.getWorker(workSpecId)
            if(workLauncher === requested){
                processor.cleanUpWorker(workSpecId)
            }
            Logger2.get().debug(WorkProcessor.TAG, "${WorkProcessor::class.java.simpleName} $workSpecId executed; reschedule = $needsReschedule")
            // Every listener is told inside the same lock, with the generational ID and the
            // reschedule flag.
            val iterator = (processor.listeners as ArrayList<WorkListener>).iterator()
            while (iterator.hasNext()) {
                val listener: WorkListener = iterator.next()
                listener.onExecuted(workGenerationalId, needsReschedule)
            }
        }
    }

    /**
     * Always builds a kind 23 task from the holder, the key and the session.
     */
    constructor(
        holder : MediaSessionHolder,
        key : ControllerKey,
        session : SessionWrapper,
        config: SessionConfig,
        flag: Boolean
    ) : this(holder,key,session,23)

    /**
     * Stores the values as given, with kind as the last argument. Their types are checked only by
     * the casts in run.
     */
    constructor(first:Any?,second:Any?,third:Any?,kind : Int){
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

}
