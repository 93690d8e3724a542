package net.cj.cjhv.gs.tving.common.config;

/** The older player's feature switches: casting (turned off once the cast framework can't be had) and the cast info update. */
public final class FeatureConfig {
    public static boolean castEnabled = true;
    public static final boolean CAST_INFO_UPDATE = true;

    private FeatureConfig() {}
}
