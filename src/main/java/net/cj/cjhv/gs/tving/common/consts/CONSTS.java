package net.cj.cjhv.gs.tving.common.consts;

/** Shared code values of the older screens' requests. */
public final class CONSTS {
    private CONSTS() {}

    /** The schedule sort code for new programmes (beside "CH" by channel and "VR" by rating). */
    public static final String SORT_TYPE_NEW = "NEW";
}
