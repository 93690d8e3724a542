/*
 * Carries the menu type and channel code of a live channel request; either may be null.
 */
package unnamed

import com.ralromex.core.domain.intro.model.provision.MenuType

class LiveChannelRequest(val menuType: MenuType?, val channelCode: String?)
