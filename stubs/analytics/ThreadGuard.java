// Stand-in for Google Analytics' worker-thread check, which no registry serves: it lets every thread through.
package analytics;

public final class ThreadGuard {
    public static void check() {
    }
}
