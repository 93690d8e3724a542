/*
 * A field-less data object event; its toString is just its name.
 */
package unnamed

data object ModalRollingBannerEvent
