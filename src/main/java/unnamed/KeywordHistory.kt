/*
 * Holds the keyword dao that KeywordSearchViewModel reads its saved keywords through.
 */
package unnamed

class KeywordHistory(val dao: KeywordDao)
