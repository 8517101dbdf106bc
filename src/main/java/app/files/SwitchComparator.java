/*
 * One comparator class whose ordering is picked by the kind code passed to the constructor. Each
 * case casts both arguments to its own type, so mixing types throws ClassCastException. The kinds
 * cover file paths ignoring case, Long values, recycler entries, natural ordering, rank, position,
 * view top and view elevation.
 */
package app.files;

import android.view.View;

import androidx.core.view.ViewCompat;

import app.ranking.RankedItem;
import app.recycler.RecyclerEntry;
import app.sorting.SortableItem;

import java.io.File;
import java.util.Comparator;

public final class SwitchComparator implements Comparator {

    public final int kind;

    public SwitchComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        int compare;
        switch (this.kind) {
            case 0:
                // Paths that differ only in letter case compare as equal.
                return ((File) left).getAbsolutePath().compareToIgnoreCase(((File) right).getAbsolutePath());
            case 1:
                return Long.compare(((Long) left).longValue(), ((Long) right).longValue());
            case 2:
                RecyclerEntry leftEntry = (RecyclerEntry) left;
                RecyclerEntry rightEntry = (RecyclerEntry) right;
                // Entries with a recyclerView sort first, and urgent entries next; this check runs
                // first, so it outranks urgency, score and distance.
                if ((leftEntry.recyclerView == null) != (rightEntry.recyclerView == null)) {
                    if (leftEntry.recyclerView != null) {
                        compare = -1;
                        return compare;
                    }
                    compare = 1;
                    return compare;
                }
                boolean urgent = leftEntry.urgent;
                if (urgent != rightEntry.urgent) {
                    return urgent ? -1 : 1;
                }
                // Higher score sorts first: with a left score of 7 and a right score of 3 this
                // gives 3 - 7 = -4, so the left entry comes first.
                compare = rightEntry.score - leftEntry.score;
                if (compare != 0) {
                    return compare;
                }
                // Ties on score fall to distance ascending, and a full tie returns 0.
                compare = leftEntry.distance - rightEntry.distance;
                if (compare != 0) {
                    return compare;
                }
                return compare;
            case 3:
                return ((Comparable) left).compareTo((Comparable) right);
            case 4:
                return ((RankedItem) left).rank - ((RankedItem) right).rank;
            case 5:
                return ((SortableItem) left).position - ((SortableItem) right).position;
            case 6:
                return ((View) left).getTop() - ((View) right).getTop();
            // Any kind other than 0 to 6 lands here.
            default:
                View leftView = (View) left;
                View rightView = (View) right;
                float leftValue = ViewCompat.getZ(leftView);
                float rightValue = ViewCompat.getZ(rightView);
                // Descending by ViewCompat.getZ. A NaN value compares equal to anything.
                compare = leftValue > rightValue ? -1 : (leftValue < rightValue ? 1 : 0);
                return compare;
        }
    }
}
