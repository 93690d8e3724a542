/*
 * A ResultWrapper subtype that passes its code straight to the base.
 */
package unnamed

class CompletedResult(code: Int) : ResultWrapper(code)
