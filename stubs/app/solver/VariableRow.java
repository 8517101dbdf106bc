// Stand-in for the constraint solver's internal goal row under an app name that no registry serves.
package app.solver;

public class VariableRow {
}
