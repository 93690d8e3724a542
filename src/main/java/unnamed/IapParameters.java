/*
 * Enum with one constant, IAPParameters, and no fields or methods.
 */
package unnamed;

public enum IapParameters {
  IAPParameters;
}
