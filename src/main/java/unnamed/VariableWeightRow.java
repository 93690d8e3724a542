/*
 * Stores a sparse row of variable weights for a linear solver as a linked list laid over three
 * parallel arrays, ordered by ascending variable id. add accumulates into a weight and drops the
 * entry when the sum falls within 0.001 of zero, put overwrites the weight, and remove unlinks the
 * entry. Each of them updates the variable's usage count. Slots freed by remove are marked -1 and
 * reused before the arrays double.
 */
package unnamed;

import java.util.Arrays;

public final class VariableWeightRow {
    /**
     * Number of linked entries; every walk stops after this many steps.
     */
    public int count = 0;
    /**
     * Array length, which doubles from 8 when a new entry finds no free slot.
     */
    public int capacity = 8;
    /**
     * Variable id for each slot; -1 marks a slot emptied by remove.
     */
    public int[] variables = new int[this.capacity];
    /**
     * Slot of the next entry in id order, or -1 after the last entry.
     */
    public int[] nextIndices = new int[this.capacity];
    public float[] weights = new float[this.capacity];
    /**
     * First slot in the list, or -1 when the row is empty.
     */
    public int head = -1;
    /**
     * While not full, the highest slot handed out so far, so tail + 1 is the next fresh slot; once
     * full, the slot to try reusing.
     */
    public int tail = -1;
    /**
     * Set when the slots run out; new entries then reuse tail or a -1 slot instead of tail + 1.
     */
    public boolean full = false;
    public final LinearSystem system;
    public final CommunityApiHolder pool;

    public VariableWeightRow(LinearSystem system, CommunityApiHolder pool) {
        this.system = system;
        this.pool = pool;
    }

    /**
     * Adds value to the variable's weight and inserts the variable if absent. removeFromDefinition
     * decides whether a weight that cancels to zero also unregisters the row from the variable.
     */
    public final void add(SolverVariable variable, float value, boolean removeFromDefinition) {
        // values within 0.001 of zero are ignored
        if (!(value > -0.001f) || !(value < 0.001f)) {
            int current = this.head;
            LinearSystem linearSystem = this.system;
            if (current != -1) {
                int i = 0;
                int previous = -1;
                while (current != -1 && i < this.count) {
                    int id = this.variables[current];
                    int variableId = variable.id;
                    if (id == variableId) {
                        float[] weights = this.weights;
                        float newValue = weights[current] + value;
                        // Sums close to zero snap to 0 so rounding leftovers do not keep a
                        // variable listed: 0.5 plus -0.4995 gives 0.0005, which is stored as 0 and
                        // unlinked.
                        if (newValue > -0.001f && newValue < 0.001f) {
                            newValue = 0.0f;
                        }
                        weights[current] = newValue;
                        if (newValue == 0.0f) {
                            int[] next = this.nextIndices;
                            if (current == this.head) {
                                this.head = next[current];
                            } else {
                                next[previous] = next[current];
                            }
                            if (removeFromDefinition) {
                                variable.removeRow(linearSystem);
                            }
                            // When the row is full, the freed slot becomes the next candidate for
                            // reuse.
                            if (this.full) {
                                this.tail = current;
                            }
                            variable.usageCount--;
                            this.count--;
                            return;
                        }
                        return;
                    }
                    // Because the list is sorted, previous ends on the last entry with a smaller
                    // id, which is the node to insert after; -1 means the new entry becomes head.
                    if (id < variableId) {
                        previous = current;
                    }
                    current = this.nextIndices[current];
                    i++;
                }
                // Slot choice: tail + 1 while not full; when full, tail if that slot holds -1,
                // otherwise a slot past the end.
                int slot = this.tail;
                int nextSlot = slot + 1;
                if (this.full) {
                    if (this.variables[slot] != -1) {
                        slot = this.variables.length;
                    }
                } else {
                    slot = nextSlot;
                }
                // When the slot is past the end but there is spare room, the first -1 slot is
                // reused. For example, tail 7, not full, with one entry removed from slot 2, gives
                // count 7 and slot 2.
                if (slot >= this.variables.length && this.count < this.variables.length) {
                    int j = 0;
                    while (true) {
                        int[] ids = this.variables;
                        if (j >= ids.length) {
                            break;
                        } else if (ids[j] == -1) {
                            slot = j;
                            break;
                        } else {
                            j++;
                        }
                    }
                }
                // With no room at all, the arrays double and the new entry takes the first new
                // slot. With 8 entries and tail 7, the next new id lands in slot 8 of 16 and tail
                // becomes 8.
                if (slot >= this.variables.length) {
                    slot = this.variables.length;
                    int newCapacity = this.capacity *= 2;
                    this.full = false;
                    this.tail = slot - 1;
                    this.weights = Arrays.copyOf(this.weights, newCapacity);
                    this.variables = Arrays.copyOf(this.variables, this.capacity);
                    this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
                }
                this.variables[slot] = variable.id;
                this.weights[slot] = value;
                int[] next = this.nextIndices;
                // Insertion keeps ids ascending: adding id 1 to a list holding only id 3 puts it
                // at head, giving 1 -> 3.
                if (previous != -1) {
                    next[slot] = next[previous];
                    next[previous] = slot;
                } else {
                    next[slot] = this.head;
                    this.head = slot;
                }
                variable.usageCount++;
                variable.addRow(linearSystem);
                this.count++;
                if (!this.full) {
                    this.tail++;
                }
                // Once tail passes the last index, the row counts as full and tail stays on the
                // last slot.
                if (this.tail >= this.variables.length) {
                    this.full = true;
                    this.tail = this.variables.length - 1;
                }
                return;
            }
            // When the row is empty, the entry takes slot 0.
            this.head = 0;
            this.weights[0] = value;
            this.variables[0] = variable.id;
            this.nextIndices[0] = -1;
            variable.usageCount++;
            variable.addRow(linearSystem);
            this.count++;
            if (!this.full) {
                this.tail++;
                if (this.tail >= this.variables.length) {
                    this.full = true;
                    this.tail = this.variables.length - 1;
                }
            }
        }
    }

    /**
     * Unregisters the row from each listed variable found in the pool, then resets the list
     * markers; array contents are not cleared.
     */
    public final void clear() {
        int current = this.head;
        int i = 0;
        while (current != -1 && i < this.count) {
            // Ids index straight into the pool's indexedVariables array, and a null there is
            // skipped.
            SolverVariable variable = ((SolverVariable[]) this.pool.indexedVariables)[this.variables[current]];
            if (variable != null) {
                variable.removeRow(this.system);
            }
            current = this.nextIndices[current];
            i++;
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.count = 0;
    }

    /**
     * Walks the list in id order; an absent variable reads as 0.
     */
    public final float get(SolverVariable variable) {
        int current = this.head;
        int i = 0;
        while (current != -1 && i < this.count) {
            if (this.variables[current] == variable.id) {
                return this.weights[current];
            }
            current = this.nextIndices[current];
            i++;
        }
        return 0.0f;
    }

    public final int getCurrentSize() {
        return this.count;
    }

    /**
     * The index counts list positions in id order, not array slots, and an out-of-range index
     * gives null.
     */
    public final SolverVariable getVariable(int index) {
        int current = this.head;
        int i = 0;
        while (current != -1 && i < this.count) {
            if (i == index) {
                return ((SolverVariable[]) this.pool.indexedVariables)[this.variables[current]];
            }
            current = this.nextIndices[current];
            i++;
        }
        return null;
    }

    /**
     * Counts positions the same way as getVariable; an out-of-range index gives 0.
     */
    public final float getVariableValue(int index) {
        int current = this.head;
        int i = 0;
        while (current != -1 && i < this.count) {
            if (i == index) {
                return this.weights[current];
            }
            current = this.nextIndices[current];
            i++;
        }
        return 0.0f;
    }

    /**
     * Sets the weight outright. Unlike add, only an exact 0 removes the entry, so a tiny non-zero
     * value is kept.
     */
    public final void put(SolverVariable variable, float value) {
        if (value == 0.0f) {
            remove(variable, true);
            return;
        }
        int slot = this.head;
        LinearSystem linearSystem = this.system;
        if (slot == -1) {
            this.head = 0;
            this.weights[this.head] = value;
            this.variables[this.head] = variable.id;
            this.nextIndices[this.head] = -1;
            variable.usageCount++;
            variable.addRow(linearSystem);
            this.count++;
            if (this.full) {
                return;
            }
            this.tail++;
            if (this.tail >= this.variables.length) {
                this.full = true;
                this.tail = this.variables.length - 1;
                return;
            }
            return;
        }
        int previous = -1;
        int counter = 0;
        int index = this.head;
        while (index != -1 && counter < this.count) {
            int[] ids = this.variables;
            if (ids[index] == variable.id) {
                // Overwriting an existing weight changes neither the usage count nor the row
                // registration.
                this.weights[index] = value;
                return;
            }
            if (ids[index] < variable.id) {
                previous = index;
            }
            index = this.nextIndices[index];
            counter++;
        }
        int nextSlot = this.tail + 1;
        if (this.full) {
            int[] ids = this.variables;
            if (ids[this.tail] != -1) {
                slot = ids.length;
            } else {
                slot = this.tail;
            }
        } else {
            slot = nextSlot;
        }
        if (slot >= this.variables.length && this.count < this.variables.length) {
            int j = 0;
            while (true) {
                int[] ids = this.variables;
                if (j >= ids.length) {
                    break;
                } else if (ids[j] == -1) {
                    slot = j;
                    break;
                } else {
                    j++;
                }
            }
        }
        if (slot >= this.variables.length) {
            slot = this.variables.length;
            int newCapacity = this.capacity * 2;
            this.capacity = newCapacity;
            this.full = false;
            this.tail = slot - 1;
            this.weights = Arrays.copyOf(this.weights, newCapacity);
            this.variables = Arrays.copyOf(this.variables, this.capacity);
            this.nextIndices = Arrays.copyOf(this.nextIndices, this.capacity);
        }
        this.variables[slot] = variable.id;
        this.weights[slot] = value;
        if (previous != -1) {
            int[] next = this.nextIndices;
            next[slot] = next[previous];
            next[previous] = slot;
        } else {
            this.nextIndices[slot] = this.head;
            this.head = slot;
        }
        variable.usageCount++;
        variable.addRow(linearSystem);
        this.count++;
        if (!this.full) {
            this.tail++;
        }
        // Unlike add, put also marks the row full once entries fill every slot.
        if (this.count >= this.variables.length) {
            this.full = true;
        }
        if (this.tail >= this.variables.length) {
            this.full = true;
            this.tail = this.variables.length - 1;
        }
    }

    /**
     * Unlinks the variable and returns its old weight, or 0 if it is not listed.
     * removeFromVariable decides whether the variable also drops this row.
     */
    public final float remove(SolverVariable variable, boolean removeFromVariable) {
        int current = this.head;
        if (current == -1) {
            return 0.0f;
        }
        int previous = -1;
        int i = 0;
        int index = current;
        while (index != -1 && i < this.count) {
            if (this.variables[index] == variable.id) {
                if (index == this.head) {
                    this.head = this.nextIndices[index];
                } else {
                    int[] next = this.nextIndices;
                    next[previous] = next[index];
                }
                if (removeFromVariable) {
                    variable.removeRow(this.system);
                }
                variable.usageCount--;
                this.count--;
                // Marking the slot -1 lets the free-slot scan in add and put reuse it.
                this.variables[index] = -1;
                if (this.full) {
                    this.tail = index;
                }
                // The weight is read after unlinking; the slot keeps it until the slot is reused.
                return this.weights[index];
            }
            int nextIndex = this.nextIndices[index];
            i++;
            previous = index;
            index = nextIndex;
        }
        return 0.0f;
    }

    /**
     * Prints each entry as " -> weight : variable", for example " -> 1.5 : x -> -2.0 : y"; an
     * empty row gives an empty string.
     */
    @Override
    public final String toString() {
        int current = this.head;
        String result = "";
        int i = 0;
        while (current != -1 && i < this.count) {
            String withArrow = result.concat(" -> ");
            String withWeight = StringHelper.newBuilder(withArrow).append(this.weights[current]).append(" : ").toString();
            result = StringHelper.newBuilder(withWeight)
                    .append(((SolverVariable[]) this.pool.indexedVariables)[this.variables[current]])
                    .toString();
            current = this.nextIndices[current];
            i++;
        }
        return result;
    }
}
