/*
 * A marker interface that adds no members to BaseListener.
 */
package unnamed;

public interface LoggableListener extends BaseListener {}
