/*
 * A closed set of tap events for the customer center screen. Each is a singleton with no data, so
 * a when over them can be exhaustive without an else branch.
 */
package com.ralromex.account.customercenter.contract

/** A tap on one of the customer center's entries. */
sealed interface CustomerCenterClickEvent {
    data object Close : CustomerCenterClickEvent
    data object Faq : CustomerCenterClickEvent
    data object QnaWrite : CustomerCenterClickEvent
    data object QnaList : CustomerCenterClickEvent
    data object Terms : CustomerCenterClickEvent
    data object MiddleWayTermination : CustomerCenterClickEvent
    data object MembershipHistory : CustomerCenterClickEvent
    data object SubscriptionRetraction : CustomerCenterClickEvent
    data object ExternalLink : CustomerCenterClickEvent
}
