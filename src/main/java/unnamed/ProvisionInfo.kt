/*
 * Immutable value pairing a base URL, language and region with provisioning data; toString lists
 * all four fields.
 */
package unnamed

import com.ralromex.core.domain.intro.model.provision.Provisioning

data class ProvisionInfo(
    val baseUrl: String,
    val lang: String,
    val provisioning: Provisioning,
    val region: String,
) {
    override fun toString(): String {
        return "ProvisionInfo(baseUrl=$baseUrl, lang=$lang, provisioning=$provisioning, region=$region)"
    }
}
