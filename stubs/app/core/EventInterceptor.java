// Stand-in for the measurement SDK's event interceptor type, which no registry serves.
package app.core;

public interface EventInterceptor {
}
