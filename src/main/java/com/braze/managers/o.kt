/*
 * Chooses which location providers to use: PASSIVE and NETWORK by default. A non-empty custom set
 * from the configuration provider replaces the default set entirely.
 */
package com.braze.managers

import com.braze.configuration.BrazeConfigurationProvider
import com.braze.enums.LocationProviderName
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import java.util.EnumSet

internal class o {
    fun getLocationProviders(brazeConfigurationProvider: BrazeConfigurationProvider): EnumSet<LocationProviderName> {
        var locationProviderNames = EnumSet.of(
            LocationProviderName.PASSIVE,
            LocationProviderName.NETWORK
        )
        // The custom set is not merged with PASSIVE and NETWORK. An empty custom set keeps the
        // defaults and logs nothing.
        if (!brazeConfigurationProvider.getCustomLocationProviderNames().isEmpty()) {
            val providerName = brazeConfigurationProvider.getCustomLocationProviderNames()
            locationProviderNames = providerName
            brazelog(BrazeLogger.Priority.V) { "Using location providers: " + locationProviderNames }
        }
        return locationProviderNames
    }
}
