package unnamed;

/**
 * Base of the fixed content descriptors (genres, advisories such as Horror, Violence, Language):
 * each is a singleton named by its toString.
 */
public abstract class FileLocator {
}
