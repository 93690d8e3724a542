// Served library types under the names the core files use.
package unnamed

typealias WorkLogger = androidx.work.Logger
