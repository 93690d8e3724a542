/*
 * Stateless singleton (ContentType) -> ContentType function that returns its argument unchanged.
 */
package unnamed

object IdentityFunction: Function1<ContentType, ContentType> { 
   override fun invoke(item: ContentType): ContentType { return item }

}
