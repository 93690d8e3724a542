/*
 * Three placement outcomes: in lookahead, in approach, or not placed.
 */
package unnamed;

public enum PlacementState {
  IsPlacedInLookahead,
  IsPlacedInApproach,
  IsNotPlaced
}
