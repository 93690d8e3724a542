/*
 * Substitution that returns null for every type and prints itself as Empty TypeSubstitution.
 */
package unnamed;

public final class EmptySubstitution extends TypeHolder2
{

    @Override
    public final TypeProjectionSource substitute(ContentType type)
    {
        return null;
    }

    @Override
    public final String toString()
    {
        return "Empty TypeSubstitution";
    }



}
