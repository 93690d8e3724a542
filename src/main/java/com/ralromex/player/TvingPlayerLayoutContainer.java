/*
 * Lets a host view add or remove a TvingPlayerLayout and supply a revert action string.
 */
package com.ralromex.player;

public interface TvingPlayerLayoutContainer {

    public void addPlayerView(TvingPlayerLayout playerLayout);

    public void removePlayerView(TvingPlayerLayout playerLayout);

    public String getAction4Revert();
}
