package unnamed;

/** Companion of ListChangeType; it carries no members of its own. */
public final class ListChangeTypeCompanion {
}
