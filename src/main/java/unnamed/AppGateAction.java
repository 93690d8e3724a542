/*
 * Enumerates six app gate actions, covering close, update, login and block cases.
 */
package unnamed;

public enum AppGateAction {
    APP_CLOSE,
    FORCE_UPDATE,
    NORMAL_UPDATE,
    NEED_LOGIN,
    AUTO_LOGIN_ERROR,
    BLOCK_APP
}
