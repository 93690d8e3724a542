/*
 * Holds an ordered list of TvingBand items, imported under the alias BandItem.
 */
package com.ralromex.core.domain.home.model.v3

import androidx.annotation.Keep
import com.ralromex.core.domain.home.model.v3.TvingBand as BandItem

@Keep
data class TvingBandList(val bandList: List<BandItem>)
