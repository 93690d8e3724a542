package net.cj.cjhv.gs.tving.view.pickclip.listener;

/** Takes the selection of a pick clip list's rows. */
public interface ItemSelectionListener {
}
