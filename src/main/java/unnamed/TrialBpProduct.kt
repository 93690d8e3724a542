/*
 * Trial terms compared by value, each nullable: days, count and price.
 */
package unnamed

data class TrialBpProduct(val trialDays: Int?, val trialCount: Int?, val trialPrice: Int?)
