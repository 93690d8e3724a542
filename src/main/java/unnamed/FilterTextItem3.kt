/*
 * Another live band item holding one LiveData, exposed through TitledLiveDataHolder.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

data class FilterTextItem3(override val data: LiveData) : TitledLiveDataHolder
