package unnamed

import kotlinx.coroutines.sync.withLock
import com.ralromex.core.domain.intro.model.provision.MenuType
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu

/**
 * The app's provisioning (logo and menus) from the provision API (binding 218's source), loaded once
 * per start: the main view model and the home's view model read the same answer; a menu of a type
 * the app does not know is left out.
 */
suspend fun ProvisionRepository.loadProvisioning(): com.ralromex.core.domain.intro.model.provision.Provisioning =
    loadLock.withLock { provisioning ?: fetchProvisioning().also { provisioning = it } }

/** The provisioning answer of the provision API (its menus and logo). */
private suspend fun ProvisionRepository.fetchProvisioning(): com.ralromex.core.domain.intro.model.provision.Provisioning {
    val answer = provisionSource.getProvisionInfoStream("android", "")
    val menus = answer.provisioning
    val logo = if (answer.logo.seasonYn) Logo(answer.logo.season.imgUrl, true) else Logo(answer.logo.basic.imgUrl, false)
    fun uriType(name: String) = com.ralromex.core.domain.intro.model.provision.TopMenuUriType.entries.firstOrNull { it.name == name }
    return com.ralromex.core.domain.intro.model.provision.Provisioning(
        logo,
        menus.topMenu.orEmpty().mapNotNull { m ->
            MenuType.findByTypeName(m.type)?.let { ProvisioningMenu.TopGnbMenu(m.imgUrl, m.title, it, m.uri, uriType(m.uriType)) }
        },
        menus.bottomMenu.orEmpty().mapNotNull { m ->
            MenuType.findByTypeName(m.type)?.let {
                val tip = m.tooltip?.let { t -> com.ralromex.core.domain.intro.model.provision.BottomMenuTooltipInfo(t.getText(), t.getId(), t.getBackgroundColor()) }
                ProvisioningMenu.BottomGnbMenu(m.imgUrl, m.title, it, m.uri, m.imgOnUrl, m.imgOffUrl, tip)
            }
        },
        menus.liveTopMenu.orEmpty().mapNotNull { m ->
            MenuType.findByTypeName(m.type)?.let { ProvisioningMenu.LiveTopGnbMenu(m.imgUrl, m.title, it, m.uri, uriType(m.uriType)) }
        },
    )
}
