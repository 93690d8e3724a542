/*
 * Declares one method, event, taking a fragment activity and a WindowInsetsStateProvider.
 */
package unnamed

interface WindowInsetsBinder { fun event(activity: androidx.fragment.app.FragmentActivity, key: WindowInsetsStateProvider) }
