/*
 * Runs one suspending operation chosen by an integer kind, using an untyped owner and argument
 * that each branch casts to the types it needs. Most kinds pass a request object to a remote API
 * service and return its response. Others write records to a store, swap listeners, track a
 * pending request, run a loader or reset a scroll position, and these return Unit. If a kind is
 * paired with the wrong owner or argument type, it fails with a ClassCastException when invoked,
 * not when the object is built. Kind 10 builds another instance of this class to make a nested
 * kind 6 call.
 */
package unnamed

import android.os.Looper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import android.view.ActionMode
import com.ralromex.core.account.data.remote.service.AffiliationApiService
import com.ralromex.core.account.data.remote.service.AuthV1ApiService
import com.ralromex.core.account.data.remote.service.MyV3ApiService
import com.ralromex.core.account.data.remote.service.ProfileV1ApiService
import com.ralromex.core.account.data.remote.service.QrLoginV1ApiService
import com.ralromex.core.data.remote.source.service.AdApiService
import com.ralromex.core.data.remote.source.service.CommonApiService
import com.ralromex.core.data.remote.source.service.RatingApiService
import com.ralromex.core.domain.home.model.v3.TvingMediaCode

/**
 * Suspend block that runs one of several remote, storage or UI calls, selected by [callKind].
 */
class RemoteCallContinuation(
    val callKind: Int,
    val owner: Any?,
    val argument: Any?
) : suspend () -> Any? {

    /**
     * Shortcut for kind 12. The loader travels as the argument and the owner stays null, because
     * that branch never reads the owner.
     */
    constructor(loader: DataLoader) : this(12, null, loader)

    /**
     * Nothing runs until the block is invoked, and each invocation repeats the selected call.
     */
    override suspend fun invoke(): Any? =
        when (callKind) {
            // The display ad request passes its fields to the service in a fixed positional order.
            // The client value from the data source's client info goes second and the constant
            // code third.
            0 -> {
                val dataSource = owner as AdRemoteDataSource
                val request = argument as AdRequest
                val adService = dataSource.apiService as AdApiService
                adService.getDisplayAd(
                    request.adUrl,
                    (dataSource.clientInfo as AdClientInfo).clientValue(),
                    "CSOD0200",
                    request.language,
                    request.deviceType,
                    request.isLmtUser,
                    request.advertisingId,
                    request.serviceId,
                    request.width,
                    request.height,
                    request.version,
                    request.platform
                )
            }
            1 -> {
                val adService = (owner as AdRemoteDataSource).apiService as AdApiService
                val request = argument as PausedAdParams
                // Optional string fields become empty strings before the call. productId and
                // contentSeg are passed through as they are, so their nullability follows the
                // service signature.
                adService.getPausedAd(
                    request.url,
                    request.inventoryCode.orEmpty(),
                    request.country.orEmpty(),
                    request.orientation.orEmpty(),
                    request.lmt.orEmpty(),
                    request.adId.orEmpty(),
                    request.productId,
                    request.userSeg.orEmpty(),
                    request.contentSeg
                )
            }
            // Hands the request to the repository's remote data source instead of calling a
            // service directly.
            2 -> (owner as AdRepository).adRemoteDataSource.getPausedAd(argument as PausedAdParams)
            3 -> {
                val controller = owner as ObservedController
                // Pairs a value reader and an update action for the same controller, both built
                // with tag 3. The branch returns Unit once observeChanges returns.
                observeChanges(
                    ControllerValueReader(controller, 3),
                    ControllerUpdateAction(argument as ControllerTarget, controller, null, 3)
                )
                Unit
            }
            // Kinds 5 to 9 each pass the argument unchanged to one account service method and
            // return its response.
            5 -> ((owner as AccountRemoteDataSource).qrLoginApi as QrLoginV1ApiService)
                .authorizeQrLogin(argument as QrAuthorizeRequest)
            6 -> ((owner as AccountRemoteDataSource).commonApi as CommonApiService)
                .logoutExpireToken(argument as LogoutRequest)
            7 -> ((owner as AccountRemoteDataSource).authApi as AuthV1ApiService)
                .updateTermsAgreement(argument as AgreedTermsRequest)
            8 -> ((owner as AccountRemoteDataSource).affiliationApi as AffiliationApiService)
                .validateOTPForSignIn(argument as OtpVerifyRequest)
            9 -> ((owner as AccountRemoteDataSource).qrLoginApi as QrLoginV1ApiService)
                .verifyQrCode(argument as QrVerifyRequest)
            10 -> {
                val repository = owner as AuthRepository
                val remote = repository.tokenStore
                // The refresh token is read and the server logout (kind 6, run through the store's
                // call executor) is issued before the local logout below. This order means the
                // token is still available when the request is built.
                val logout = LogoutRequest(repository.authClient.tokenProvider.refreshToken)
                (remote.callExecutor as ApiCallRunner).execute<Any?>(RemoteCallContinuation(6, remote, logout))
                // The local logout gets the caller's callback only after the executor call has
                // returned.
                repository.logout(argument as Function0<Unit>)
                Unit
            }
            11 -> {
                val request = argument as PendingRequest
                val currentRequest = (owner as PendingRequestHost).currentRequest
                // Publishes the request as current while its completion is awaited. The finally
                // block sets it back to null on normal return, exception or cancellation, so
                // observers are not left holding a finished request.
                try {
                    (currentRequest as MutableValueImpl<PendingRequest?>).value = request
                    request.completion.awaitCompletion()
                } finally {
                    (currentRequest as MutableValueImpl<PendingRequest?>).value = null
                }
                Unit
            }
            12 -> {
                val loader = argument as DataLoader
                val result: LoadResult = try {
                    // Passes true to the loader and casts its result to LoadResult.
                    loader.load(true) as LoadResult
                } catch (e: Throwable) {
                    // Any throwable, including a failed cast, becomes a LoadFailure carrying the
                    // status read at that moment, so this branch does not rethrow.
                    LoadFailure(loader.statusSource().currentStatus(), e)
                }
                // The second element is true whether loading succeeded or failed.
                Pair(result, true)
            }
            // Kinds 13 and 14 delete one content entry by sending its media code in a JSON body.
            // Kind 14 takes the code from a TvingMediaCode.
            13 -> (owner as HistoryDataSourceImpl).historyBffApiService
                .deleteWatchHistory(DeleteContentRequest(argument as String))
            14 -> (owner as HomeRemoteDataSourceImpl).apiService
                .deleteVodLastsContent(DeleteContentRequest((argument as TvingMediaCode).mediaCode))
            // Kinds 15 to 17 each save one record of the matching type and return Unit rather than
            // anything the store returns.
            15 -> {
                (owner as RecordRepository).recordStore.saveContentRecord(argument as ContentRecord)
                Unit
            }
            16 -> {
                (owner as RecordRepository).recordStore.saveItemRecord(argument as ItemRecord)
                Unit
            }
            17 -> {
                (owner as RecordRepository).recordStore.saveGroupRecord(argument as GroupRecord)
                Unit
            }
            // Kinds 18, 20 and 21 take the service from the store's secondary field and pass the
            // string argument to it.
            18 -> ((owner as JsonStore).secondary as MyV3ApiService)
                .fetchLikedShorts(argument as String, "CSOD0200")
            19 -> {
                val subscription = argument as EventSubscription
                val host = owner as EventHost
                val newListener = subscription.listener
                val previous = host.listener
                // The listener is swapped first. The previous one is kept only so its started and
                // resumed flags can be read.
                host.listener = newListener
                // Replays the calls that reached the placeholder before the real listener was set.
                if (previous is PendingEventListener) {
                    if (previous.started) newListener.onStart()
                    if (previous.resumed) newListener.onResume()
                }
                // collect suspends until the event flow ends, passing each event through a
                // collector built with tag 23. The branch therefore keeps running for the life of
                // the subscription.
                subscription.events.collect(SubscriptionEventCollector(23, host, subscription))
                Unit
            }
            20 -> ((owner as JsonStore).secondary as ProfileV1ApiService).fetchProfileInfo(argument as String)
            21 -> ((owner as JsonStore).secondary as RatingApiService).deleteRating(argument as String)
            22 -> {
                val shortDramaRepository = owner as ShortDramaRepository
                val remoteDataSource = shortDramaRepository.remoteDataSource
                val response = remoteDataSource.fetchShortDramaEpisodeBands(argument as String)
                // Bands of any other type, or with a null type, map to null and are dropped by
                // mapNotNull. A null band list gives an empty list.
                val bands = response.bands?.mapNotNull { band ->
                    when (band.type ?: "") {
                        "SHORT_DRAMA_EPISODE" -> {
                            // Missing tab names and codes default to empty strings, and a null
                            // selected flag counts as false.
                            val tabs = band.tabs?.map { tab ->
                                EpisodeTab(tab.name ?: "", tab.selected == true, tab.code ?: "")
                            } ?: emptyList()
                            // Null flags count as false and a null order as 0. Badge and log
                            // parameters pass through unchanged.
                            val items = band.items?.map { item ->
                                EpisodeItem(
                                    item.title ?: "",
                                    item.subtitle ?: "",
                                    item.code ?: "",
                                    item.link ?: "",
                                    item.isLocked == true,
                                    item.content?.isAdult == true,
                                    item.content?.isFree == true,
                                    item.order ?: 0,
                                    item.badge,
                                    item.logParams
                                )
                            } ?: emptyList()
                            EpisodeBand(band.title ?: "", band.subtitle ?: "", band.totalCount ?: 0, tabs, items)
                        }
                        "SHORT_DRAMA_DETAIL" -> {
                            val items = band.items?.map { item ->
                                val imageUrl = item.imageUrl
                                val images = item.images
                                val content = item.content
                                // Chooses one item form in this order: a non-blank imageUrl, then
                                // a non-empty image list, then content. For example, imageUrl "  "
                                // with no images and null content fails the first test and reaches
                                // the last branch, which keeps "  " as the URL.
                                val detailItem: DetailItem = if (imageUrl != null && !imageUrl.isBlank()) {
                                    ImageDetailItem(imageUrl, item.link ?: "")
                                } else if (!images.isNullOrEmpty()) {
                                    // Each image keeps its own order value, defaulting to 0. The
                                    // list itself is not re-sorted.
                                    ImageListDetailItem(
                                        item.link ?: "",
                                        images.map { image -> DetailImage(image.url ?: "", image.order ?: 0) }
                                    )
                                } else if (content != null) {
                                    // Content is converted through the repository's toContentInfo,
                                    // the same mapping used for the response's top-level content
                                    // below.
                                    ContentDetailItem(shortDramaRepository.toContentInfo(content), item.link ?: "")
                                } else {
                                    ImageDetailItem(imageUrl ?: "", item.link ?: "")
                                }
                                detailItem
                            } ?: emptyList()
                            DetailBand(items)
                        }
                        else -> null
                    }
                } ?: emptyList()
                val title = response.title ?: ""
                val subtitle = response.subtitle ?: ""
                val description = response.description ?: ""
                val tabs = response.tabs?.map { tab ->
                    EpisodeTab(tab.name ?: "", tab.selected == true, tab.code ?: "")
                } ?: emptyList()
                // Top-level text fields default to empty strings. The response content goes to
                // toContentInfo even when it is null.
                ShortDramaEpisodeBands(
                    title,
                    subtitle,
                    description,
                    tabs,
                    bands,
                    shortDramaRepository.toContentInfo(response.content)
                )
            }
            else -> {
                (owner as MutableValue<Boolean>).value = false
                (argument as ListScrollState).scrollToItem(0, 0)
                // Any kind not handled above, such as 4 or 23, ends here. It clears the owner's
                // boolean flag and scrolls the list to its first item at offset 0 before returning
                // Unit.
                Unit
            }
        }
}

/** The body of a one-content delete (kinds 13 and 14): the JSON object {"mediaCode": ...}. */
fun DeleteContentRequest(mediaCode: String): okhttp3.RequestBody =
    com.google.gson.JsonObject().apply { addProperty("mediaCode", mediaCode) }.toString()
        .toRequestBody("application/json".toMediaType())
