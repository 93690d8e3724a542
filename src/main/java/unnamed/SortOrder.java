/*
 * Three sort choices whose ordinals follow declaration order, Popularity first.
 */
package unnamed;

public enum SortOrder {
	Popularity,
	Update,
	NewestReleases;
}
