/*
 * Holds two static LocalKey values, each created with its own default instance.
 */
package unnamed;

public abstract class ListenerHolder2 {
	public static final LocalKey primaryAdapter = new LocalKey(PrimaryDefault.INSTANCE);
	public static final LocalKey secondaryAdapter = new LocalKey(SecondaryDefault.INSTANCE);
}
