/*
 * A plain enum of three initialization modes with no fields or behaviour.
 */
package unnamed;

public enum InitMode {
	SYNCHRONIZED,
	PUBLICATION,
	NONE;
}
