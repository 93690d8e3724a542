/*
 * Five outcome codes: success, then network, server, closed-vote and expired-session failures.
 */
package unnamed;

public enum ResultCode {
    SUCCESS,
    NETWORK_ERROR,
    SERVER_ERROR,
    VOTE_CLOSED,
    SESSION_EXPIRED;

    ResultCode() {
    }
}
