/*
 * An abstract class that declares nothing itself, so subclasses get all their behaviour from
 * ChannelUtils.
 */
package unnamed;

public abstract class BaseDataSource extends ChannelUtils {}
