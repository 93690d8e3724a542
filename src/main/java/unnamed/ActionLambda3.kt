/*
 * Maps one argument to a result by switching on the stored code. Depending on the code, it returns
 * a fallback value or Unit, tests a member or element against fixed conditions, declares a return
 * type on a signature builder, or logs a failed-initialization notice. Codes 2 and 5 to 8 throw,
 * as does any code outside 0 to 12.
 */
package unnamed

import com.ralromex.logger.TvingLog
import kotlin.jvm.internal.Lambda

// Several single-argument callbacks share this class; [kind] selects the one that runs.
class ActionLambda3 : Lambda<Any>, Function1<Any?, Any> {
  @JvmField val kind: Int

  /**
   * The receiver argument is not stored, and the arity passed to Lambda is always 1.
   */
  constructor(receiver: Any?, kind: Int) : super(1) {
    this.kind = kind
  }

  /**
   * Lets the caller pick the arity handed to Lambda, while invoke still takes exactly one
   * argument.
   */
  constructor(arity: Int, kind: Int) : super(arity) {
    this.kind = kind
  }

  override fun invoke(input: Any?): Any =
    when (kind) {
      0 -> FallbackValues.DEFAULT
      1 -> Unit
      2 -> throw LambdaErrors.unexpectedCall(input)
      3 -> Unit
      4 -> {
        // Any input that is not a MemberInfo throws ClassCastException here.
        val member = input as MemberInfo
        // True only when the kind code is 1 and the name DeclarationNames.fqNameOf gives for the
        // containing declaration is a key of BuiltinClassRegistry.nameMap; a container that is not
        // a ClassDeclaration throws on the cast.
        member.kindCode() == 1 &&
          BuiltinClassRegistry.nameMap.containsKey(
            DeclarationNames.fqNameOf(member.containingDeclaration() as ClassDeclaration)
          )
      }
      5 -> throw LambdaErrors.unexpectedCall(input)
      6 -> throw LambdaErrors.unexpectedCall(input)
      7 -> throw LambdaErrors.unexpectedCall(input)
      8 -> throw LambdaErrors.unexpectedCall(input)
      9 -> {
        val element = input as Element
        // True for background parts and whitespace, false for any other element.
        element is BackgroundPart || element is Whitespace
      }
      // Declares java/util/Spliterator as the builder's return type with both qualifiers set to
      // the default, then returns Unit rather than whatever declareReturn gives.
      10 -> {
        (input as SignatureBuilder).declareReturn(
          "java/util/Spliterator", TypeQualifiers.DEFAULT_QUALIFIER, TypeQualifiers.DEFAULT_QUALIFIER
        )
        Unit
      }
      // Logs that initialization failed and that operation continues as if local caching were off,
      // then returns Unit without throwing.
      11 -> {
        ChatCodeException("SendbirdChatMain initialize canceled (initialized with different params).", 800103)
        TvingLog.i("TvingTalkInitializer", "Called when initialize failed. SDK will still operate properly as if useLocalCaching is set to false.")
        Unit
      }
      // Logs the message of an app ID error with code 5 through ChatLogger, then logs the same
      // failure notice as code 11 and returns Unit.
      12 -> {
        ChatLogger.logMessage(ChatError("App ID should contain a valid value.", 5).message)
        TvingLog.i("TvingTalkInitializer", "Called when initialize failed. SDK will still operate properly as if useLocalCaching is set to false.")
        Unit
      }
      else -> throw LambdaErrors.unexpectedCall(input)
    }
}
