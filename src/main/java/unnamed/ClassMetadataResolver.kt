/*
 * Decodes the metadata held in a ClassResourceKey header into a scope resolver or a class result.
 * readClassData accepts the FILE_FACADE and MULTIFILE_CLASS_PART kinds and decodes package data,
 * while readMultifileFacade accepts the CLASS kind and decodes class data. Both take data, falling
 * back to incompatibleData, and both need a string table. On success each calls
 * createMetadataVersion, isPreReleaseVersion and getKindCode, and the kind code goes into the
 * result. The components property has to be assigned first, because every one of those helpers
 * reads it.
 */
package unnamed

class ClassMetadataResolver {
    /**
     * Lateinit, so reading it before assignment throws UninitializedPropertyAccessException; it is
     * also handed to each ConstraintScopeResolver.
     */
    lateinit var components: ServiceConfig

    /**
     * Returns null when the header version is at least InvalidVersion. Otherwise the result
     * carries the header version, InvalidVersion twice, and the later of InvalidVersion and the
     * strictness-dependent version chosen below.
     */
    fun createMetadataVersion(resourceKey: ClassResourceKey): PackageFragmentData? {
        components.configuration
        val header: AnnotationDefaults = resourceKey.header
        val targetMetadataVersion: MetadataVersion = header.version
        val currentVersion: MetadataVersion = MetadataVersion.InvalidVersion

        if (targetMetadataVersion.isAtLeast(currentVersion)) {
            return null
        }

        // A strict header compares InvalidVersion with itself, so maxOf is then InvalidVersion; a
        // non-strict one lets LatestVersion win if it is later.
        val metadataVersionFromResources: MetadataVersion = if (targetMetadataVersion.isStrict) {
            currentVersion
        } else {
            MetadataVersion.LatestVersion
        }

        // The later of the two versions, compared by major and then minor number
        val maxOf: MetadataVersion =
            if (metadataVersionFromResources.major > currentVersion.major ||
                metadataVersionFromResources.major >= currentVersion.major && metadataVersionFromResources.minor > currentVersion.minor
            ) {
                metadataVersionFromResources
            } else {
                // Equal major and minor, as in 1.4.9 against 1.4.2, also lands here, because the
                // patch number is never compared.
                currentVersion
            }
        val operationType: String = resourceKey.resourcePath()
        val classId: ClassId = resourceKey.type.toClassId()
        return PackageFragmentData(targetMetadataVersion, currentVersion, currentVersion, maxOf, operationType, classId)
    }

    /**
     * Both tests must pass. Flags 6 gives 6 and 2 = 2, so a 1.1.11 header counts as pre-release,
     * while flags 4 gives 0 and returns false whatever the version.
     */
    fun isPreReleaseVersion(resourceKey: ClassResourceKey): Boolean {
        components.configuration
        val header: AnnotationDefaults = resourceKey.header
        // Flag bit 2 set and metadata version equal to 1.1.11.
        return (header.flags and 2) != 0 && header.version == abiVersion
    }

    /**
     * Flag 0x20 vetoes both special codes, and 0x40 is tested first: flags 0x50 gives 2, 0x10
     * gives 3 and 0x30 gives 1.
     */
    fun getKindCode(resourceKey: ClassResourceKey): Int {
        components.configuration
        val flags = resourceKey.header.flags

        // 0x40 or 0x10 without 0x20 map to 2 or 3, anything else to 1
        return if ((flags and 0x40) != 0 && (flags and 0x20) == 0) {
            2
        } else if ((flags and 0x10) != 0 && (flags and 0x20) == 0) {
            3
        } else {
            1
        }
    }

    /**
     * Returns null when the kind is not a facade kind, when the data arrays or the string table
     * are absent, or when decoding fails on a header older than InvalidVersion.
     */
    fun readClassData(request: RouteRequest, resourceKey: ClassResourceKey): ConstraintScopeResolver? {
        val header: AnnotationDefaults = resourceKey.header

        val sourceList: Array<String>? = header.data ?: header.incompatibleData

        val data1List: Array<String>? = if (sourceList != null && header.kind in multifileFacadeKinds) {
            sourceList
        } else {
            null
        }
        val bytecodeVersion: MetadataVersion = header.version

        if (data1List != null) {
            val customDescriptorsList: Array<String>? = header.stringTable
            if (customDescriptorsList != null) {
                // A ProtoParseException is rewrapped with the resource path, and the outer catch
                // then sees it along with any other Throwable; it rethrows only for headers at
                // least InvalidVersion.
                val localCtmVarResolver: Pair<NameResolverImpl, Package>? = try {
                    try {
                        ProtoUtil.readPackageDataFrom(data1List, customDescriptorsList)
                    } catch (e: ProtoParseException) {
                        throw IllegalStateException("Could not read data from " + resourceKey.resourcePath(), e)
                    }
                } catch (e: Throwable) {
                    components.configuration
                    if (bytecodeVersion.isAtLeast(MetadataVersion.InvalidVersion)) {
                        throw e
                    }
                    null
                }

                if (localCtmVarResolver != null) {
                    val (nameResolver, localPackage) = localCtmVarResolver

                    createMetadataVersion(resourceKey)
                    isPreReleaseVersion(resourceKey)
                    val kindCode: Int = getKindCode(resourceKey)

                    // The scope key bundles the resource, the decoded package, the name resolver
                    // and the kind code, and its text also forms the resolver's debug name.
                    val arrayResolvers: ClassScopeKey = ClassScopeKey(resourceKey, localPackage, nameResolver, kindCode)
                    return ConstraintScopeResolver(
                        request, localPackage, nameResolver, bytecodeVersion, arrayResolvers, components, "scope for $arrayResolvers in $request"
                    ) {  }
                }
            }
        }

        return null
    }

    /**
     * Follows the same flow as readClassData, but accepts only the CLASS kind and decodes class
     * data. The result pairs the decoded class with a ClassDescriptor built from the key and the
     * kind code.
     */
    fun readMultifileFacade(resourceKey: ClassResourceKey): ClassDataResult? {
        val header: AnnotationDefaults = resourceKey.header

        val sourceList: Array<String>? = header.data ?: header.incompatibleData

        val data1List: Array<String>? = if (sourceList != null && header.kind in classKinds) {
            sourceList
        } else {
            null
        }

        val bytecodeVersion: MetadataVersion = header.version

        if (data1List != null) {
            val customDescriptorsList: Array<String>? = header.stringTable
            if (customDescriptorsList != null) {
                val localCtmVarResolver: Pair<NameResolverImpl, Class>? = try {
                    try {
                        ProtoUtil.readClassDataFrom(data1List, customDescriptorsList)
                    } catch (e: ProtoParseException) {
                        throw IllegalStateException("Could not read data from " + resourceKey.resourcePath(), e)
                    }
                } catch (e: Throwable) {
                    components.configuration
                    if (bytecodeVersion.isAtLeast(MetadataVersion.InvalidVersion)) {
                        throw e
                    }
                    null
                }

                if (localCtmVarResolver != null) {
                    val (nameResolver, localClass) = localCtmVarResolver

                    createMetadataVersion(resourceKey)
                    isPreReleaseVersion(resourceKey)
                    val kindCode: Int = getKindCode(resourceKey)

                    val classDescriptor = ClassDescriptor(resourceKey, kindCode)
                    return ClassDataResult(nameResolver, localClass, bytecodeVersion, classDescriptor)
                }
            }
        }

        return null
    }

    companion object {
        @JvmField
        val classKinds: Set<ClassKind> = setOf(ClassKind.CLASS)

        @JvmField
        val multifileFacadeKinds: Set<ClassKind> = setOf(ClassKind.FILE_FACADE, ClassKind.MULTIFILE_CLASS_PART)

        init {
            MetadataVersion(intArrayOf(1, 1, 2), false)
        }

        /**
         * isPreReleaseVersion requires the header version to equal this exactly.
         */
        @JvmField
        val abiVersion: MetadataVersion = MetadataVersion(intArrayOf(1, 1, 11), false)

        @JvmField
        val maxVersion: MetadataVersion = MetadataVersion(intArrayOf(1, 1, 13), false)
    }
}
