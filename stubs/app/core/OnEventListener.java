// Stand-in for the measurement SDK's event listener type, which no registry serves.
package app.core;

public interface OnEventListener {
}
