/*
 * Stores one row's variable and coefficient pairs and keeps each variable's usageCount and row
 * membership in step with them. Every walk follows nextIndices from head and stops after size
 * steps, so slots outside the chain are never visited. Free slots are marked with -1 in variables;
 * tail and full decide whether a new entry goes after the last used slot, into a freed one, or
 * into space made by doubling the arrays. updateFromRow substitutes another row's terms into this
 * one through addVariable, which drops results with magnitude below 0.001.
 */
package app.solver;

import callbacks.ListUtils;

import app.binding.PresenterFactory;

import java.util.Arrays;

/**
 * Variables of a row, stored compactly in arrays.
 *
 * <p>Maintains an array of the variable IDs contained in the row, as well as a linked list
 * threading through the used slots, ordered by variable ID.
 */
public final class ArrayRow implements SolverRow.RowVariables {
    /**
     * The row passed to addToRow and removeFromRow on each variable this list gains or loses.
     */
    public final SolverRow owner;
    /**
     * Its prefsProvider is cast to an AudioFileHelper array indexed by variable id, which turns
     * stored ids back into variables.
     */
    public final PresenterFactory variablePool;
    /**
     * Slot of the first entry in the chain, or -1 when the row has no entries.
     */
    public int head;
    /**
     * constants, variables and nextIndices are parallel arrays indexed by slot, each holding
     * capacity elements.
     */
    public float[] constants;
    public int[] variables;
    /**
     * Holds the slot that follows each slot in the chain; -1 ends the chain.
     */
    public int[] nextIndices;
    /**
     * While full is false this is the highest slot filled so far; once full, it is set to the slot
     * freed most recently so the next insertion can reuse it.
     */
    public int tail;
    public boolean full;
    public int size;
    /**
     * Starts at 8 and doubles each time an insertion finds no free slot.
     */
    public int capacity;

    @Override
    public final float getCoefficient(AudioFileHelper variable) {
        int index = head;
        int count = 0;
        while (index != -1 && count < size) {
            if (variables[index] == variable.id) {
                return constants[index];
            }
            index = nextIndices[index];
            count++;

        }
        return 0;
    }

    @Override
    public final float removeVariable(AudioFileHelper x_list, boolean removeFromVariable) {
        if (head == -1) {
            return 0;
        }
        int current = head;
        int previous = -1;
        int count = 0;
        while (current != -1 && count < size) {
            if (variables[current] == x_list.id) {
                // Removing the head moves head forward; otherwise the previous node is linked past
                // the removed one.
                if (current == head) {
                    head = nextIndices[current];
                } else {
                    nextIndices[previous] = nextIndices[current];
                }
                if (removeFromVariable) {
                    x_list.removeFromRow(owner);
                }
                x_list.usageCount--;
                size--;
                // The -1 marker lets the free-slot scan in addVariable and setVariable reuse this
                // slot.
                variables[current] = -1;
                if (full) {
                    tail = current;
                }
                return constants[current];
            }
            previous = current;
            current = nextIndices[current];
            count++;
        }
        return 0;
    }

    @Override
    public final void addVariable(AudioFileHelper variable, float value, boolean removeFromVariable) {
        int index;
        int previous;
        // A value with magnitude below 0.001 changes nothing, so for example 0.0004 is ignored.
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        // An empty row always puts its first entry in slot 0.
        if (head == -1) {
            this.head = 0;
            constants[this.head] = value;
            variables[this.head] = variable.id;
            nextIndices[this.head] = -1;
            variable.usageCount++;
            variable.addToRow(owner);
            size++;
            if (!full) {
                tail++;
                if (tail >= variables.length) {
                    full = true;
                    tail = variables.length - 1;
                }
            }
            return;
        } else {
            index = head;
            previous = -1;
            int count = 0;
            // search variables whether it is already there
            while (index != -1 && count < size) {
                int idx = variables[index];
                if (idx == variable.id) {
                    // For example, 0.5 plus -0.4995 gives 0.0005, which is snapped to 0, so the
                    // entry is unlinked and its usage released.
                    float f = constants[index] + value;
                    if (f > -0.001f && f < 0.001f) {
                        f = 0;
                    }
                    constants[index] = f;
                    if (f == 0) {
                        if (index == head) {
                            head = nextIndices[index];
                        } else {
                            nextIndices[previous] = nextIndices[index];
                        }
                        if (removeFromVariable) {
                            variable.removeFromRow(owner);
                        }
                        if (full) {
                            tail = index;
                        }
                        variable.usageCount--;
                        size--;
                    }
                    return;
                }
                // previous ends on the last visited node whose id is smaller than the new id, so
                // linking after it keeps the chain in id order.
                if (idx < variable.id) {
                    previous = index;
                }
                index = nextIndices[index];
                count++;
            }
        }
        // Slot choice: the slot after tail while not full; when full, tail if it was freed,
        // otherwise variables.length to signal that no slot is known yet.
        index = tail + 1;
        if (full) {
            if (variables[tail] == -1) {
                index = tail;
            } else {
                index = variables.length;
            }
        }
        int i = index;
        // Falls back to the first slot marked -1 whenever the row still has fewer entries than
        // slots.
        if (i >= variables.length && size < variables.length) {
            for (int j = 0; j < variables.length; j++) {
                if (variables[j] == -1) {
                    i = j;
                    break;
                }
            }
        }
        // With all 8 slots in use the new entry goes to slot 8, capacity becomes 16 and tail
        // becomes 7, then 8 after the increment below.
        if (i >= variables.length) {
            i = variables.length;
            capacity *= 2;
            full = false;
            tail = i - 1;
            constants = Arrays.copyOf(constants, capacity);
            variables = Arrays.copyOf(variables, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variables[i] = variable.id;
        constants[i] = value;
        // With no smaller id found the entry becomes the new head.
        if (previous != -1) {
            nextIndices[i] = nextIndices[previous];
            nextIndices[previous] = i;
        } else {
            nextIndices[i] = head;
            head = i;
        }
        variable.usageCount++;
        variable.addToRow(owner);
        size++;
        if (!full) {
            tail++;
        }
        if (tail >= variables.length) {
            full = true;
            tail = variables.length - 1;
        }
    }

    @Override
    public final void clear() {
        int current = head;
        int count = 0;
        while (current != -1 && count < size) {
            AudioFileHelper variable = ((AudioFileHelper[]) variablePool.prefsProvider)[this.variables[current]];
            if (variable != null) {
                variable.removeFromRow(owner);
            }
            current = nextIndices[current];
            count++;
        }
        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    @Override
    public final boolean containsVariable(AudioFileHelper x_list) {
        int current = head;
        if (current == -1) {
            return false;
        }
        int count = 0;
        while (current != -1 && count < size) {
            if (variables[current] == x_list.id) {
                return true;
            }
            current = nextIndices[current];
            count++;
        }
        return false;
    }

    @Override
    public final int getSize() {
        return size;
    }

    @Override
    public final AudioFileHelper getVariableAt(int index) {
        int count = head;
        int i = 0;
        while (count != -1 && i < size) {
            if (i == index) {
                return ((AudioFileHelper[]) variablePool.prefsProvider)[this.variables[count]];
            }
            count = nextIndices[count];
            i++;
        }
        return null;
    }

    @Override
    public final void negate() {
        int current = head;
        int count = 0;
        while (current != -1 && count < size) {
            constants[current] *= -1;
            current = nextIndices[current];
            count++;
        }
    }

    @Override
    public final float getCoefficientAt(int index) {
        int current = head;
        int count = 0;
        while (current != -1 && count < size) {
            if (count == index) {
                return constants[current];
            }
            current = nextIndices[current];
            count++;
        }
        return 0;
    }

    @Override
    public final void setVariable(AudioFileHelper variable, float value) {
        if (value == 0) {
            removeVariable(variable, true);
            return;
        }
        if (head == -1) {
            head = 0;
            constants[head] = value;
            variables[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageCount++;
            variable.addToRow(owner);
            size++;
            if (!full) {
                tail++;
                if (tail >= variables.length) {
                    full = true;
                    tail = variables.length - 1;
                }
            }
            return;
        }
        int current = head;
        int previous = -1;
        int count = 0;
        while (current != -1 && count < size) {
            int index = variables[current];
            if (index == variable.id) {
                constants[current] = value;
                return;
            }
            if (index < variable.id) {
                previous = current;
            }
            current = nextIndices[current];
            count++;
        }
        int idx = tail + 1;
        if (full) {
            if (variables[tail] == -1) {
                idx = tail;
            } else {
                idx = variables.length;
            }
        }
        if (idx >= variables.length && size < variables.length) {
            for (int i = 0; i < variables.length; i++) {
                if (variables[i] == -1) {
                    idx = i;
                    break;
                }
            }
        }
        if (idx >= variables.length) {
            idx = variables.length;
            capacity *= 2;
            full = false;
            tail = idx - 1;
            constants = Arrays.copyOf(constants, capacity);
            variables = Arrays.copyOf(variables, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variables[idx] = variable.id;
        constants[idx] = value;
        if (previous != -1) {
            nextIndices[idx] = nextIndices[previous];
            nextIndices[previous] = idx;
        } else {
            nextIndices[idx] = head;
            head = idx;
        }
        variable.usageCount++;
        variable.addToRow(owner);
        size++;
        if (!full) {
            tail++;
        }
        // Unlike addVariable, this marks the row full as soon as size reaches the array length.
        if (size >= variables.length) {
            full = true;
        }
        if (tail >= variables.length) {
            full = true;
            tail = variables.length - 1;
        }
    }

    @Override
    public final float updateFromRow(SolverRow solverRow, boolean z) {
        float value = getCoefficient(solverRow.variable);
        removeVariable(solverRow.variable, z);
        SolverRow.RowVariables rowVariables = solverRow.variables;
        int size = rowVariables.getSize();
        for (int i = 0; i < size; i++) {
            AudioFileHelper variableAt = rowVariables.getVariableAt(i);
            float coefficient = rowVariables.getCoefficient(variableAt);
            addVariable(variableAt, value * coefficient, z);
        }
        return value;
    }

    @Override
    public final void divideBy(float value) {
        int current = head;
        int count = 0;
        while (current != -1 && count < size) {
            constants[current] /= value;
            current = nextIndices[current];
            count++;
        }
    }

    @Override
    public final String toString() {
        String str = "";
        int current = head;
        int count = 0;
        while (current != -1 && count < size) {
            str = PathBuilder.wrapString(ListUtils.concat2(str, " -> ")).append(constants[current]).append(" : ").toString();
            AudioFileHelper[] variableArr = (AudioFileHelper[]) (variablePool.prefsProvider);
            AudioFileHelper variable = variableArr[variables[current]];
            str = PathBuilder.wrapString(str).append(variable).toString();
            current = nextIndices[current];
            count++;
        }
        return str;
    }

    /**
     * Starts with 8 slots, no chain and size 0.
     */
    public ArrayRow(SolverRow solverRow, PresenterFactory cache) {
        this.size = 0;
        this.capacity = 8;
        this.variables = new int[capacity];
        this.nextIndices = new int[capacity];
        this.constants = new float[capacity];
        this.head = -1;
        this.tail = -1;
        this.full = false;
        owner = solverRow;
        variablePool = cache;
    }


}
