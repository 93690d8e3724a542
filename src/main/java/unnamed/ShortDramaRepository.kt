/*
 * Holds a remote data source and a local StoreHolder, and turns nullable short-drama DTOs into
 * plain values whose missing fields default to empty strings or false.
 */
package unnamed

import com.ralromex.core.data.remote.source.ShortDramaRemoteDataSource

class ShortDramaRepository(
    val remoteDataSource: ShortDramaRemoteDataSource,
    val localSource: StoreHolder,
) {
    /** The sheet's content with every missing field made empty or false. */
    fun toContentInfo(content: ShortDramaSheetContentDto?): ShortDramaContentInfo = ShortDramaContentInfo(
        content?.code.orEmpty(), content?.title.orEmpty(), content?.imageUrl.orEmpty(), content?.isAdult == true, content?.isFree == true,
    )

    /**
     * An extension on a nullable DTO. When the receiver is null, or a flag is null or false, the
     * matching state flag is false, since only an explicit true passes == true.
     */
    fun ShortDramaBadgeDto?.toFlags(): ShortDramaBadgeState {
        return ShortDramaBadgeState(
            newProg = this?.newProg == true, vertical = this?.vertical == true, uhdYn = this?.uhdYn == true, hd = this?.hd == true,
            s4k = this?.s4k == true, dolbyYn = this?.dolbyYn == true, hevc = this?.hevc == true, sdr10 = this?.sdr10 == true,
            mark = this?.mark == true, smr = this?.smr == true
        )
    }
}

/** A short drama's badge flags, each definitely set or not. */
data class ShortDramaBadgeState(
    val newProg: Boolean,
    val vertical: Boolean,
    val uhdYn: Boolean,
    val hd: Boolean,
    val s4k: Boolean,
    val dolbyYn: Boolean,
    val hevc: Boolean,
    val sdr10: Boolean,
    val mark: Boolean,
    val smr: Boolean,
)
