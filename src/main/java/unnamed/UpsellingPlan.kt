package unnamed

/** The plan and the feature an upselling prompt offers. */
sealed class UpsellingPlan

object FreePlan : UpsellingPlan()

object AvodPlan : UpsellingPlan()

object BasicPlan : UpsellingPlan()
