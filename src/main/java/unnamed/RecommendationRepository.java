package unnamed;

/**
 * The recommendation repository of binding 175: the content detail repository over the content
 * detail API client, which the recommendations are read through.
 */
public final class RecommendationRepository {
    public final ContentDetailRepository contentDetailRepository;

    public RecommendationRepository(ContentDetailRepository contentDetailRepository) {
        this.contentDetailRepository = contentDetailRepository;
    }
}
