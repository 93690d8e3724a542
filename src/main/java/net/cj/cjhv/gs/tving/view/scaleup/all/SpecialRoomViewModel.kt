/*
 * Declares a view model with no state or behaviour of its own.
 */
package net.cj.cjhv.gs.tving.view.scaleup.all

import androidx.lifecycle.ViewModel

class SpecialRoomViewModel : ViewModel() {

}
