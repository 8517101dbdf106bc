// Stand-in for a value of Okio's Options that a library copy reads and no registry serves under
// this name.
package app.buffer;

public final class BufferOptions {
    public static int value;

    private BufferOptions() {
    }
}
