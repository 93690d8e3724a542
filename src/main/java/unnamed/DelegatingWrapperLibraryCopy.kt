// Library copy (served: com.google.guava:guava, com.github.bumptech.glide:glide, androidx.media:media, com.squareup.retrofit2:retrofit, com.amplitude:analytics-android; com.android.volley, Kakao SDK user (not served)): members R8 merged into DelegatingWrapper; kept out of the build.
// build, put: Guava's ImmutableListMultimap.Builder (the RTSP header builder's store); transcode: Glide's GIF-to-bitmap transcoder
// (DelegatingWrapper implemented ImageTranscoder for it; that supertype moved out with it); disconnect: MediaBrowserCompat's connection teardown;
// postResponse: Volley's ExecutorDelivery.
package unnamed

import android.graphics.Bitmap
import java.io.IOException
import java.io.InputStream

class DelegatingWrapperLibraryCopy {
    // Builds the collected keys and values into an immutable holder.
    fun build(): MapSizeHolder {

        // delegate stays null until the first put, so build before any put returns the shared
        // empty instance.
        val map = this.delegate as MultimapStore?

        // Return an empty instance if nothing was added
        if (map == null) {
            return EmptyMultimap.INSTANCE
        }

        val entrySet =
            map.entries

        if (entrySet.isEmpty()) {
            return EmptyMultimap.INSTANCE
        }

        val queryMap =
            entrySet as EntrySetView

        val animator =
            CandidateList(queryMap.backing.size)

        var chatObj = 0

        // Each key's builder is frozen in turn, and chatObj sums the sizes of the frozen value
        // collections, e.g. keys with 2 and 3 values give a total of 5.
        for (entry in queryMap) {

            val key = entry.key

            val values: com.google.common.collect.c =
                (entry.value as ListBuilder).build()

            animator.put(key, values)

            chatObj += values.d
        }

        return MapSizeHolder(
            animator.build(true),
            chatObj
        )
    }


    // Transforms the provided resource into a bitmap resource.
    override fun transcode(
        data: ResourceHolder,
        sessionIdentifier: LoadOptions
    ): ResourceHolder? {

        val resource = data.get() as FrameDrawable

        // Extracts the Bitmap from the Resource.
        return try {

            val bitmap: Bitmap =
                resource.firstFrame()

            val delegateObj =
                this.delegate as BitmapPool

            // Convert Bitmap to BitmapResource
            ImageUtils.obtain(delegateObj, bitmap)

        } catch (exception: IOException) {

            // A failed frame extraction yields null rather than propagating the IOException.
            exception.printStackTrace()

            null
        }
    }

    // Unregisters the client messenger and disconnects the browser.
    fun disconnect() {

        val mediaInstance =
            this.delegate as MediaBrowserConnection

        val clientMessenger =
            mediaInstance.messenger

        val serviceMessengerInstance =
            mediaInstance.serviceMessenger

        // Without both messengers there is nothing to unregister, but the browser is still
        // disconnected below.
        if (
            clientMessenger != null &&
            serviceMessengerInstance != null
        ) {
            try {

                val request =
                    Message.obtain()

                // Unregisters the callback messenger on the service side.
                request.what = 7
                // replyTo carries the service messenger field into the message; the target
                // messenger is taken from the client messenger.
                request.arg1 = 1
                request.replyTo = serviceMessengerInstance

                // Deliver the message to the service.
                clientMessenger.messenger.send(request)

            } catch (ignored: RemoteException) {

                LogUtils.warn(
                    "MediaBrowserCompat",
                    "Remote error unregistering client messenger."
                )
            }
        }

        // Runs whether or not the unregister message was sent or failed.
        mediaInstance.mediaBrowser.disconnect()
    }


    // Marks the request as delivered and posts the response on the executor.
    fun postResponse(
        data: NetworkRequest,
        query: ResponseDelegate,
        vm: CompletionAction
    ) {

        // The flag is written under the request's own lock so readers holding that lock see it.
        synchronized(data.lock) {
            data.responseDelivered = true
        }

        data.addMarker(
            "post-response"
        )

        val executor =
            this.delegate as HandlerExecutor

        executor.execute(
            ResponseDeliveryTask(
                data,
                query,
                vm,
                0
            )
        )
    }

    // Adds a value to the list collected for the key.
    fun put(
        key: String,
        value: String
    ) {

        // Both key and value must be non-null.
        EntryChecks.checkEntryNotNull(key, value)

        var metaMap =
            this.delegate as MultimapStore?

        if (metaMap == null) {

            metaMap = MultimapStore.create()

            this.delegate = metaMap
        }

        var values =
            metaMap[key] as CollectionBuilder?

        if (values == null) {

            // New keys get a builder sized for 4 values.
            EntryChecks.checkNonnegative(4, "expectedSize")

            values = ListBuilder(4)

            // delegate is re-read here although metaMap was just assigned; both refer to the same
            // store.
            var stringFactory =
                this.delegate as MultimapStore?

            if (stringFactory == null) {

                stringFactory = MultimapStore.create()

                this.delegate = stringFactory
            }

            stringFactory.put(key, values)
        }

        values.add(value)
    }

    // The parser constructor, rewindAndGet, cleanup: Glide's InputStreamRewinder (DelegatingWrapper listed StreamRewinder
    // among its supertypes for them; that supertype moved out with them)
    // Parser constructor
    constructor(
        key: InputStream,
        value: ByteArrayPool
    ) : this(
        RewindableInputStream(key, value) as Any?,
        19
    ) {

        (this.delegate as RewindableInputStream)
            .mark(5 * 1024 * 1024)
    }

    // Rewinds the stream and returns it.
    override fun rewindAndGet(): Any {

        val delegateObj = this.delegate as RewindableInputStream
        // reset returns to the mark set in the parser constructor; reading more than 5 MiB past it
        // may invalidate the mark.
        delegateObj.reset()

        // Return the same instance
        return delegateObj
    }

    // Releases the wrapped stream.
    override fun cleanup() {
        (this.delegate as RewindableInputStream).release()
    }

}

// MediaBrowserCompat's constructor (kind 28), as written in DelegatingWrapper.
    constructor(
        context: Context,
        name: ComponentName,
        callback: ConnectionCallback,
        bundle: Bundle?
    ) : this(MediaBrowserConnection(context, name, callback, bundle), 28)

// Retrofit's await() callback (DelegatingWrapper implemented ResponseCallback, Retrofit's Callback, for it), as written there.
    // Resumes the waiting coroutine with the body or a failure.
    override fun onResponse(call: HttpCall, value: HttpResponse) {

        // Only an unsuccessful HTTP status becomes an exception here; transport failures arrive
        // through onFailure instead.
        val success = value
            .raw.isSuccessful()

        val delegateObj = this.delegate as CancellableContinuation<Any?>

        if (success) {

            delegateObj.resume(
                value.body
            )

            return
        }

        val exception =
            ExecutionException2(value)

        delegateObj.resumeWithException(exception)
    }

    // Resumes the waiting coroutine with the failure.
    override fun onFailure(
        transform: HttpCall,
        wfz: Throwable
    ) {

        val delegate =
            this.delegate as CancellableContinuation<Any?>

        delegate.resumeWithException(wfz)
    }

// Amplitude's file identity storage (kind 2: the properties file of api_key, user_id and device_id), as written in
// DelegatingWrapper; readIdentity's one caller is ApiClientLibraryCopy.
    // Preferences constructor
    constructor(
        preferences: IdentityConfiguration
    ) : this(null, 2) {

        val storageDirectory: File = preferences.storageDirectory

        NullChecks.checkNotNull(storageDirectory)

        // Create AppDataManager
        val delegateObj = AppDataManager(
            storageDirectory,
            preferences.fileName,
            preferences.logger
        )

        this.delegate = delegateObj

        // The property file, Properties and error reporter are read back from AppDataManager
        // fields by cast, so those fields must hold exactly these types.
        val propertyFile = delegateObj.tertiary as File

        // Load existing properties; a missing or unreadable file is (re)created
        run {
            if (propertyFile.exists()) {
                try {
                    FileInputStream(propertyFile).use { inputStream: FileInputStream ->

                        (delegateObj.secondary as Properties)
                            .load(inputStream)
                    }

                    // A successful load skips the recreate step below; only a missing file or a
                    // failed load falls through to mkdirs and createNewFile.
                    return@run

                } catch (throwable: Throwable) {

                    // A corrupt file is deleted before it is recreated empty, so its old values
                    // are lost rather than retried.
                    propertyFile.delete()

                    val errorReporter = delegateObj.primary as ErrorReporter?

                    errorReporter?.error(
                        "Failed to load property file with path " +
                                propertyFile.absolutePath +
                                ", error stacktrace: " +
                                throwable.stackTraceToString()
                    )
                }
            }

            // parentFile is non-null only when the path has a directory part; mkdirs returns false
            // without failing if the directory already exists.
            propertyFile.parentFile.mkdirs()
            propertyFile.createNewFile()
        }

        val writer = this.delegate as AppDataManager

        // Any stored key other than the configured one clears user, device and experiment ids, so
        // identities never carry across keys; a null key (fresh file) clears nothing.
        val storedKey =
            (writer.secondary as Properties).getProperty("api_key", null)

        // Remove old properties only if API key changed
        if (storedKey != null && storedKey != "YOUR_API_KEY") {

            val removeKeys = listOf(
                "user_id",
                "device_id",
                "api_key",
                "experiment_api_key"
            )

            for (key in removeKeys) {
                (writer.secondary as Properties).remove(key)
            }

            // Persist the removals before setProperty writes the new key.
            writer.saveProperties()
        }

        writer.setProperty(
            "api_key",
            "YOUR_API_KEY"
        )
    }

    // Reads the stored user and device ids.
    fun readIdentity(): StoredIdentity {

        val utilityInstance =
            this.delegate as AppDataManager

        // Either id is null when it was never stored or was cleared by an API key change.
        val id =
            (utilityInstance.secondary as Properties).getProperty(
                "user_id",
                null
            )

        val token =
            (utilityInstance.secondary as Properties).getProperty(
                "device_id",
                null
            )

        val result =
            StoredIdentity(
                id,
                token
            )

        return result
    }

// loginWithAccount: the Kakao SDK's account login through its LoginBridgeActivity (UserApiClient internals; no app caller).
class DelegatingWrapperKakaoLibraryCopy {
    // Starts the Kakao account login and suspends until the result arrives.
    suspend fun loginWithAccount(
        key: Context
    ): Result<Any?> = suspendCancellableCoroutine<Result<Any?>> { continuation ->

        val options =
            AccountLoginParams(
                listOf(
                    Prompt.SELECT_ACCOUNT
                ),
                null
            )

        // Initialise the shared client before starting the login flow
        KakaoUserClient.instance.value

        // The UI mode is sent by enum name, not by ordinal or parcel.
        val viewModel =
            LoginUiMode.DARK

        val callback =
            KakaoLoginCallback(continuation, this)

        val intent =
            Intent(
                key,
                LoginBridgeActivity::class.java
            )

        intent.putExtra(
            "extra_account_params",
            options
        )

        intent.putExtra(
            "extra_ui_mode",
            viewModel.name
        )

        val extras =
            Bundle()

        val handler =
            Handler(
                Looper.getMainLooper()
            )

        // Results are delivered on the main thread through this receiver; the callback resumes the
        // continuation.
        extras.putParcelable(
            "key.result.receiver",
            `LoginBridgeActivity$Companion$resultReceiver$1`(
                callback,
                handler
            )
        )

        intent.putExtra(
            "key.bundle",
            extras
        )

        // Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which is not set
        // here.
        key.startActivity(intent)
    }
}
