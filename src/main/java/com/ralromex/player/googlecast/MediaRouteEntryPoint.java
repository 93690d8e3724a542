/*
 * Member-less interface extending the route button's Hilt entry point.
 */
package com.ralromex.player.googlecast;

public interface MediaRouteEntryPoint extends TvingMediaRouteButton.ButtonEntryPoint {
}
