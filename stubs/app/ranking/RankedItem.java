// Stand-in for a library internal that SwitchComparator orders by rank; no registry serves it under this name.
package app.ranking;

public class RankedItem {
    public int rank;
}
