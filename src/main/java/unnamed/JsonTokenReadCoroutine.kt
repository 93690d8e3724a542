/*
 * Reads one JSON element by peeking the lexer's next token code and dispatching to the value,
 * object or array reader.
 */
package unnamed

suspend fun readJsonToken(owner: TokenReader, token: JsonToken): Any? {
    val lexer = owner.lexer as JsonReader
    when (lexer.peekNextToken()) {
        // Codes 1 and 0 both read a value, differing only in the flag passed.
        1 -> return owner.readValue(true)
        0 -> return owner.readValue(false)
        6 -> return TokenReader.readObject(owner, token)
        8 -> return owner.readArray()
        else -> {
            JsonReader.fail(lexer, "Can't begin reading element, unexpected token", 0, null, 6)
            throw KotlinNothingValueException()
        }
    }
}
