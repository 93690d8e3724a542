/*
 * Holds one platform DisplayCutout, read back through displayCutout.
 */
package unnamed

import android.view.DisplayCutout

class CutoutValue(val displayCutout: DisplayCutout)
