/*
 * A class with no members or state, so its instances carry no data.
 */
package unnamed

class NavigationRouter
