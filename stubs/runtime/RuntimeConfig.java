// Stand-in for Tag Manager's runtime configuration, under an app name that no registry serves.
package runtime;

public class RuntimeConfig {
}
