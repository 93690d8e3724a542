package unnamed

/**
 * The DI's four-argument "MovieRepository" of the label cases (mapper tag 1, loader, mapper
 * tag 0, tag 13), named apart from MovieRepository, the movie API's repository.
 */
class LabelSourceRepository(
    val primaryMapper: LabelMapper,
    val loader: LabelLoader,
    val secondaryMapper: LabelMapper,
    val kind: Int,
)
