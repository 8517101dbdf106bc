// Stand-in for the measurement SDK's event listener type, under an app name that no registry serves.
package app.steps;

public interface StepClickListener {
}
