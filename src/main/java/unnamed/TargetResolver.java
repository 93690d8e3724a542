/*
 * Active flag, plus a lookup from content type to a builder.
 */
package unnamed;

public interface TargetResolver {
    boolean isActive();

    CopyableBuilder resolveTarget(ContentType contentType);
}
