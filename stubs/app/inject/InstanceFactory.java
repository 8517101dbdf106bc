// Stand-in for a library-internal factory type under an app name that no registry serves.
package app.inject;

public interface InstanceFactory {
    Object get();
}
