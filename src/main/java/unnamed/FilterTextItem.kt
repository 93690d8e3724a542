package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

// The live band items that createStyledLayer builds besides Ranking and OnAirEvent.
data class FilterTextItem(override val data: LiveData) : TitledLiveDataHolder
