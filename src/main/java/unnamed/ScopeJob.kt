/*
 * Makes a child Job of parent, or a root Job for null.
 */
package unnamed

fun ScopeJob(parent: kotlinx.coroutines.Job?): ScopeJob = kotlinx.coroutines.Job(parent)
