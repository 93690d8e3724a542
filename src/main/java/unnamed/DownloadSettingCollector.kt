/*
 * Handles each emitted value according to the type fixed at construction. Type 0 reports
 * download-result errors to the holder's error collector, type 1 turns a quality plan into a
 * subtitle for the settings list, and any other type forwards a Boolean to the holder.
 */
package unnamed

import com.ralromex.logger.TvingLog
import net.cj.cjhv.gs.tving.R

class DownloadSettingCollector(
  private val holder: DownloadSettingsHolder,
  private val type: Int
) : FlowCollector2<Any?> {

  override suspend fun emit(value: Any?) {
    when (type) {
      0 -> {
        // Unchecked casts here and below throw ClassCastException when the value does not match
        // the type code.
        value as DownloadWatchLogResource
        TvingLog.d("onDownloadResultCollected() called with: resource = $value")
        if (value is ResourceError) {
          holder.errorCollector.emit(
            ShowAllDownloadedVideosDeletionError(exception = value.throwable)
          )
        }
      }

      1 -> {
        val subtitle = when (value) {
          StandardPlan -> R.string.my_setting_item_download_quality_selection_detail_standard
          PremiumPlan.PREMIUM -> R.string.my_setting_item_download_quality_selection_detail_high
          else -> {
            Assertions.fail()
            return
          }
        }
        holder.uiState.update {
          // Only items whose clickEvent is a TextClickEvent get the new subtitle behavior; the
          // rest keep their current behavior.
          it.copy(group2 = it.group2.map { itItem ->
            if (itItem.clickEvent is TextClickEvent) {
              MyBaseListItem.withItemBehavior(
                item = itItem,
                itemBehavior = ItemBehavior(subtitle, null, 5)
              )
            } else {
              itItem
            }
          }.toPersistentList())
        }
      }

      else -> {
        DownloadSettingsHolder.onBooleanEmitted(
          holder,
          value as Boolean,
        )
      }
    }
  }
}
