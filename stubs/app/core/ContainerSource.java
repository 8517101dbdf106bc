// Stand-in for Tag Manager's loaded container, under an app name that no registry serves.
package app.core;

public class ContainerSource {
    public Object config;
    public long loadTime;
}
