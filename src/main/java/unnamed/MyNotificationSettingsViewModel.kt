/*
 * Drives a notification settings screen with three push toggles and one consent link, and writes
 * toggle changes to a remote push API and to local preferences. The list lives in a StateFlow of
 * BaseListGroups that the screen observes. At creation a coroutine fetches push settings and sets
 * the three toggles from them. Each public setter raises a permission request when a toggle is
 * switched on and then goes through updateNotification. That method flips the toggle at once,
 * calls the API, and writes the local preference only on a true result. Toggles are found by the
 * type of their click event, not by their position.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.cj.cjhv.gs.tving.R
import unnamed.MyBaseListItem.Companion.withItemBehavior

/**
 * Holds the notification settings list state and updates push notification preferences.
 */
class MyNotificationSettingsViewModel(
    serviceReader: PlayerSettingReader,
    eventReader: PlayerSettingReader,
    settingsWriter: PlayerSettingWriter,
    serviceObserver: PlayerSettingObserver,
    eventObserver: PlayerSettingObserver,
    private val consentSource: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * The DI (SwitchingProvider case 37) hands in the settings readers, writer and observers over the
     * player settings; the push flags they stand for are app preferences, over the settings' context.
     */
    private val pushRepository = PushRepository(PreferenceStore(serviceReader.settings.context))
    private val marketingRepository = PushRepository(PreferenceStore(eventReader.settings.context))
    private val settingsRepository = SettingsRepository(PreferenceStore(settingsWriter.settings.context), 0)
    /**
     * The service and event setters write and commit the local enabled flags held here, while the
     * midnight setter writes through settingsRepository instead.
     */
    private val serviceState = NotificationToggleState.service(PreferenceStore(serviceObserver.settings.context))
    private val eventState = NotificationToggleState.event(PreferenceStore(eventObserver.settings.context))

    private val _events = MutableSharedFlow<Any>(extraBufferCapacity = 1)

    /**
     * This read-only view has no backing field, so each read returns the current _uiState.
     */
    val uiState: kotlinx.coroutines.flow.StateFlow<BaseListGroups> get() = _uiState

    /**
     * All toggles start unchecked until the fetched consent is applied at creation.
     */
    private val _uiState = MutableStateFlow(
        BaseListGroups(
            group1 = ImmutableLists.of(
                MyBaseListItem(
                    titleResId = R.string.my_notification_settings_item_service,
                    subTitleResId = R.string.my_notification_settings_item_detail_service,
                    itemBehavior = ToggleBehavior(isChecked = false),
                    clickEvent = ServiceClickEvent(false),
                ),
                MyBaseListItem(
                    titleResId = R.string.my_notification_settings_item_event,
                    subTitleResId = R.string.my_notification_settings_item_detail_event,
                    itemBehavior = ToggleBehavior(isChecked = false),
                    clickEvent = EventClickEvent(false),
                ),
                MyBaseListItem(
                    titleResId = R.string.my_notification_settings_item_midnight,
                    subTitleResId = R.string.my_notification_settings_item_detail_midnight,
                    itemBehavior = ToggleBehavior(isChecked = false),
                    clickEvent = MidnightClickEvent(false),
                ),
            ),
            group2 = ImmutableLists.of(
                MyBaseListItem(
                    titleResId = R.string.my_notification_settings_item_promotion_consent,
                    itemBehavior = LinkBehavior(),
                    clickEvent = ConsentClickEvent,
                ),
            ),
            ListGroupStyle.DEFAULT,
            ListGroupStyle.DEFAULT,
            ListGroupStyle.DEFAULT,
            ListGroupStyle.DEFAULT,
            ListGroupStyle.DEFAULT,
        )
    )

    /**
     * The fetched settings set the toggles; the call only runs at creation.
     */
    init {
        viewModelScope.launch {
            try {
                val consent = fetchConsentState()
                // A null flag counts as off, because only an exact true passes the comparison.
                setServiceChecked(consent.servicePushEnabled == true)
                setEventChecked(consent.marketingPushEnabled == true)
                setMidnightChecked(consent.nightPushEnabled == true)
            } catch (e: Exception) {
                // The toggles keep their current state when the settings cannot be fetched.
            }
        }
    }

    /**
     * Only switching on sets a permission request. Switching off leaves any pending request in
     * place until clearPermissionRequest runs.
     */
    fun setServiceNotification(checked: Boolean) {
        if (checked) _uiState.update { it.copy(permissionRequest = NotificationPermissionRequest.SERVICE) }
        updateNotification(
            checked = checked,
            updateList = { setServiceChecked(checked) },
            updateApi = { pushRepository.updateServiceSettings(checked) },
            updateLocal = {
                serviceState.store.enabled = checked
                serviceState.commit()
            },
        )
    }

    fun setEventNotification(checked: Boolean) {
        if (checked) _uiState.update { it.copy(permissionRequest = NotificationPermissionRequest.EVENT) }
        updateNotification(
            checked = checked,
            updateList = { setEventChecked(checked) },
            updateApi = { pushRepository.updateEventSettings(checked) },
            updateLocal = {
                eventState.store.enabled = checked
                eventState.commit()
            },
        )
    }

    /**
     * This setter differs from the other two only in its local write, which goes through
     * settingsRepository rather than a toggle state's store and commit.
     */
    fun setMidnightNotification(checked: Boolean) {
        if (checked) _uiState.update { it.copy(permissionRequest = NotificationPermissionRequest.MIDNIGHT) }
        updateNotification(
            checked = checked,
            updateList = { setMidnightChecked(checked) },
            updateApi = { pushRepository.updateMidnightSettings(checked) },
            updateLocal = { settingsRepository.setMidnightNotificationEnabled(checked) },
        )
    }

    /** The screen has handled the pending permission request. */
    fun clearPermissionRequest() = _uiState.update { it.copy(permissionRequest = null) }

    /**
     * Runs one toggle change as a coroutine in viewModelScope. For example, turning the event
     * toggle on while the API throws ends with that toggle off again. The rollback replaces the
     * whole group1 with its earlier snapshot, so a change to another toggle made while this
     * request was running is undone too.
     */
    private fun updateNotification(
        checked: Boolean,
        updateList: suspend () -> Unit,
        updateApi: suspend () -> Boolean,
        updateLocal: () -> Unit,
    ) {
        val scope = viewModelScope
        scope.launch {
            // The snapshot must be taken before updateList runs, or the catch would restore the
            // already changed list.
            val previousGroup1 = _uiState.value.group1
            // The toggle changes before the request returns, so the screen shows the new value
            // while the call is in flight.
            updateList()
            try {
                val result = updateApi()
                if (result) {
                    updateLocal()
                }
            } catch (e: Exception) {
                // Restores the list as it was before the request on failure. A false result also
                // leaves the UI changed without local update.
                _uiState.update { it.copy(group1 = previousGroup1) }
            }
        }
    }

    /**
     * Any exception from this network read propagates to the catch in init. There, all three
     * toggles keep their unchecked starting state.
     */
    private suspend fun fetchConsentState(): PushSettings {
        val consent = pushRepository.api.fetchPushSettings()
        return PushSettings(
            timeConsent = consent.timeConsent,
            nightConsent = consent.nightConsent,
            adConsent = consent.adConsent,
        )
    }

    /**
     * Only the item whose click event is a ServiceClickEvent gets a new toggle behavior, and its
     * click event keeps its constructor value. The mapped list is copied into a new immutable
     * list.
     */
    private fun setServiceChecked(checked: Boolean) {
        _uiState.update { current ->
            val updatedGroup1 = current.group1.map { item ->
                if (item.clickEvent is ServiceClickEvent) {
                    item.withItemBehavior(ToggleBehavior(isChecked = checked))
                } else {
                    item
                }
            }
            current.copy(group1 = ImmutableLists.copyOf(updatedGroup1))
        }
    }

    /**
     * Works like setServiceChecked, for the item with an EventClickEvent.
     */
    private fun setEventChecked(checked: Boolean) {
        _uiState.update { current ->
            val updatedGroup1 = current.group1.map { item ->
                if (item.clickEvent is EventClickEvent) {
                    item.withItemBehavior(ToggleBehavior(isChecked = checked))
                } else {
                    item
                }
            }
            current.copy(group1 = ImmutableLists.copyOf(updatedGroup1))
        }
    }

    /**
     * Works like setServiceChecked, for the item with a MidnightClickEvent.
     */
    private fun setMidnightChecked(checked: Boolean) {
        _uiState.update { current ->
            val updatedGroup1 = current.group1.map { item ->
                if (item.clickEvent is MidnightClickEvent) {
                    item.withItemBehavior(ToggleBehavior(isChecked = checked))
                } else {
                    item
                }
            }
            current.copy(group1 = ImmutableLists.copyOf(updatedGroup1))
        }
    }
}
