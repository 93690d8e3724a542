// The tree's UiUpdater is the same node updater as NodeUpdater.
package unnamed

typealias UiUpdater = NodeUpdater
