package unnamed

/**
 * Bundle keys of the player settings results. The settings sheet posts under
 * "request_key_player_settings" which option was picked ([KEY_SELECTED_OPTION], one of the
 * OPTION_ values); the short-drama settings post under "request_key_shorts_drama_settings" the
 * chosen item under the key of its setting.
 */
const val KEY_SELECTED_OPTION = "key_selected_option"
