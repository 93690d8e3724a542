/*
 * Profile edit and create events: a protection toggle with its new state, a submitted name with
 * its protection setting, a delete confirmation and a created name.
 */
package analytics

import unnamed.EventBase

/** The older profile screens' analytics events. */
sealed class ProfileEvent : EventBase() {
    sealed class ProfileEdit : ProfileEvent() {
        data class ProtectionToggled(val enabled: Boolean) : ProfileEdit()
        data class NameSubmitted(val name: String, val protectionEnabled: Boolean) : ProfileEdit()
        object DeleteConfirmed : ProfileEdit()
    }

    sealed class ProfileCreate : ProfileEvent() {
        object NameCreated : ProfileCreate()
    }
}
