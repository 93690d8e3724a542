// Library copy (served: com.github.bumptech.glide:glide, androidx.mediarouter:mediarouter, androidx.media3:media3-exoplayer, androidx.coordinatorlayout:coordinatorlayout, androidx.emoji2:emoji2, androidx.media3:media3-datasource, androidx.media3:media3-exoplayer-dash, org.jetbrains.kotlin:kotlin-reflect, com.google.crypto.tink:tink, androidx.paging:paging-common, androidx.datastore:datastore-core; not served: androidx.appfunctions, com.squareup.okhttp3:okhttp-dnsoverhttps, the chat SDK, the Kakao SDK (its cipher)): members R8 merged into StoreHolder; kept out of the build.
package unnamed

import android.content.IntentFilter
import android.media.AudioTrack
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

import androidx.emoji2.text.flatbuffer.MetadataList
import androidx.media3.exoplayer.dash.manifest.BaseUrl
import android.content.ContentValues
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.Typeface
import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import androidx.appfunctions.internal.AggregatedAppFunctionInventory
import androidx.appfunctions.service.PlatformAppFunctionService
import androidx.appfunctions.service.internal.AggregatedAppFunctionInvoker
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Collections
import java.util.Random
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

// Members of class StoreHolder, moved here verbatim.
class StoreHolder {
    // Cases 5 (Glide ActiveResources), 11 (media3 BaseUrlExclusionList) and 18 (coordinatorlayout
    // DirectedAcyclicGraph) of the `when (outerForm)` in constructor(outerForm: Int):
            5 -> {
                // Case 5 runs CleanupTask for this holder on its own single-thread executor; the
                // map and queue are assigned before the task is submitted.
                val executor = Executors.newSingleThreadExecutor(WorkerThreadFactory(0))
                // Maps each cache key to its ResourceReference; activate adds entries and
                // cleanupActiveReference removes them, both under this object's lock.
                tertiary = HashMap<CacheKey, ResourceReference>()
                // Every ResourceReference made in activate is registered with this queue.
                quaternary = ReferenceQueue<EngineResource>()
                primary = executor
                executor.execute(CleanupTask(this, 0))
            }

            /**
             * Case 11 holds the state of selectBaseUrl and getCandidates: remembered picks per
             * group in quaternary, the random source in secondary, and two maps from an excluded
             * service location (primary) or priority (tertiary) to the elapsedRealtime at which
             * its exclusion ends.
             */
            11 -> {
                val random = Random()
                quaternary = HashMap<Any?, Any?>()
                secondary = random
                primary = HashMap<Any?, Long>()
                tertiary = HashMap<Any?, Long>()
            }

            /**
             * Case 18 is a dependency graph whose node-to-edges map in tertiary is what dfs walks;
             * quaternary and secondary start as an empty list and an empty set.
             */
            18 -> {
                primary = ListPool(10)
                tertiary = EdgeMap(0)
                quaternary = ArrayList<Any?>()
                secondary = HashSet<Any?>()
            }

    /**
     * Kind 21 sends file messages in order per channel: quaternary maps each channel to a FIFO
     * queue of pending items, and secondary maps it to a flag that is true while one of its
     * messages is being sent. enqueue, remove and sendFileMessageWithOrder share both maps.
     */
    constructor(sdkContext: SdkContext, messageContext: MessageContext) : super() {
        kind = 21
        primary = sdkContext
        tertiary = messageContext
        // Concurrent maps, because enqueue and the send callbacks can reach them from different
        // threads; each queue is additionally locked for peek-and-remove.
        quaternary = ConcurrentHashMap<BaseChannel, ConcurrentLinkedQueue<FileMessageItem>>()
        secondary = ConcurrentHashMap<BaseChannel, Boolean>()
    }

    /**
     * Kind 7 executes app functions: the dispatcher becomes the coroutine context of
     * invokeFunction, the inventory supplies the metadata that executeAppFunction looks up, the
     * invoker runs the call, and the application context goes into each FunctionCallContext.
     */
    constructor(
        service: PlatformAppFunctionService,
        dispatcher: InvocationDispatcher,
        inventory: AggregatedAppFunctionInventory?,
        invoker: AggregatedAppFunctionInvoker,
        config: FunctionConfig,
    ) : super() {
        kind = 7
        primary = dispatcher
        tertiary = inventory
        quaternary = invoker
        secondary = service.applicationContext
    }

    /**
     * Kind 29 indexes emoji metadata from a flatbuffer MetadataList: tertiary reserves two chars
     * per entry for its id in UTF-16, and quaternary is a root MetadataNode into which every entry
     * is put along its codepoints.
     */
    constructor(typeface: Typeface, metadataList: MetadataList) : super() {
        kind = 29
        secondary = typeface
        primary = metadataList
        quaternary = MetadataNode(1024)
        // fieldOffset(6) gives the slot of the entry vector in the table; 0 means the field is
        // absent, and the count is then 0.
        val listOffset = metadataList.fieldOffset(6)
        val count: Int
        if (listOffset != 0) {
            val vectorPosition = listOffset + metadataList.position
            // Flatbuffer lookup: the int stored at position plus offset is a relative jump to the
            // vector, and the first int there is its length; a field at 40 holding 12 puts the
            // vector at 52, where the count is read.
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            count = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            count = 0
        }
        // Two chars per entry fit any code point, since Character.toChars writes one char for the
        // BMP and two for supplementary ones; with 3 entries the array holds 6 chars.
        tertiary = CharArray(count * 2)
        // The loop bound repeats the count lookup above with the same steps.
        val listOffset2 = metadataList.fieldOffset(6)
        val size: Int
        if (listOffset2 != 0) {
            val vectorPosition = listOffset2 + metadataList.position
            val vectorStart = (metadataList.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
            size = (metadataList.buffer as ByteBuffer).getInt(vectorStart)
        } else {
            size = 0
        }
        for (index in 0 until size) {
            // Each EmojiMetadata views one entry of this list by index; item() returns that
            // entry's table.
            val metadata = EmojiMetadata(this, index)
            val item = metadata.item()
            // Slot 4 holds the entry's id, written at chars index*2 onward; a missing id is
            // written as code point 0.
            val idOffset = item.fieldOffset(4)
            Character.toChars(
                if (idOffset != 0) (item.buffer as ByteBuffer).getInt(idOffset + item.position) else 0,
                tertiary as CharArray,
                index * 2,
            )
            val item1 = metadata.item()
            // Slot 16 is the codepoint vector, read the same way as the entry vector.
            val codepointsOffset = item1.fieldOffset(16)
            val codepointsLength: Int
            if (codepointsOffset != 0) {
                val vectorPosition = codepointsOffset + item1.position
                val vectorStart = (item1.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
                codepointsLength = (item1.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                codepointsLength = 0
            }
            // An entry with no codepoints fails here with IllegalArgumentException before anything
            // is put into the tree.
            androidx.core.util.Preconditions.checkArgument(codepointsLength > 0, "invalid metadata codepoint length")
            val rootNode = quaternary as MetadataNode
            val item2 = metadata.item()
            val codepointsOffset2 = item2.fieldOffset(16)
            val length: Int
            if (codepointsOffset2 != 0) {
                val vectorPosition = codepointsOffset2 + item2.position
                val vectorStart = (item2.buffer as ByteBuffer).getInt(vectorPosition) + vectorPosition
                length = (item2.buffer as ByteBuffer).getInt(vectorStart)
            } else {
                length = 0
            }
            // The entry goes into the tree from start 0 to end length-1, so a 2-codepoint entry is
            // put with (0, 1).
            rootNode.put(metadata, 0, length - 1)
        }
    }

    /**
     * Kind 4 collects one member's annotations: visitMemberAnnotation loads each into tertiary,
     * and visitEnd stores that list under the member's signature. secondary and quaternary both
     * hold the visitor state; visitParameterAnnotation reads it through secondary.
     */
    constructor(visitorState: AnnotationCollectorState, signature: MemberSignature) : super() {
        kind = 4
        secondary = visitorState
        kind = 4
        quaternary = visitorState
        primary = signature
        tertiary = ArrayList<Any?>()
    }

    /**
     * Kind 19 is one of several HTTP callbacks that share a latch: failures go into the shared
     * error list, responses are collected into results under the request key, and either path
     * counts the latch down once.
     */
    constructor(errors: ArrayList<IOException>, latch: CountDownLatch, collector: ResponseCollector, requestKey: String, results: ArrayList<Any?>) : super() {
        kind = 19
        primary = errors
        tertiary = latch
        quaternary = requestKey
        secondary = results
    }

    /**
     * Kind 14 gathers the elements of one named array argument into primary; visitEnd then hands
     * them to the collector in secondary.
     */
    constructor(loader: AnnotationLoader, name: Identifier, collector: ArgumentsCollector) : super() {
        kind = 14
        tertiary = loader
        quaternary = name
        secondary = collector
        primary = ArrayList<Any?>()
    }

    /**
     * Kind 13 visits one annotation nested in an array: the argument callbacks go to the collector
     * in primary, visitEnd ends it through tertiary, and the single loaded annotation is appended
     * to the parent array visitor's elements.
     */
    constructor(collector: ArgumentsCollector, arrayVisitor: StoreHolder, annotations: ArrayList<Any?>) : super() {
        kind = 13
        tertiary = collector
        quaternary = arrayVisitor
        secondary = annotations
        primary = collector
    }

    /**
     * Kind 17 gives a deserialized class access to its enum entries: primary maps each entry's
     * resolved name to its proto entry, tertiary is a name-to-entry function, and quaternary
     * lazily yields the set of names.
     */
    constructor(owner: DeserializedClass) : super() {
        kind = 17
        secondary = owner
        val enumEntries: Iterable<EnumEntry> = owner.classProto.enumEntryList
        // associateBy keeps the last entry when two entries resolve to the same name.
        primary = enumEntries.associateBy { entry ->
            NameResolvers.getName(owner.context.nameResolver as NameResolver, entry.nameIndex)
        }
        val scope = secondary as DeserializedClass
        // An unknown name gives null through the ?.let; a known name goes to createEnumEntry with
        // its proto entry.
        tertiary = (scope.context.components as Components).storageManager.createMemoizedFunction { name: Any? ->
            (primary as Map<*, *>)[name]?.let { entry -> scope.createEnumEntry(name, entry) }
        }
        // The name set is read from primary on first use, so it reflects the map built above.
        quaternary = ((secondary as DeserializedClass).context.components as Components).storageManager.createLazyValue {
            (primary as Map<*, *>).keys
        }
    }

    /**
     * Kind 0 is the database-backed cache index: primary is the database provider and tertiary the
     * pending changes by content id, where a null value means delete. initialize must run first,
     * since it sets the hex uid (quaternary) and table name (secondary) that every database method
     * reads.
     */
    constructor(databaseProvider: CacheDatabaseProvider) : super() {
        kind = 0
        primary = databaseProvider
        tertiary = SparseArray<CachedContent?>()
    }

    /**
     * Drops the reference from the active map under the lock; only a cacheable reference whose
     * resource is still set goes on to the listener, and that call happens after the lock is
     * released.
     */
    fun cleanupActiveReference(reference: ResourceReference) {
        val resource =
            synchronized(this) {
                (tertiary as HashMap<CacheKey, ResourceReference>).remove(reference.key)
                // The return inside the synchronized block leaves the whole method, so a
                // non-cacheable reference only leaves the map.
                if (!reference.isCacheable) {
                    return
                }
                reference.resource ?: return
            }
        // The surviving resource is wrapped in a new EngineResource under the same key and handed
        // to the listener held in secondary.
        val engineResource = EngineResource(resource, true, false, reference.key, secondary as ResourceListener)
        (secondary as ResourceListener).onResourceReleased(reference.key, engineResource)
    }

    // Depth-first visit that appends nodes in dependency order.
    fun dfs(node: Any?, result: ArrayList<Any?>, tmpMarked: HashSet<Any?>) {
        // A node already in result is finished, so a dependency shared by several nodes is added
        // once.
        if (result.contains(node)) {
            return
        }
        // tmpMarked holds the nodes on the current path; reaching one of them again means a cycle,
        // which throws below.
        if (!tmpMarked.contains(node)) {
            tmpMarked.add(node)
            val edges = (tertiary as EdgeMap).get(node) as ArrayList<Any?>?
            if (edges != null) {
                val size = edges.size
                // Every dependency is appended before the node itself, so with edges a to b and b
                // to c, dfs(a) yields [c, b, a].
                for (i in 0 until size) {
                    dfs(edges[i], result, tmpMarked)
                }
            }
            // The node leaves the current path before it is appended, so the path set only ever
            // holds unfinished nodes.
            tmpMarked.remove(node)
            result.add(node)
            return
        }
        throw RuntimeException("This graph contains cyclic dependencies")
    }

    /**
     * Adds the item to its channel's queue and then tries to send; adding under the queue's lock
     * keeps it ordered against the peek-and-remove in sendFileMessageWithOrder.
     */
    fun enqueue(channel: BaseChannel, item: FileMessageItem) {
        SdkLogger.debug("enqueue(channelUrl: ${channel.channelUrl()}, item: $item)")
        val queues = quaternary as ConcurrentHashMap<BaseChannel, ConcurrentLinkedQueue<FileMessageItem>>
        // The queue is created on the channel's first item and kept afterwards.
        val queue = queues.getOrPut(channel) { ConcurrentLinkedQueue() }
        synchronized(queue) {
            queue.add(item)
        }
        sendFileMessageWithOrder(channel)
    }

    /**
     * Looks up the function by id in the inventory, builds its arguments from the request, and
     * invokes it, mapping failures to app function exceptions.
     */
    @Throws(AppFunctionException::class)
    suspend fun executeAppFunction(request: ExecuteAppFunctionRequest): ExecuteAppFunctionResponse {
        val inventory = tertiary as AggregatedAppFunctionInventory
        try {
            val functionIdToMetadataMap: Map<String, FunctionMetadata> = inventory.functionIdToMetadataMap
            val functionId = request.functionIdentifier
            val metadata = functionIdToMetadataMap[functionId]
            if (metadata == null) {
                Log.d("AppFunctions", "$functionId is not available")
                // An id missing from the inventory fails with an argument exception of code 0.
                throw AppFunctionArgumentException("$functionId is not available", 0)
            }
            val parameters = buildParameters(request, metadata)
            val componentsMetadata = inventory.componentsMetadata
            return invokeFunction(request, metadata, componentsMetadata, parameters)
        } catch (e: CancellationException) {
            Log.d("AppFunctions", "Invocation of ${request.functionIdentifier} was cancelled", e)
            throw AppFunctionFailureException(2001, e.message)
        } catch (e: AppFunctionException) {
            Log.d("AppFunctions", "Failed to invoke ${request.functionIdentifier}", e)
            throw e
        } catch (e: Exception) {
            Log.d("AppFunctions", "Failed to invoke ${request.functionIdentifier}", e)
            throw AppFunctionFailureException(e.message)
        }
    }

    /**
     * The error list is shared with the other callbacks, so it is appended under its own lock
     * before the latch is counted down; a thread waiting on the latch then finds the error in the
     * list.
     */
    override fun onFailure(call: HttpCall, e: IOException) {
        val errors = primary as ArrayList<IOException>
        synchronized(errors) {
            errors.add(e)
        }
        (tertiary as CountDownLatch).countDown()
    }

    /**
     * The response is collected with the request key, shared results and shared errors, and the
     * latch is counted down once per response, as onFailure does once per failure.
     */
    override fun onResponse(call: HttpCall, response: HttpResponse) {
        ResponseCollector.collect(response, quaternary as String, secondary as ArrayList<Any?>, primary as ArrayList<IOException>)
        (tertiary as CountDownLatch).countDown()
    }

    /**
     * Each element becomes a constant; a value the factory cannot convert is kept as an ErrorValue
     * naming the argument, so the array keeps its length.
     */
    override fun visitArrayElement(value: Any?) {
        val elements = primary as ArrayList<Any?>
        val loader = tertiary as AnnotationLoader
        val name = quaternary as Identifier
        // The module used for conversion comes from the loader held in tertiary.
        val constant = ConstantValueFactory.create(value, loader.module) ?: ErrorValue("Unsupported annotation argument: $name")
        elements.add(constant)
    }

    override fun visitArrayClassLiteral(value: ClassLiteral) {
        (primary as ArrayList<Any?>).add(KClassValue(NormalClassValue(value)))
    }

    /**
     * Records version 1 for this uid and recreates the table from nothing, so any rows already
     * there are dropped; storeFully and load call it inside their own transaction.
     */
    @Throws(DatabaseIOException::class)
    fun initializeTable(database: SQLiteDatabase) {
        VersionTable.setVersion(database, 1, quaternary as String, 1)
        database.execSQL("DROP TABLE IF EXISTS " + (secondary as String))
        database.execSQL(
            "CREATE TABLE " + (secondary as String) +
                " (id INTEGER PRIMARY KEY NOT NULL,key TEXT NOT NULL,metadata BLOB NOT NULL)",
        )
    }

    override fun visitArrayEnum(enumClassId: ClassIdentifier, enumEntryName: Identifier) {
        (primary as ArrayList<Any?>).add(EnumValue(enumClassId, enumEntryName))
    }

    /**
     * Turns a send command's result into a SendSuccess or SendFailure for the callback in
     * secondary, together with whether the fallback API answered.
     */
    override fun onResult(result: CommandResult) {
        val callback = secondary as (Any?, Boolean) -> Unit
        if (result is SuccessResult<Any?>) {
            val received = result.value
            val response = received as ResponseCommand
            // A reply of any type other than MessageResponseCommand fails with code 6 and
            // fromFallbackApi false.
            if (response !is MessageResponseCommand) {
                val error =
                    CommandException(
                        "Failed to parse response in sendMessage(). sendCommand=" + (primary as SendCommand).payload() +
                            ", received=" + received,
                        6,
                    )
                SdkLogger.warning(error.message)
                SdkLogger.debug("send command result: " + FailureResult(error, false) + ", fromFallbackApi: false")
                callback.invoke(SendFailure(error), false)
                return
            }
            try {
                val messageContext = tertiary as MessageContext
                val sdkContext = messageContext.sdkContext
                val command: ResponseCommand = response
                val channel = quaternary as BaseChannel
                SdkLogger.debug("handleNewMessageSent(command: $command, channel: ${channel.summary()})")
                // The reply is turned into a message; one that is not sendable is logged and
                // thrown as a code-6 error, and SdkException failures are reported by the catch
                // below with the reply's fallback flag.
                val message = MessageFactory.create(sdkContext, messageContext, command)
                if (message !is SendableMessage) {
                    val error =
                        CommandException(
                            "Failed to create BaseMessage in handleNewMessageResponse() with command [" + command.payload + "]",
                            6,
                        )
                    SdkLogger.warning(error.message)
                    throw error
                }
                val currentUser = sdkContext.currentUser()
                // When the current user sent the message, the cached user is updated from the
                // sender the server returned; a null on either side skips this.
                if (MessageUtils.isSentByCurrentUser(message, currentUser)) {
                    val sender = message.sender
                    if (sender != null && currentUser != null) {
                        currentUser.update(sender)
                    }
                }
                // Only group and feed channels update their last message; handlers hear
                // onChannelChanged only when the update returns true, and a null answer counts as
                // no change.
                if (channel is GroupChannel || channel is FeedChannel) {
                    val updated =
                        CommonUtils.withChannel(channel) { _: Any? ->
                            messageContext.updateLastMessage(channel, message)
                        } as Boolean?
                    if (updated ?: false) {
                        messageContext.broadcast({ handler: ChannelEventHandler -> handler.onChannelChanged(channel) }, true)
                    }
                }
                val success = SuccessResult(message)
                // The fallback flag is read from the original reply.
                val fromFallbackApi = (result.value as ResponseCommand).fromFallbackApi
                SdkLogger.debug("send command result: $success, fromFallbackApi: $fromFallbackApi")
                // The status is set to SUCCEEDED before the callback runs, so the callback sees
                // the final status.
                message.updateSendingStatus(SendingStatus.SUCCEEDED)
                callback.invoke(SendSuccess(message), fromFallbackApi)
                return
            } catch (e: SdkException) {
                val failure = FailureResult(e, false)
                val fromFallbackApi = response.fromFallbackApi
                SdkLogger.debug("send command result: $failure, fromFallbackApi: $fromFallbackApi")
                callback.invoke(SendFailure(e), fromFallbackApi)
            }
        } else if (result is FailureResult) {
            val fromFallbackApi = result.fromFallbackApi
            SdkLogger.debug("send command result: $result, fromFallbackApi: $fromFallbackApi")
            callback.invoke(SendFailure(result.error), fromFallbackApi)
        }
    }

    /**
     * Rewrites the whole index in one transaction: the table is recreated and every content saved.
     * An SQL error becomes DatabaseIOException, and the pending changes are then left as they
     * were.
     */
    @Throws(IOException::class)
    override fun storeFully(content: HashMap<String, CachedContent>) {
        try {
            val writableDatabase = (primary as CacheDatabaseProvider).writableDatabase
            writableDatabase.beginTransactionNonExclusive()
            try {
                initializeTable(writableDatabase)
                for (cachedContent in content.values) {
                    saveCachedContent(writableDatabase, cachedContent)
                }
                // The pending changes are cleared only after the transaction is marked successful,
                // since the full write already holds them.
                writableDatabase.setTransactionSuccessful()
                (tertiary as SparseArray<CachedContent?>).clear()
            } finally {
                writableDatabase.endTransaction()
            }
        } catch (e: SQLException) {
            throw DatabaseIOException(e)
        }
    }

    /**
     * Removes the item from its channel's queue under the queue lock; a channel without a queue is
     * ignored, and the send flag is not touched.
     */
    fun remove(channel: BaseChannel, item: FileMessageItem) {
        SdkLogger.debug("remove(channelUrl: ${channel.channelUrl()}, item: $item)")
        val queue = (quaternary as ConcurrentHashMap<BaseChannel, ConcurrentLinkedQueue<FileMessageItem>>)[channel]
        if (queue != null) {
            synchronized(queue) {
                queue.remove(item)
            }
            return
        }
    }

    /**
     * Content that was never stored has no row, so its pending entry is simply dropped; otherwise
     * a null entry marks the row for deletion on the next storeIncremental.
     */
    override fun onRemove(cachedContent: CachedContent, neverStored: Boolean) {
        val pendingUpdates = tertiary as SparseArray<CachedContent?>
        val id = cachedContent.id
        if (neverStored) {
            pendingUpdates.delete(id)
            return
        }
        pendingUpdates.put(id, null)
    }

    /**
     * SparseArray.put overwrites, so the latest update or removal for an id is the one written.
     */
    override fun onUpdate(cachedContent: CachedContent) {
        (tertiary as SparseArray<CachedContent?>).put(cachedContent.id, cachedContent)
    }

    /**
     * Drops this uid's table and version record through deleteTable; initialize must have set the
     * hex uid.
     */
    @Throws(DatabaseIOException::class)
    override fun delete() {
        val databaseProvider = primary as CacheDatabaseProvider
        val hexUid = quaternary as String
        deleteTable(databaseProvider, hexUid)
    }

    /**
     * The index exists when a version is stored for this uid; a version of -1 means none, and an
     * SQL error becomes DatabaseIOException.
     */
    @Throws(DatabaseIOException::class)
    override fun exists(): Boolean {
        val version: Int
        try {
            val readableDatabase = (primary as CacheDatabaseProvider).readableDatabase
            val hexUid = quaternary as String
            version = VersionTable.getVersion(readableDatabase, 1, hexUid)
        } catch (e: SQLException) {
            throw DatabaseIOException(e)
        }
        return version != -1
    }

    // Picks among the lowest-priority candidates by weight, remembering the choice per group.
    fun selectBaseUrl(baseUrls: List<BaseUrl>): BaseUrl? {
        // Picks are remembered per list of (service location, weight) pairs, so a later call with
        // the same group returns the same URL.
        val selectionsTaken = quaternary as HashMap<List<android.util.Pair<String, Int>>, BaseUrl>
        val candidates = getCandidates(baseUrls)
        // With zero or one candidate there is nothing to choose; an empty list gives null.
        if (candidates.size < 2) {
            return candidates.firstOrNull()
        }
        // Collections.sort is stable and ascending, so candidates[0] has the smallest priority
        // value and equal priorities keep their input order.
        Collections.sort(candidates, Comparator { a, b -> Integer.compare(a.priority, b.priority) })
        val samePriorityLocations = ArrayList<android.util.Pair<String, Int>>()
        var i = 0
        val lowestPriority = candidates[0].priority
        var index = 0
        // Collects the leading run of candidates that share the smallest priority; the loop ends
        // at the first candidate with another priority or at the end of the list.
        while (index < candidates.size) {
            val candidate = candidates[index]
            if (lowestPriority == candidate.priority) {
                samePriorityLocations.add(android.util.Pair(candidate.serviceLocation, Integer.valueOf(candidate.weight)))
                index++
                continue
            }
            // A run of one needs no weighing, so the first candidate is returned at once.
            if (samePriorityLocations.size == 1) {
                return candidates[0]
            }
            break
        }
        val cached = selectionsTaken[samePriorityLocations]
        if (cached == null) {
            // Sorting left the run at the front, so the first samePriorityLocations.size
            // candidates are exactly that group.
            val samePriority = candidates.subList(0, samePriorityLocations.size)
            var totalWeight = 0
            for (j in 0 until samePriority.size) {
                totalWeight += samePriority[j].weight
            }
            // Weighted pick: with weights 1 and 3 the total is 4 and randomWeight is 0 to 3, so 0
            // picks the first URL and 1 to 3 the second; the weights must sum to more than 0, or
            // nextInt throws.
            val randomWeight = (secondary as Random).nextInt(totalWeight)
            var cumulativeWeight = 0
            var selected: BaseUrl? = null
            while (i < samePriority.size) {
                val candidate = samePriority[i]
                cumulativeWeight += candidate.weight
                if (randomWeight < cumulativeWeight) {
                    selected = candidate
                    break
                }
                i++
            }
            if (selected == null) {
                selected = samePriority.last()
            }
            selectionsTaken[samePriorityLocations] = selected
            return selected
        }
        return cached
    }

    /**
     * Writes only the pending changes in one transaction: null entries are deleted by id and the
     * others replaced, and the changes are cleared only after the transaction is marked
     * successful.
     */
    @Throws(IOException::class)
    override fun storeIncremental(content: HashMap<String, CachedContent>) {
        val pendingUpdates = tertiary as SparseArray<CachedContent?>
        // With nothing pending, the database is not opened at all.
        if (pendingUpdates.size() == 0) {
            return
        }
        try {
            val writableDatabase = (primary as CacheDatabaseProvider).writableDatabase
            writableDatabase.beginTransactionNonExclusive()
            try {
                for (i in 0 until pendingUpdates.size()) {
                    val cachedContent = pendingUpdates.valueAt(i)
                    // A null value was put by onRemove and means the row with this id is deleted.
                    if (cachedContent == null) {
                        val keyAt = pendingUpdates.keyAt(i)
                        val tableName = secondary as String
                        writableDatabase.delete(tableName, "", arrayOf(Integer.toString(keyAt)))
                    } else {
                        saveCachedContent(writableDatabase, cachedContent)
                    }
                }
                writableDatabase.setTransactionSuccessful()
                pendingUpdates.clear()
            } finally {
                writableDatabase.endTransaction()
            }
        } catch (e: SQLException) {
            throw DatabaseIOException(e)
        }
    }

    /**
     * Sends at most one file message per channel at a time, in queue order; the method is
     * synchronized, so two callers cannot both find the flag false and start a send.
     */
    @Synchronized
    internal fun sendFileMessageWithOrder(channel: BaseChannel) {
        val sending = secondary as ConcurrentHashMap<BaseChannel, Boolean>
        if (sending[channel] == true) {
            SdkLogger.debug("sendFileMessageWithOrder: return early because it's already sending")
            return
        }
        // The flag is set before looking at the queue, and the send's callback clears it and calls
        // this method again for the next item.
        sending[channel] = true
        val queue = (quaternary as ConcurrentHashMap<BaseChannel, ConcurrentLinkedQueue<FileMessageItem>>)[channel]
        if (queue == null) {
            SdkLogger.debug("sendFileMessageWithOrder: return early because the queue for the corresponding channel URL does not exist")
            return
        }
        val item =
            synchronized(queue) {
                val peeked = queue.peek()
                SdkLogger.debug(
                    "sendFileMessageWithOrder: peeked: $peeked, " +
                        (
                            if (peeked != null) {
                                "reqId=" + (peeked.request.message as SendableMessage).requestId() + ", Ready=" + (peeked.command != null)
                            } else {
                                null
                            }
                        ),
                )
                // An empty queue or a head item without a command stops here and clears the flag,
                // so a later enqueue can try again; the head is never skipped, which keeps order.
                if (peeked?.command == null) {
                    SdkLogger.debug("sendFileMessageWithOrder: command is null. waiting for upload to complete. $peeked")
                    sending[channel] = false
                    return
                }
                // The ready item leaves the queue while the queue lock is still held, so an
                // enqueue or remove cannot slip in between the peek and the removal.
                queue.remove(peeked)
                peeked
            }
        val command = item.command ?: return
        // Whatever the outcome, the flag is cleared before the item is notified and the next
        // queued item is tried.
        val onSent: (Any?, Boolean) -> Unit = { sendResult, fromFallbackApi ->
            (secondary as ConcurrentHashMap<BaseChannel, Boolean>)[channel] = false
            item.notifyResult(sendResult, fromFallbackApi)
            sendFileMessageWithOrder(channel)
        }
        var ackHandler: CommandAckHandler? = null
        // Only items that track progress get an ack handler, which is told whether the request's
        // channel is an open channel.
        if (item.trackProgress) {
            val isOpenChannel = item.request.channel as BaseChannel is OpenChannel
            ackHandler = CommandAckHandler(this, command, isOpenChannel)
        }
        // The command's ack handler is assigned on every send, as null when progress is not
        // tracked, so no earlier handler stays attached.
        command.ackHandler = ackHandler
        val messageContext = tertiary as MessageContext
        // The command goes out through the request queue with true as the first argument, and the
        // reply goes to a new StoreHolder built with the command, message context, channel and
        // onSent.
        messageContext.requestQueue.send(true, command, StoreHolder(20, command, messageContext, channel, onSent))
    }

    /**
     * Sets the hex uid and the table name made from it; for example uid 255 gives ff and the table
     * ExoPlayerCacheIndexff.
     */
    override fun initialize(uid: Long) {
        val hexUid = java.lang.Long.toHexString(uid)
        quaternary = hexUid
        secondary = "ExoPlayerCacheIndex$hexUid"
    }

    /**
     * Reads the whole index into content (key to CachedContent) and idToKey (id back to key).
     */
    @Throws(IOException::class)
    override fun load(content: HashMap<String, CachedContent>, idToKey: SparseArray<String>) {
        val databaseProvider: SQLiteOpenHelper = primary as CacheDatabaseProvider
        // Loading requires that no changes are pending; otherwise checkState throws.
        Assertions.checkState((tertiary as SparseArray<*>).size() == 0)
        try {
            val readableDatabase = databaseProvider.readableDatabase
            val hexUid = quaternary as String
            // When the stored version is not 1, the table is first recreated empty in its own
            // transaction, so the query below reads an empty table.
            if (VersionTable.getVersion(readableDatabase, 1, hexUid) != 1) {
                val writableDatabase = databaseProvider.writableDatabase
                writableDatabase.beginTransactionNonExclusive()
                try {
                    initializeTable(writableDatabase)
                    writableDatabase.setTransactionSuccessful()
                } finally {
                    writableDatabase.endTransaction()
                }
            }
            val readableDatabase1 = databaseProvider.readableDatabase
            val tableName = secondary as String
            val cursor = readableDatabase1.query(tableName, COLUMNS, null, null, null, null, null)
            cursor.use {
                // Each row supplies an id, a key and a metadata blob that SdkContext.readMetadata
                // decodes.
                while (cursor.moveToNext()) {
                    val id = cursor.getInt(0)
                    val key = cursor.getString(1)
                    val blob = cursor.getBlob(2)
                    val inputStream = ByteArrayInputStream(blob)
                    val metadata = SdkContext.readMetadata(DataInputStream(inputStream))
                    content[key] = CachedContent(id, key, metadata)
                    idToKey.put(id, key)
                }
            }
        } catch (e: SQLiteException) {
            content.clear()
            idToKey.clear()
            throw DatabaseIOException(e)
        }
    }

    /**
     * Runs the invoker on the context held in primary, then converts its result according to the
     * declared response type.
     */
    @Throws(AppFunctionFailureException::class)
    suspend fun invokeFunction(
        request: ExecuteAppFunctionRequest,
        metadata: FunctionMetadata,
        componentsMetadata: ComponentsMetadata,
        parameters: Map<String, Any?>,
    ): ExecuteAppFunctionResponse {
        // The call switches to the stored context for the invocation only; the conversion below
        // runs in the caller's context.
        val result =
            withContext(primary as CoroutineContext) {
                (quaternary as AggregatedAppFunctionInvoker).unsafeInvoke(
                    FunctionCallContext(secondary as Context),
                    request.functionIdentifier,
                    parameters,
                )
            }
        val response = metadata.response
        val valueType = response.valueType
        val data: AppFunctionData
        try {
            // A null result is allowed only for a nullable return type and becomes
            // AppFunctionData.EMPTY; a null for a non-null type, like any failure while building
            // the data, is caught and rethrown as a generic failure exception.
            if (result == null) {
                if (!valueType.isNullable) {
                    throw IllegalStateException("Unexpected null for non-null return type")
                }
                data = AppFunctionData.EMPTY
            } else {
                data = CommonUtils.buildReturnData(valueType, result, response, componentsMetadata)
            }
        } catch (e: Exception) {
            Log.d("AppFunctions", "Something went wrong when building the return value", e)
            throw AppFunctionFailureException("Something went wrong when executing an app function")
        }
        return ExecuteAppFunctionSuccess(data)
    }

    /**
     * The branch is chosen by kind, because one class serves as the member visitor, the nested
     * annotation visitor and the array visitor.
     */
    override fun visitEnd() {
        when (kind) {
            4 -> {
                val annotations = tertiary as ArrayList<Any?>
                if (!annotations.isEmpty()) {
                    ((quaternary as AnnotationCollectorState).memberAnnotations as HashMap<MemberSignature, List<Any?>>)
                        .put(primary as MemberSignature, annotations)
                }
                return
            }

            // The nested collector is ended first so that its list holds the loaded annotation;
            // single() then requires exactly one and throws otherwise.
            13 -> {
                (tertiary as ArgumentsCollector).visitEnd()
                ((quaternary as StoreHolder).primary as ArrayList<Any?>)
                    .add(AnnotationValue((secondary as ArrayList<AnnotationRef>).single()))
                return
            }

            else -> {
                // Any other kind is read with kind 14's layout: when the annotation class has a
                // parameter with this name, the elements are stored as a typed array of that
                // parameter's type.
                val collector = secondary as ArgumentsCollector
                val name = quaternary as Identifier
                val elements = primary as ArrayList<Any?>
                val parameter = findValueParameter(name, collector.annotationClass)
                if (parameter != null) {
                    val arguments = collector.arguments as HashMap<Identifier, Any?>
                    val list = compact(elements)
                    val type = parameter.type
                    arguments.put(name, TypedArrayValue(list, type))
                } else if ((collector.loader as AnnotationLoader).isRepeatableContainer(collector.annotationClassId) &&
                    name.asString() == "value"
                ) {
                    // Without such a parameter, only the value array of a repeatable container is
                    // used: its annotation elements are added to the collector's result one by one
                    // and the others are dropped.
                    val annotationValues = ArrayList<AnnotationValue>()
                    for (element in elements) {
                        if (element is AnnotationValue) {
                            annotationValues.add(element)
                        }
                    }
                    val result = collector.result as MutableCollection<AnnotationRef>
                    for (annotationValue in annotationValues) {
                        result.add(annotationValue.value as AnnotationRef)
                    }
                }
                return
            }
        }
    }

    /**
     * Kind 13 passes each argument callback on to the nested annotation's collector held in
     * primary; the methods below do the same for their callback types.
     */
    override fun visit(name: Identifier?, value: Any?) {
        (primary as ArgumentsCollector).visit(name, value)
    }

    /**
     * Loads an annotation of one parameter into a list kept in the shared member map.
     */
    fun visitParameterAnnotation(index: Int, classId: ClassIdentifier, source: SourceInfo): ArgumentsCollector {
        val signature = primary as MemberSignature
        // Parameter annotations are keyed by the member signature plus @ and the index, so a
        // signature s gives s@0 for parameter 0.
        val parameterSignature = MemberSignature(signature.signature + "@" + index)
        val visitorState = secondary as AnnotationCollectorState
        val memberAnnotations = visitorState.memberAnnotations as HashMap<MemberSignature, MutableList<Any?>>
        var list = memberAnnotations[parameterSignature]
        if (list == null) {
            list = ArrayList()
            memberAnnotations[parameterSignature] = list
        }
        return (visitorState.loader as AnnotationLoader).loadAnnotation(classId, source, list)
    }

    /**
     * Annotations are loaded into tertiary, which visitEnd then stores under the member signature.
     */
    override fun visitMemberAnnotation(classId: ClassIdentifier, source: SourceInfo): AnnotationArgumentVisitor {
        return ((quaternary as AnnotationCollectorState).loader as AnnotationLoader)
            .loadAnnotation(classId, source, tertiary as ArrayList<Any?>)
    }

    /**
     * Registers the resource under its key, tied to the queue in quaternary.
     */
    @Synchronized
    fun activate(key: CacheKey, resource: EngineResource) {
        val reference = ResourceReference(key, resource, quaternary as ReferenceQueue<in EngineResource>)
        val previous = (tertiary as HashMap<CacheKey, ResourceReference>).put(key, reference)
        // A reference already held for the key loses its resource and is cleared, so it no longer
        // points at the old resource.
        if (previous != null) {
            previous.resource = null
            previous.clear()
        }
    }

    override fun visitClassLiteral(name: Identifier?, value: ClassLiteral) {
        (primary as ArgumentsCollector).visitClassLiteral(name, value)
    }

    override fun visitArray(name: Identifier?): AnnotationArrayArgumentVisitor? {
        return (primary as ArgumentsCollector).visitArray(name)
    }

    /**
     * Each nested annotation gets a fresh list and a kind 13 holder that, in visitEnd, appends the
     * loaded annotation to this array's elements.
     */
    override fun visitArrayAnnotation(classId: ClassIdentifier): AnnotationArgumentVisitor {
        val annotations = ArrayList<Any?>()
        val collector = (tertiary as AnnotationLoader).loadNestedAnnotation(classId, SourceElements.NONE, annotations)
        return StoreHolder(collector, this, annotations)
    }

    override fun visitEnum(name: Identifier?, enumClassId: ClassIdentifier, enumEntryName: Identifier) {
        (primary as ArgumentsCollector).visitEnum(name, enumClassId, enumEntryName)
    }

    /**
     * Serializes the metadata into a byte blob and writes the id, key and blob with
     * replaceOrThrow, which throws SQLException on failure.
     */
    @Throws(IOException::class)
    fun saveCachedContent(database: SQLiteDatabase, cachedContent: CachedContent) {
        val outputStream = ByteArrayOutputStream()
        SdkContext.writeMetadata(cachedContent.metadata, DataOutputStream(outputStream))
        val data = outputStream.toByteArray()
        val values = ContentValues()
        values.put("", Integer.valueOf(cachedContent.id))
        values.put("key", cachedContent.key)
        values.put("metadata", data)
        val tableName = secondary as String
        database.replaceOrThrow(tableName, null, values)
    }

    override fun visitAnnotation(name: Identifier?, classId: ClassIdentifier): AnnotationArgumentVisitor? {
        return (primary as ArgumentsCollector).visitAnnotation(name, classId)
    }

    /**
     * Returns the URLs whose service location and priority are both free of exclusions, keeping
     * input order.
     */
    fun getCandidates(baseUrls: List<BaseUrl>): ArrayList<BaseUrl> {
        val nowMs = SystemClock.elapsedRealtime()
        val excludedServiceLocations = primary as HashMap<Any?, Long>
        // Expired exclusions are purged first, using elapsedRealtime as the clock for both maps.
        removeExpired(nowMs, excludedServiceLocations)
        val excludedPriorities = tertiary as HashMap<Any?, Long>
        removeExpired(nowMs, excludedPriorities)
        val candidates = ArrayList<BaseUrl>()
        for (i in 0 until baseUrls.size) {
            val baseUrl = baseUrls[i]
            // A URL is dropped if either its service location or its priority is still excluded.
            if (!excludedServiceLocations.containsKey(baseUrl.serviceLocation) &&
                !excludedPriorities.containsKey(baseUrl.priority)
            ) {
                candidates.add(baseUrl)
            }
        }
        return candidates
    }

    /**
     * Validates the four settings in turn and fails on the first one missing, checking key size
     * first and variant last.
     */
    @Throws(GeneralSecurityException::class)
    fun buildMacParameters(): MacParameters {
        val keySize = primary as Int?
        if (keySize != null) {
            if ((tertiary as Int?) != null) {
                if ((quaternary as HashType?) != null) {
                    if ((secondary as Variant?) != null) {
                        // The key must be at least 16 bytes; for example 15 throws
                        // InvalidAlgorithmParameterException.
                        if (keySize < 16) {
                            throw InvalidAlgorithmParameterException(
                                String.format("Invalid key size in bytes %d; must be at least 16 bytes", primary as Int?),
                            )
                        }
                        val tagSize = tertiary as Int
                        val hashType = quaternary as HashType
                        // The tag must be at least 10 bytes and at most the hash output size,
                        // which depends on the hash type below.
                        if (tagSize < 10) {
                            throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize))
                        }
                        // The tag limits are 20, 28, 32, 48 and 64 bytes for SHA1, SHA224, SHA256,
                        // SHA384 and SHA512, so SHA256 with a 32-byte tag passes and 33 throws.
                        if (hashType == HashType.SHA1) {
                            if (tagSize > 20) {
                                throw GeneralSecurityException(
                                    String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize),
                                )
                            }
                        } else if (hashType == HashType.SHA224) {
                            if (tagSize > 28) {
                                throw GeneralSecurityException(
                                    String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize),
                                )
                            }
                        } else if (hashType == HashType.SHA256) {
                            if (tagSize > 32) {
                                throw GeneralSecurityException(
                                    String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize),
                                )
                            }
                        } else if (hashType == HashType.SHA384) {
                            if (tagSize > 48) {
                                throw GeneralSecurityException(
                                    String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize),
                                )
                            }
                        } else {
                            // Any hash type other than the five checked here fails.
                            if (hashType != HashType.SHA512) {
                                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
                            }
                            if (tagSize > 64) {
                                throw GeneralSecurityException(
                                    String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize),
                                )
                            }
                        }
                        // The parameters are built only after every check has passed.
                        return MacParameters(primary as Int, tertiary as Int, secondary as Variant, quaternary as HashType)
                    }
                    throw GeneralSecurityException("variant is not set")
                }
                throw GeneralSecurityException("hash type is not set")
            }
            throw GeneralSecurityException("tag size is not set")
        }
        throw GeneralSecurityException("key size is not set")
    }

        @JvmField
        val COLUMNS = arrayOf("", "key", "metadata")

        /**
         * Removes the version record and drops the table in one transaction; the name is the one
         * initialize builds from the same hex uid.
         */
        @JvmStatic
        @Throws(DatabaseIOException::class)
        fun deleteTable(databaseProvider: CacheDatabaseProvider, hexUid: String) {
            try {
                val tableName = "ExoPlayerCacheIndex$hexUid"
                val writableDatabase = databaseProvider.writableDatabase
                writableDatabase.beginTransactionNonExclusive()
                try {
                    VersionTable.removeVersion(writableDatabase, 1, hexUid)
                    writableDatabase.execSQL("DROP TABLE IF EXISTS $tableName")
                    writableDatabase.setTransactionSuccessful()
                } finally {
                    writableDatabase.endTransaction()
                }
            } catch (e: SQLException) {
                throw DatabaseIOException(e)
            }
        }

        /**
         * Reads each declared parameter from the request data by name and type into a map, in
         * declaration order, since buildMap keeps insertion order.
         */
        @JvmStatic
        @Throws(AppFunctionArgumentException::class)
        fun buildParameters(request: ExecuteAppFunctionRequest, metadata: FunctionMetadata): Map<String, Any?> {
            val data = request.data
            return buildMap {
                for (parameter in metadata.parameters as List<ParameterMetadata>) {
                    val name = parameter.name
                    val dataType = parameter.dataType
                    val isNullable = dataType.isNullable
                    val value: Any?
                    try {
                        val isRequired = parameter.isRequired
                        // Numeric, boolean and byte parameters that are optional and non-nullable
                        // default to their zero value when absent, so an absent optional Int
                        // becomes 0; required or nullable ones stay null.
                        value =
                            when (dataType) {
                                is IntTypeMetadata ->
                                    if (!isRequired && !isNullable) data.getIntOrNull(name) ?: 0 else data.getIntOrNull(name)

                                is LongTypeMetadata ->
                                    if (!isRequired && !isNullable) data.getLongOrNull(name) ?: 0L else data.getLongOrNull(name)

                                is FloatTypeMetadata ->
                                    if (!isRequired && !isNullable) data.getFloatOrNull(name) ?: 0.0f else data.getFloatOrNull(name)

                                is DoubleTypeMetadata ->
                                    if (!isRequired && !isNullable) data.getDoubleOrNull(name) ?: 0.0 else data.getDoubleOrNull(name)

                                is BooleanTypeMetadata ->
                                    if (!isRequired && !isNullable) data.getBooleanOrNull(name) ?: false else data.getBooleanOrNull(name)

                                is BytesTypeMetadata ->
                                    if (!isRequired && !isNullable) data.getByteArrayOrNull(name) ?: ByteArray(0) else data.getByteArrayOrNull(name)

                                is StringTypeMetadata -> data.getString(name)

                                is ArrayTypeMetadata -> data.getList(AppFunctionTypes.classOf(dataType.itemType), name)

                                is ObjectTypeMetadata -> {
                                    // Object and reference parameters are deserialized from nested
                                    // data by their qualified or reference name; absent nested
                                    // data gives null, and a null name makes checkNotNull throw.
                                    val nested = data.getAppFunctionData(name)
                                    if (nested != null) {
                                        nested.deserialize(TypeReference.of(checkNotNull(dataType.qualifiedName)))
                                    } else {
                                        null
                                    }
                                }

                                is CollectionTypeMetadata -> AppFunctionTypes.readCollection(data, name, dataType, isNullable, isRequired)

                                is ReferenceTypeMetadata -> {
                                    val nested = data.getAppFunctionData(name)
                                    if (nested != null) {
                                        nested.deserialize(TypeReference.of(checkNotNull(dataType.referenceName)))
                                    } else {
                                        null
                                    }
                                }

                                else -> throw IllegalStateException("Unknown DataTypeMetadata: " + dataType.javaClass)
                            }
                        // A null left for a required non-nullable parameter throws
                        // IllegalArgumentException, which the catch below turns into an argument
                        // exception with code 1, as it does for any type mismatch thrown while
                        // reading.
                        if (value == null && isRequired && !isNullable) {
                            Log.d("AppFunctions", "Parameter $name is required")
                            throw IllegalArgumentException("Parameter $name is required")
                        }
                    } catch (e: IllegalArgumentException) {
                        Log.d("AppFunctions", "Parameter $name should be the type of $dataType", e)
                        throw AppFunctionArgumentException("Parameter $name should be the type of $dataType", 1)
                    }
                    put(name, value)
                }
            }
        }

        /**
         * Removes every entry whose time is at or before nowMs.
         */
        @JvmStatic
        fun removeExpired(nowMs: Long, map: HashMap<Any?, Long>) {
            val expiredKeys = ArrayList<Any?>()
            for (entry in map.entries) {
                // Keys are collected first and removed in a second loop, since removing while
                // iterating a HashMap's entry set throws ConcurrentModificationException.
                if (entry.value <= nowMs) {
                    expiredKeys.add(entry.key)
                }
            }
            for (i in 0 until expiredKeys.size) {
                map.remove(expiredKeys[i])
            }
        }


    /**
     * Kind 1 is a registry of loader entries: primary lists them in registration order, quaternary
     * holds the entries being built at the moment so that nested build calls skip them, and
     * secondary is the pool passed to combined loaders.
     */
    constructor(pool: ExceptionListPool) : super() {
        kind = 1
        primary = ArrayList<LoaderEntry>()
        quaternary = HashSet<LoaderEntry>()
        secondary = pool
        tertiary = DEFAULT_FACTORY
    }

    /**
     * Kind 9 keeps the application context when one is given; with no context, secondary falls
     * back to the default audio capabilities.
     */
    constructor(context: Context?) : super() {
        kind = 9
        primary = context?.applicationContext
        quaternary = BufferSizeProvider.DEFAULT
        if (context == null) {
            secondary = AudioCapabilities.DEFAULT
        }
    }

    /**
     * Kind 28 builds a route descriptor from a bundle and three collections: group member ids,
     * control filters and allowed packages.
     */
    constructor(id: String?, name: String?) : super() {
        kind = 28
        tertiary = ArrayList<String>()
        quaternary = ArrayList<IntentFilter>()
        secondary = HashSet<String>()
        val bundle: BaseBundle = Bundle()
        primary = bundle
        // Both id and name must be non-null, else NullPointerException with a message; the
        // collections are already created when it throws.
        if (id == null) {
            throw NullPointerException("id must not be null")
        }
        bundle.putString("", id)
        if (name == null) {
            throw NullPointerException("name must not be null")
        }
        bundle.putString("name", name)
    }

    /**
     * Copying from a descriptor starts from a copy of its bundle and replaces the new empty
     * collections with the descriptor's own.
     */
    constructor(descriptor: RouteDescriptor) : super() {
        kind = 28
        tertiary = ArrayList<String>()
        quaternary = ArrayList<IntentFilter>()
        secondary = HashSet<String>()
        primary = Bundle(descriptor.bundle)
        tertiary = descriptor.groupMemberIds()
        quaternary = descriptor.controlFilters()
        secondary = descriptor.allowedPackages()
    }

    /**
     * Kind 8 watches routing changes of an audio track, keeping the track, callback, handler and
     * listener so they stay reachable.
     */
    constructor(audioTrack: AudioTrack, callback: AudioRoutingCallback) : super() {
        kind = 8
        primary = audioTrack
        tertiary = callback
        val handler: Handler = HandlerFactory.create(null)
        quaternary = handler
        val listener = RoutingChangedListener(this)
        secondary = listener
        // The listener is registered with the handler from HandlerFactory.create(null), so its
        // callbacks run on that handler.
        audioTrack.addOnRoutingChangedListener(listener, handler)
    }

    /**
     * Returns each distinct data class whose entry's model class accepts modelClass, in
     * registration order.
     */
    @Synchronized
    fun getDataClasses(modelClass: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        for (entry in primary as ArrayList<LoaderEntry>) {
            if (!result.contains(entry.dataClass) && entry.modelClass.isAssignableFrom(modelClass)) {
                result.add(entry.dataClass)
            }
        }
        return result
    }

    /**
     * Null filters throw; null entries and filters already present are skipped, so repeated adds
     * keep one copy.
     */
    fun addControlFilters(filters: ArrayList<IntentFilter?>?) {
        if (filters != null) {
            if (!filters.isEmpty()) {
                for (filter in filters) {
                    if (filter != null) {
                        val controlFilters = quaternary as ArrayList<IntentFilter>
                        if (!controlFilters.contains(filter)) {
                            controlFilters.add(filter)
                        }
                    }
                }
            }
            return
        }
        throw IllegalArgumentException("filters must not be null")
    }

    /**
     * Empty or null ids throw IllegalArgumentException, and the ids before the bad one are already
     * added when it does; duplicates are skipped.
     */
    fun addGroupMemberIds(groupMemberIds: ArrayList<String?>) {
        if (!groupMemberIds.isEmpty()) {
            for (groupMemberId in groupMemberIds) {
                val ids = tertiary as ArrayList<String?>
                if (!TextUtils.isEmpty(groupMemberId)) {
                    if (!ids.contains(groupMemberId)) {
                        ids.add(groupMemberId)
                    }
                    continue
                }
                throw IllegalArgumentException("groupMemberId must not be empty")
            }
        }
    }

    /**
     * Copies the three collections into new lists put into the bundle, then wraps the bundle in a
     * RouteDescriptor.
     */
    fun buildDescriptor(): RouteDescriptor {
        val bundle = primary as Bundle
        bundle.putParcelableArrayList("controlFilters", ArrayList(quaternary as ArrayList<IntentFilter>))
        bundle.putStringArrayList("groupMemberIds", ArrayList(tertiary as ArrayList<String>))
        bundle.putStringArrayList("allowedPackages", ArrayList(secondary as HashSet<String>))
        return RouteDescriptor(bundle)
    }

    /**
     * Builds the loader for one model and data class pair: a single match is returned as is,
     * several are combined in a MultiModelLoader with the pool, and no match throws unless an
     * in-progress entry was skipped.
     */
    @Synchronized
    fun build(modelClass: Class<*>, dataClass: Class<*>): ModelLoader {
        try {
            val loaders = ArrayList<ModelLoader>()
            val iterator = (primary as ArrayList<LoaderEntry>).iterator()
            var ignoredAnyEntries = false
            while (iterator.hasNext()) {
                val entry = iterator.next()
                // An entry that is being built higher up the call stack is skipped, so a factory
                // that calls build again does not recurse into itself.
                if ((quaternary as HashSet<LoaderEntry>).contains(entry)) {
                    ignoredAnyEntries = true
                    continue
                }
                // The entry is marked only while its factory builds, since the factory receives
                // this registry and may call build again.
                if (entry.modelClass.isAssignableFrom(modelClass) && entry.dataClass.isAssignableFrom(dataClass)) {
                    (quaternary as HashSet<LoaderEntry>).add(entry)
                    loaders.add(entry.factory.build(this))
                    (quaternary as HashSet<LoaderEntry>).remove(entry)
                }
            }
            // Several matches are combined, so the caller sees one loader either way.
            if (loaders.size > 1) {
                val factory = tertiary as LoaderFactory
                val pool = secondary as ExceptionListPool
                return MultiModelLoader(2, loaders, pool)
            }
            if (loaders.size == 1) {
                return loaders[0]
            }
            // No match at all throws; when matches were only skipped as in progress, EMPTY_LOADER
            // is returned instead.
            if (!ignoredAnyEntries) {
                throw NoModelLoaderAvailableException("Failed to find any ModelLoaders for model: $modelClass and data: $dataClass")
            }
            return EMPTY_LOADER
        } catch (e: Throwable) {
            (quaternary as HashSet<*>).clear()
            throw e
        }
    }

    /**
     * Like build, but returns every matching loader for the model class alone, uncombined; no
     * match gives an empty list, and any failure clears the in-progress set before rethrowing.
     */
    @Synchronized
    fun buildAll(modelClass: Class<*>): ArrayList<ModelLoader> {
        try {
            val loaders = ArrayList<ModelLoader>()
            for (entry in primary as ArrayList<LoaderEntry>) {
                if ((quaternary as HashSet<LoaderEntry>).contains(entry) || !entry.modelClass.isAssignableFrom(modelClass)) {
                    continue
                }
                (quaternary as HashSet<LoaderEntry>).add(entry)
                loaders.add(entry.factory.build(this))
                (quaternary as HashSet<LoaderEntry>).remove(entry)
            }
            return loaders
        } catch (e: Throwable) {
            (quaternary as HashSet<*>).clear()
            throw e
        }
    }

        @JvmField
        val DEFAULT_FACTORY = LoaderFactory(23)

        @JvmField
        val EMPTY_LOADER = EmptyModelLoader(2)

}

    /**
     * Kind 23 guards two observer slots and the latest snapshot with a reentrant lock; update is
     * the path that touches them.
     */
    constructor(owner: ScopeOwner) : super() {
        kind = 23
        primary = ObserverSlot()
        tertiary = ObserverSlot()
        secondary = ReentrantLock()
    }

    /**
     * Stores a non-null snapshot and runs the block on both slots while the lock is held; a null
     * snapshot keeps the previous one, and the lock is released even if the block throws.
     */
    fun update(state: StateSnapshot?, block: (ObserverSlot, ObserverSlot) -> Unit) {
        val lock = secondary as ReentrantLock
        try {
            lock.lock()
            if (state != null) {
                this.quaternary = state
            }
            block.invoke(primary as ObserverSlot, tertiary as ObserverSlot)
        } finally {
            lock.unlock()
        }
    }

    /**
     * Kind 16 runs its first refresh once, with a mutex, a deferred that marks it done, and a copy
     * of the given pending list.
     */
    constructor(manager: SyncManager?, list: List<Any?>) : super() {
        kind = 16
        secondary = manager
        primary = Mutex()
        tertiary = CompletableDeferred<Unit>()
        quaternary = list.toList()
    }

    internal suspend fun refresh() {
        val manager = secondary as SyncManager
        // A non-empty pending list is applied inside one database transaction; otherwise the
        // manager loads, and either result is offered to the manager's results.
        val pending = quaternary as List<*>?
        val result: SyncResult =
            if (pending != null && !pending.isEmpty()) {
                manager.database().runInTransaction {
                    manager.applyPending(this@StoreHolder.quaternary as List<*>)
                }
            } else {
                SyncManager.load(manager, false)
            }
        (secondary as SyncManager).results.offer(result)
    }

    /**
     * The fast path skips the mutex once the deferred is complete.
     */
    suspend fun ensureInitialized() {
        if ((tertiary as CompletableDeferred<Unit>).isCompleted) {
            return
        }
        val mutex = primary as Mutex
        mutex.withLock {
            // The check is repeated under the mutex, so concurrent callers refresh only once; if
            // refresh throws, the deferred stays incomplete and the next call tries again.
            if ((tertiary as CompletableDeferred<Unit>).isCompleted) {
                return
            }
            refresh()
            (tertiary as CompletableDeferred<Unit>).complete(Unit)
        }
    }


// Kakao SDK v2-common's cipher (not served): the else branch of StoreHolder's constructor(Int), moved here verbatim.
class StoreHolderKakaoCipherCopy {
    /**
     * Builds an encrypting and a decrypting cipher that share one key derived from the app key and
     * the context's salt.
     */
    constructor(kakaoCipher: Int) : super() {
        this.kind = kakaoCipher
            val context = SdkContextProvider.get()
            val keyAlgorithm = decodeString("")
            val transformation = decodeString("")
            // primary keeps the UTF-8 charset and secondary the IV spec that both ciphers are
            // initialised with.
            primary = Charsets.UTF_8
            val ivParameterSpec = IvParameterSpec(ByteArray(0))
            secondary = ivParameterSpec
            val password = context.appKey
            val factory = SecretKeyFactory.getInstance(keyAlgorithm)
            // At most the first 16 characters of the app key go into the key spec; a 10-character
            // key is used whole and a 40-character key gives its first 16.
            val endIndex = Math.min(password.length, 16)
            val secretKey: Key =
                factory.generateSecret(
                    PBEKeySpec(
                        password.substring(0, endIndex).toCharArray(),
                        context.salt,
                        2,
                        256,
                    ),
                )
            // The derived key's bytes, derived with 2 iterations at a length of 256 bits, are
            // rewrapped as an AES key spec.
            val secretKeySpec = SecretKeySpec(secretKey.encoded, "AES")
            val cipher = Cipher.getInstance(transformation)
            this.tertiary = cipher
            val cipher2 = Cipher.getInstance(transformation)
            this.quaternary = cipher2
            // Mode 1 is Cipher.ENCRYPT_MODE for tertiary and mode 2 Cipher.DECRYPT_MODE for
            // quaternary; if either init throws InvalidKeyException, both are set up again in the
            // catch, where a 32-byte key becomes 16 bytes.
            try {
                cipher.init(1, secretKeySpec, ivParameterSpec)
                cipher2.init(2, secretKeySpec, ivParameterSpec)
            } catch (_: InvalidKeyException) {
                // Fall back to the first half of the derived key.
                val halfKeySpec =
                    SecretKeySpec(
                        secretKey.encoded.copyOfRange(0, secretKey.encoded.size / 2),
                        "AES",
                    )
                (this.tertiary as Cipher).init(1, halfKeySpec, this.secondary as IvParameterSpec)
                (this.quaternary as Cipher).init(2, halfKeySpec, this.secondary as IvParameterSpec)
            }
    }
}
