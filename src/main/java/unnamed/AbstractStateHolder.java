/*
 * Abstract subclass of StateHolderBase that adds no members of its own.
 */
package unnamed;

public abstract class AbstractStateHolder extends StateHolderBase {}
