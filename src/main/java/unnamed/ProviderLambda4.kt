package unnamed

/**
 * Function returning the captured [provider].
 */
class ProviderLambda4(val provider: ReceiverParameter, val index: Int) : Function0<ReceiverParameter> {

     /**
      * Always returns the same captured instance; index is not used here.
      */
     override operator fun invoke(): ReceiverParameter {
         return provider
    }
}
