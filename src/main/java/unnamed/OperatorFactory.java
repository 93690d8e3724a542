/*
 * Declares one method that builds Operator arrays from operator definitions.
 */
package unnamed;

public interface OperatorFactory {
   Operator[] createOperators(OperatorDefinition[] definitions, OperatorEnvironment environment, OperatorKey key, OperatorScope scope);
}
