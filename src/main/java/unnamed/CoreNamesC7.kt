// coreC: names that stand for classes held elsewhere in the tree.
package unnamed

typealias SdkLog = AppLogger
