// Stand-in for the constraint solver's internal variable under an app name that no registry
// serves: its strengths.
package app.solver;

public class Variable {
    public final float[] values = new float[9];
}
