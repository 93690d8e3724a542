/*
 * Creates the titled fragment to show at a given pager position.
 */
package net.cj.cjhv.gs.tving.view.player.full;

import net.cj.cjhv.gs.tving.common.customview.CNTitledFragment;

public interface IPagerFragmentFactory {

	CNTitledFragment createPagerFragment(int nPosition);
}
