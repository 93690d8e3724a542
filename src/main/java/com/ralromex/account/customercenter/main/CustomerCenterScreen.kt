/*
 * Renders the customer center's list and sends every tap, the title's close tap included, through
 * one shared onClick lambda into the hosting activity. The only state it reads is the view model's
 * isLoading flow; while that is true, a spinner is drawn over the list.
 */
package com.ralromex.account.customercenter.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.ralromex.account.customercenter.contract.CustomerCenterClickEvent
import net.cj.cjhv.gs.tving.R
import unnamed.CustomerCenterViewModel
import unnamed.EventDispatchReference

/**
 * The customer center's first page: a title with a close button and the list of its entries. A tap
 * goes to the activity's click handling (EventDispatchReference kind 5), which logs it and opens
 * the entry's screen.
 */
@Composable
fun CustomerCenterScreen(viewModel: CustomerCenterViewModel) {
    // The cast requires a CustomerCenterActivity as host; any other context throws
    // ClassCastException on first composition.
    val activity = LocalContext.current as CustomerCenterActivity
    // Each tap builds a new EventDispatchReference from the activity and 5 and invokes it with the
    // event.
    val onClick: (CustomerCenterClickEvent) -> Unit = { EventDispatchReference(activity, 5).invoke(it) }
    val isLoading by viewModel.isLoading.collectAsState()
    Box(Modifier.fillMaxSize()) {
        // The list scrolls by itself inside the Box, so the spinner stays centered on the screen
        // rather than on the list content.
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            Text(
                stringResource(R.string.mycustomer_title),
                Modifier.fillMaxWidth().clickable { onClick(CustomerCenterClickEvent.Close) }.padding(16.dp),
            )
            // Rows appear top to bottom in this order, and each row is bound to one fixed event.
            Entry(R.string.mycustomerfaq_title, CustomerCenterClickEvent.Faq, onClick)
            Entry(R.string.mycustomerqnawrite_title, CustomerCenterClickEvent.QnaWrite, onClick)
            Entry(R.string.mycustomerqna_title, CustomerCenterClickEvent.QnaList, onClick)
            Entry(R.string.my_buy_membership_history, CustomerCenterClickEvent.MembershipHistory, onClick)
            Entry(R.string.customer_center_category_middle_way_termination, CustomerCenterClickEvent.MiddleWayTermination, onClick)
            Entry(R.string.customer_center_category_subscription_retraction, CustomerCenterClickEvent.SubscriptionRetraction, onClick)
            Entry(R.string.mycustomerterms_title, CustomerCenterClickEvent.Terms, onClick)
            Entry(R.string.mycustomer_title, CustomerCenterClickEvent.ExternalLink, onClick)
        }
        // It is drawn after the Column in the same Box, so it sits on top of the list at the
        // center.
        if (isLoading) CircularProgressIndicator(Modifier.align(Alignment.Center))
    }
}

/**
 * clickable comes before padding, so the whole padded 16 dp area takes the tap, not just the text.
 */
@Composable
private fun Entry(titleRes: Int, event: CustomerCenterClickEvent, onClick: (CustomerCenterClickEvent) -> Unit) {
    Text(stringResource(titleRes), Modifier.fillMaxWidth().clickable { onClick(event) }.padding(16.dp))
}
