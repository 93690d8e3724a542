/*
 * Account UI event carrying the URL used to show the sharing view.
 */
package unnamed

data class ShowAccountSharingView2(val sharingUrl : String): AccountUiEvent
