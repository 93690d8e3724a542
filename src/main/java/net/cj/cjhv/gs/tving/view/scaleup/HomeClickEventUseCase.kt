package net.cj.cjhv.gs.tving.view.scaleup

import analytics.AnalyticsPage
import unnamed.ClickEvent

/** Handles a click on a home screen's band, after the home view model has logged it. */
interface HomeClickEventUseCase {
    fun send(page: AnalyticsPage, event: ClickEvent)
}
