/*
 * A constraint-solver goal row that keeps a list of goal variables, each carrying a nine-slot
 * strength vector in which slot 8 ranks highest. pivot picks the variable with the lowest vector,
 * updateFromRow substitutes another row's definition into the goal, and addToSolver and
 * removeFromSolver keep the list, size and each variable's inGoal flag in step. The shared
 * cursor's primary field is pointed at the variable being worked on before its vector is read.
 */
package unnamed;

import java.util.Arrays;

public final class PriorityGoalRow extends SolverRow {
   public SolverVar[] variables;
   public SolverVar[] variablesCopy;
   public int size;
   public JsonStore cursor;

   /**
    * Variables whose id is flagged in candidates are skipped. The first variable kept must have a
    * negative value at its highest nonzero slot, scanning down from 8. After that, a variable
    * replaces the best only if its value is smaller at the highest slot where the two differ.
    * Example: if the best has slot 8 = 0 and slot 7 = -1, a variable with slot 8 = -0.5 wins at
    * slot 8. Null is returned when nothing qualifies.
    */
   @Override
   public final SolverVar pivot(boolean[] candidates) {
      int best = -1;
      int i = 0;
      scan:
      while (i < size) {
         SolverVar variable = this.variables[i];
         if (candidates[variable.id]) {
            ++i;
         } else {
            this.cursor.primary = variable;
            if (best == -1) {
               int d = 8;

               while (true) {
                  // A vector that is zero in all nine slots is not a candidate.
                  if (d < 0) {
                     ++i;
                     continue scan;
                  }
                  if (((SolverVar) this.cursor.primary).strengthVector[d] > 0.0F) {
                     ++i;
                     continue scan;
                  }
                  if (((SolverVar) this.cursor.primary).strengthVector[d] < 0.0F) {
                     break;
                  }
                  --d;
               }
            } else {
               SolverVar bestVar = this.variables[best];
               int d = 8;

               while (true) {
                  // Identical vectors keep the earlier variable.
                  if (d < 0) {
                     ++i;
                     continue scan;
                  }
                  float bestStrength = bestVar.strengthVector[d];
                  float candidateStrength = ((SolverVar) this.cursor.primary).strengthVector[d];
                  if (candidateStrength == bestStrength) {
                     --d;
                  } else {
                     if (candidateStrength < bestStrength) {
                        break;
                     }

                     ++i;
                     continue scan;
                  }
               }
            }

            best = i;
            ++i;
         }
      }

      return best == -1 ? null : this.variables[best];
   }

   @Override
   public final boolean isEmpty() {
      return this.size == 0;
   }

   @Override
   public final void updateFromRow(ConstraintSystem system, SolverRow row, boolean removeSpecial) {
      // A row without a variable leaves the goal unchanged.
      SolverVar sv = row.variable;
      if (sv != null) {
         RowEntries definition = row.entries;
         int count = definition.size();

         for (int i = 0; i < count; i++) {
            SolverVar variable = definition.getVariable(i);
            float value = definition.getWeightAt(i);
            this.cursor.primary = variable;
            // For a variable already in the goal, sv's vector times the weight is added slot by
            // slot, and sums below 1.0E-4 in magnitude snap to zero. If all nine slots end at
            // zero, the variable is dropped. Example: 2 + 1 * -2 gives 0.
            if (variable.inGoal) {
               boolean modified = true;

               for (int j = 0; j < 9; j++) {
                  float f1 = ((SolverVar) this.cursor.primary).strengthVector[j];
                  float updated = f1 + sv.strengthVector[j] * value;
                  if (Math.abs(((SolverVar) this.cursor.primary).strengthVector[j] = updated) < 1.0E-4F) {
                     ((SolverVar) this.cursor.primary).strengthVector[j] = 0.0F;
                  } else {
                     modified = false;
                  }
               }

               if (modified) {
                  ((PriorityGoalRow) this.cursor.secondary).removeFromSolver((SolverVar) this.cursor.primary);
               }
            } else {
               // A new variable's vector is overwritten with sv's vector times the weight, with
               // tiny products again snapped to zero, before it joins the goal.
               for (int j = 0; j < 9; j++) {
                  float strength = sv.strengthVector[j];
                  if (strength != 0.0F) {
                     float newValue = strength * value;
                     if (Math.abs(newValue) < 1.0E-4F) {
                        newValue = 0.0F;
                     }

                     ((SolverVar) this.cursor.primary).strengthVector[j] = newValue;
                  } else {
                     ((SolverVar) this.cursor.primary).strengthVector[j] = 0.0F;
                  }
               }

               addToSolver(variable);
            }

            // The goal constant absorbs the row's constant scaled by each entry's weight.
            this.constantValue = this.constantValue + row.constantValue * value;
         }

         // The substituted variable leaves the goal once its definition has been spread over the
         // entries.
         removeFromSolver(sv);
      }
   }

   public final void addToSolver(SolverVar variable) {
      // Capacity doubles when full, so an 8-slot array grows to 16 on the ninth add.
      if (this.size + 1 > this.variables.length) {
         this.variables = Arrays.copyOf(this.variables, this.variables.length * 2);
         this.variablesCopy = Arrays.copyOf(this.variables, this.variables.length * 2);
      }

      this.variables[this.size] = variable;
      this.size++;
      if (this.size > 1 && this.variables[this.size - 1].id > variable.id) {
         for (int j = 0; j < this.size; j++) {
            this.variablesCopy[j] = this.variables[j];
         }

         Arrays.sort(this.variablesCopy, 0, this.size, new IndexedMapper(6));

         for (int j = 0; j < this.size; j++) {
            this.variables[j] = this.variablesCopy[j];
         }
      }

      variable.inGoal = true;
      variable.addToRow(this);
   }

   /**
    * Removal shifts later entries down one place to keep the list contiguous; a variable that is
    * not present leaves the size and flags unchanged.
    */
   public final void removeFromSolver(SolverVar variable) {
      for (int i = 0; i < this.size; i++) {
         if (this.variables[i] == variable) {
            while (i < this.size - 1) {
               this.variables[i] = this.variables[i + 1];
               i++;
            }

            this.size--;
            variable.inGoal = false;
            break;
         }
      }
   }

   @Override
   public final String toString() {
      // Each entry's text comes from the cursor's own toString, with primary set to that variable.
      JsonStore cursor = this.cursor;
      String txt = " goal -> (" + this.constantValue + ") : ";

      for (int i = 0; i < this.size; i++) {
         this.cursor.primary = this.variables[i];
         txt = txt + cursor + " ";
      }

      return txt;
   }

   public PriorityGoalRow(SolverCache cache) {
      super(cache);
   }
}
