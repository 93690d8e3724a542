/*
 * Stateless singleton action; it carries no data, so one instance serves every use.
 */
package unnamed

data object ShowDarkPatternPopUpAction
