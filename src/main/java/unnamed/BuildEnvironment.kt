package unnamed

/** The server environments, in ServiceDomain's order: production, then qa, dev, qc. */
enum class BuildEnvironment { PROD, QA, DEV, QC }
