// Stand-in for Tag Manager's measurement event interceptor type, under an app name that no registry serves.
package measurement;

public interface MeasurementInterceptor {
}
