// Stand-in for a library internal that SwitchComparator orders by position; no registry serves it under this name.
package app.sorting;

public class SortableItem {
    public int position;
}
