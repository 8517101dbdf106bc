// Stand-in for Tag Manager's container load result, under an app name that no registry serves.
package loader;

public class LoadRequest {
    public Object container;
    public Object runtimeConfig;
    public int loadSource;
}
