package unnamed

/** A program's viewing rating, one per rating code of [RatingContent]. */
enum class ProgramRating { AllAges, Child, Violence, Language, Horror, Teen, Adult, Unrated }
