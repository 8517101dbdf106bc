// Stand-in for Google Analytics' service connection, under an app name that no registry serves: it holds the client.
package app.core;

public class ConnectionHolder {
    public Object client;
}
