/*
 * Serializable record of one library entry: identity, version, name, links, developers,
 * organization, source control, license and funding sets, and an optional tag. As a plain class it
 * writes equality, hashing and string form by hand, each over all eleven constructor properties.
 * Because licenses, funding and tag have defaults, serialized input that lacks them still decodes,
 * to empty sets and null.
 */
package unnamed

import kotlinx.serialization.Serializable

@Serializable
public class Library(
    public val uniqueId: String,
    public val artifactVersion: String?,
    public val name: String,
    public val description: String?,
    public val website: String?,
    public val developers: List<String>,
    public val organization: Organization?,
    public val scm: Scm?,
    public val licenses: Set<String> = setOf(),
    public val funding: Set<String> = setOf(),
    public val tag: String? = null,
) {
    /**
     * Returns false at the first differing property. developers is a List, so its order matters,
     * while licenses and funding are Sets compared without regard to order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Library) return false

        if (uniqueId != other.uniqueId) return false
        if (artifactVersion != other.artifactVersion) return false
        if (name != other.name) return false
        if (description != other.description) return false
        if (website != other.website) return false
        if (developers != other.developers) return false
        if (organization != other.organization) return false
        if (scm != other.scm) return false
        if (licenses != other.licenses) return false
        if (funding != other.funding) return false
        if (tag != other.tag) return false

        return true
    }

    /**
     * Covers the same eleven properties as equals, with null ones adding 0. Set hash codes ignore
     * element order, so two libraries that are equal under equals also hash alike.
     */
    override fun hashCode(): Int {
        var result = uniqueId.hashCode()
        result = 31 * result + (artifactVersion?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (website?.hashCode() ?: 0)
        result = 31 * result + developers.hashCode()
        result = 31 * result + (organization?.hashCode() ?: 0)
        result = 31 * result + (scm?.hashCode() ?: 0)
        result = 31 * result + licenses.hashCode()
        result = 31 * result + funding.hashCode()
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property in declaration order, and null values appear as the text null.
     */
    override fun toString(): String = "Library(" +
        "uniqueId=$uniqueId, " +
        "artifactVersion=$artifactVersion, " +
        "name=$name, " +
        "description=$description, " +
        "website=$website, " +
        "developers=$developers, " +
        "organization=$organization, " +
        "scm=$scm, " +
        "licenses=$licenses, " +
        "funding=$funding, " +
        "tag=$tag" +
        ")"
}
