/*
 * Declares a holder whose property values are read and replaced as a whole.
 */
package unnamed

interface PropertyReceiver {
    var values: PropertyValues
}
