package unnamed

import com.ralromex.core.domain.analytics.model.Amplitude

/**
 * A band item for polls; pollContextUrl is its only field beyond the HomeBand contract.
 */
data class Vote(
    override val bandType: BandType,
    override val bandName: String,
    override val apiUrl: String?,
    override val moreUrl: String?,
    override val abtestGroup:String?,
    override val bandCode : String?,
    override val bandModel : String?,
    override val amplitude: Amplitude?,
    override val bandOrder : Int,
    val pollContextUrl:String?,
    ): ApiBandItem
