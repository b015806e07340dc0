/*
 * Represents one linear row: an optional basic variable, a constant and a RowVariables list of
 * weighted variables. The add methods build rows from three variables and a signed integer, pivot
 * makes a chosen variable basic and rescales the row, and the update methods substitute another
 * row or a fixed variable's value into this one. Both substitution paths can set solved and the
 * system's optimized flag when no terms remain. toString prints the row as an equation for
 * reading.
 */
package app.solver;

import callbacks.ListUtils;

import app.binding.PresenterFactory;

import java.util.ArrayList;

public class SolverRow implements LinearSystem.Row {
    public final ArrayList<AudioFileHelper> allVariables = new ArrayList<>();
    /**
     * The basic variable this row is solved for, or null before a pivot.
     */
    public AudioFileHelper variable = null;
    public float constant = 0;
    /**
     * Only the constructor that takes a PresenterFactory creates this list; every method here
     * reads it.
     */
    public RowVariables variables;
    public boolean solved = false;

    @Override
    public AudioFileHelper getPivotCandidate(boolean[] zArr) {
        return pickPivotCandidate(zArr, null);
    }

    public final void addSingleError(LinearSystem system, int error) {
        // Asks the system for an error variable twice, giving the first coefficient 1 and the
        // second -1.
        variables.setVariable(system.createErrorVariable(error), 1f);
        variables.setVariable(system.createErrorVariable(error), -1f);
    }

    public final void addEquality(AudioFileHelper variableA, AudioFileHelper variableB, AudioFileHelper variableC, int value) {
        boolean negative = false;
        // The sign of value goes into the coefficients and its magnitude into constant; a value of
        // 0 leaves constant as it was and takes the positive branch.
        if (value != 0) {
            if (value < 0) {
                value = -value;
                negative = true;
            }
            constant = (float) value;
        }
        // For example, -5 sets constant to 5 and gives A +1, B -1 and C -1; 5 gives A -1, B +1 and
        // C +1.
        if (!negative) {
            variables.setVariable(variableA, -1.0f);
            variables.setVariable(variableB, 1.0f);
            variables.setVariable(variableC, 1.0f);
        } else {
            variables.setVariable(variableA, 1.0f);
            variables.setVariable(variableB, -1.0f);
            variables.setVariable(variableC, -1.0f);
        }
    }

    /**
     * Same sign handling as addEquality, except C takes the sign opposite to B; for example, 3
     * gives constant 3, A -1, B +1 and C -1.
     */
    public final void addLowerThan(AudioFileHelper variableA, AudioFileHelper variableB, AudioFileHelper variableC, int value) {
        boolean negative = false;
        if (value != 0) {
            if (value < 0) {
                value = -value;
                negative = true;
            }
            constant = (float) value;
        }
        if (!negative) {
            variables.setVariable(variableA, -1.0f);
            variables.setVariable(variableB, 1.0f);
            variables.setVariable(variableC, -1.0f);
        } else {
            variables.setVariable(variableA, 1.0f);
            variables.setVariable(variableB, -1.0f);
            variables.setVariable(variableC, 1.0f);
        }
    }

    public boolean isEmptyRow() {
        return variable == null && constant == 0.0f && variables.getSize() == 0;
    }

    /**
     * Returns the SLACK or ERROR variable with the most negative coefficient that is neither
     * flagged in excluded nor equal to the given variable, or null; for coefficients -2 on a
     * slack, -5 on an error and -7 on another type it returns the error variable.
     */
    public final AudioFileHelper pickPivotCandidate(boolean[] excluded, AudioFileHelper exclusionString) {
        AudioFileHelper pivot = null;
        float minValue = 0f;
        int size = variables.getSize();
        for (int i = 0; i < size; i++) {
            float value = variables.getCoefficientAt(i);
            if (value < 0) {
                AudioFileHelper variable = variables.getVariableAt(i);
                // excluded is indexed by variable id, so it must be at least as long as the
                // largest id in the row.
                if ((excluded == null || !excluded[variable.id]) && variable != exclusionString) {
                    AudioFileHelper.Type type = variable.type;
                    boolean condition = type == AudioFileHelper.Type.SLACK || type == AudioFileHelper.Type.ERROR;
                    if (condition && value < minValue) {
                        minValue = value;
                        pivot = variable;
                    }
                }
            }
        }
        return pivot;
    }

    /**
     * Makes the given variable basic: an existing basic variable goes back into the terms with
     * coefficient -1, then the row is divided by minus the new variable's old coefficient.
     */
    public final void pivot(AudioFileHelper x_list) {
        AudioFileHelper audioFile = variable;
        if (audioFile != null) {
            variables.setVariable(audioFile, -1.0F);
            audioFile.index = -1;
            variable = null;
        }
        // For example, a coefficient of -2 gives 2, so constant and every remaining coefficient
        // are halved and the old basic variable ends at -0.5.
        float f = variables.removeVariable(x_list, true) * -1;
        variable = x_list;
        // A divisor of exactly 1 would leave the row unchanged, so the division is skipped.
        if (f == 1.0F) {
            return;
        }
        constant /= f;
        variables.divideBy(f);
    }

    public final void removeFromSystem(LinearSystem system, AudioFileHelper variableFile, boolean removeFromVariable) {
        // Only restricted variables are folded in: their coefficient times their value moves into
        // constant, so coefficient 3 and value 4 add 12.
        if (variableFile != null && variableFile.restricted) {
            float value = variables.getCoefficient(variableFile);
            constant += value * variableFile.value;
            variables.removeVariable(variableFile, removeFromVariable);
            if (removeFromVariable) {
                variableFile.removeFromRow(this);
            }
            // Here an empty term list marks the row solved even when it has no basic variable.
            if (variables.getSize() == 0) {
                solved = true;
                system.optimized = true;
            }
        }
    }

    public void updateFromRowSystem(LinearSystem system, SolverRow solverRow, boolean remove) {
        // Substitutes the other row's terms and gets back the coefficient they were scaled by.
        float value = variables.updateFromRow(solverRow, remove);
        // The other row's constant is scaled the same way; for example, constant 1, coefficient 2
        // and other constant 4 give 9.
        constant += solverRow.constant * value;
        if (remove) {
            solverRow.variable.removeFromRow(this);
        }
        // Unlike removeFromSystem, this path needs a basic variable before it marks the row
        // solved.
        if (variable != null && variables.getSize() == 0) {
            solved = true;
            system.optimized = true;
        }
    }

    @Override
    public String toString() {
        String counterline;
        if (variable == null) {
            counterline = "" + "0";
        } else {
            counterline = "" + variable;
        }
        String result = ListUtils.concat2(counterline, " = ");
        boolean addedVariable = false;
        if (constant != 0) {
            StringBuilder sb = PathBuilder.wrapString(result);
            sb.append(constant);
            result = sb.toString();
            addedVariable = true;
        }
        int size = variables.getSize();
        for (int i = 0; i < size; i++) {
            AudioFileHelper currentVariable = variables.getVariableAt(i);
            if (currentVariable != null) {
                float value = variables.getCoefficientAt(i);
                if (value != 0) {
                    String variableSim = currentVariable.toString();
                    // A negative leading term gets "- " with no separator before it, since no
                    // constant was printed.
                    if (!addedVariable) {
                        if (value < 0) {
                            result = ListUtils.concat2(result, "- ");
                            value *= -1;
                        }
                    } else if (value > 0) {
                        result = ListUtils.concat2(result, " + ");
                    } else {
                        result = ListUtils.concat2(result, " - ");
                        value *= -1;
                    }
                    // A coefficient of exactly 1 prints the variable alone.
                    if (value == 1) {
                        result = ListUtils.concat2(result, variableSim);
                    } else {
                        result = result + value + " " + variableSim;
                    }
                    addedVariable = true;
                }
            }
        }
        // A row with no constant and no nonzero terms ends in "0.0".
        if (!addedVariable) {
            result = ListUtils.concat2(result, "0.0");
        }
        return result;
    }

    /**
     * Leaves variables unset, so it must be assigned before any method here that reads it.
     */
    public SolverRow() {
    }

    public SolverRow(PresenterFactory presenterFactory) {
        this.variables = new ArrayRow(this, presenterFactory);
    }

    /**
     * Operations a row's variable list supports; ArrayRow stores them in parallel arrays linked in
     * id order.
     */
    public interface RowVariables {
        float getCoefficient(AudioFileHelper variable);

        float removeVariable(AudioFileHelper variable, boolean removeFromVariable);

        void addVariable(AudioFileHelper variable, float value, boolean removeFromVariable);

        void clear();

        boolean containsVariable(AudioFileHelper variable);

        int getSize();

        AudioFileHelper getVariableAt(int index);

        void negate();

        float getCoefficientAt(int index);

        void setVariable(AudioFileHelper variable, float value);

        float updateFromRow(SolverRow row, boolean removeFromVariable);

        void divideBy(float value);
    }
}
