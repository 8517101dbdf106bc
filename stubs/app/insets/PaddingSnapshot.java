// Stand-in for material's internal snapshot of a view's padding under an app name that no
// registry serves.
package app.insets;

public final class PaddingSnapshot {
    public int left;
    public int top;
    public int right;
    public int bottom;
}
