package com.ralromex.player.listener;

/** Told the cutout-safe padding the toolbars apply to the player's edges. */
public interface OnUpdateCutoutEdgePaddingListener {
    void onUpdateCutoutEdgePadding(int paddingLeft, int paddingTop);
}
