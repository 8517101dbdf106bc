// Stand-in for the library pair class that ProjectIdPair's equals compares with; no registry serves it under this name.
package app.pool;

public final class PairEntry {
}
