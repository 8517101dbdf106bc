// Stand-in for RecyclerView's prefetch task, which the library keeps package-private; SwitchComparator orders these.
package app.recycler;

public class RecyclerEntry {
    public Object recyclerView;
    public boolean urgent;
    public int score;
    public int distance;
}
