package net.cj.cjhv.gs.tving.common.config;

/** Switches the older screens share: casting (on until the cast framework fails to start; then off for every screen), the Play services check, developer mode. */
public final class AppConfig {
	private AppConfig() {}

	public static boolean castEnabled = true;

	public static boolean googlePlayChecked;

	public static boolean googlePlayAvailable;

	public static boolean DEVELOPER_MODE;

	/** Whether the older lists label a content with its billing package (Lite, Premium) besides the single purchase tag. */
	public static boolean useBillingPackageTag = true;
}
