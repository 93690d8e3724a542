/*
 * Member-less interface extending the cast options provider's Hilt entry point.
 */
package com.ralromex.player.googlecast;

public interface CastOptionsEntryPoint extends CastOptionsProvider.ProviderEntryPoint {
}
