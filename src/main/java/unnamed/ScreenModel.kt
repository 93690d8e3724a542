/*
 * A screen model that adds nothing beyond BaseScreenModel's own members.
 */
package unnamed

interface ScreenModel : BaseScreenModel
