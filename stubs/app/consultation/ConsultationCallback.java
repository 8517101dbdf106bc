// Stand-in for the measurement SDK's event interceptor type, under an app name that no registry serves.
package app.consultation;

public interface ConsultationCallback {
}
