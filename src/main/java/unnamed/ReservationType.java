/*
 * Two reservation kinds, a live reservation and favorite content, as plain constants.
 */
package unnamed;

public enum ReservationType {
    LiveReservation,
    FavoriteContent;

    ReservationType() {}
}
