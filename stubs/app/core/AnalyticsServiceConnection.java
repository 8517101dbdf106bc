// Stand-in for Google Analytics' service connection, which no registry serves: it holds the client.
package app.core;

public class AnalyticsServiceConnection {
    public Object client;
}
