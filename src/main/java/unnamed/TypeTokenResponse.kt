/*
 * A concrete subclass, so the TvingResponse<Any> type argument stays readable at runtime from its
 * generic superclass.
 */
package unnamed

class ResponseTypeToken : GenericTypeToken<TvingResponse<Any>>()
