/*
 * An item shown with a title and a subtitle line.
 */
package unnamed

interface TitledItem {

    val title: String

    val subtitle: String
}
