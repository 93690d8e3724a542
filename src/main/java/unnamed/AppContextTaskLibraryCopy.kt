// Library copy (served: io.coil-kt:coil-base): Coil's safe cache directory lambdas (its Utils' bitmap configs read, then
// context.cacheDir, created, or "cacheDir == null"), cases R8 merged into AppContextTask's invoke; kept out of the build.
// (cases of AppContextTask.invoke's when (kind))
            4 -> {
                val configs = ImageConfigHolder.configs
                val cacheDir = context.cacheDir
                // The directory is created before being returned so callers can write into it at
                // once; a null cacheDir is reported and yields null.
                if (cacheDir != null) {
                    cacheDir.mkdirs()
                    return cacheDir
                } else {
                    CoroutineErrors.report("cacheDir == null")
                    return null
                }
            }
            5 -> {
                val configs = ImageConfigHolder.configs
                val cacheDir = context.cacheDir
                if (cacheDir != null) {
                    cacheDir.mkdirs()
                    return cacheDir
                } else {
                    CoroutineErrors.report("cacheDir == null")
                    return null
                }
            }
