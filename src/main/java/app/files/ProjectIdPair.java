/*
 * Holds a project id and a value in one of two modes, chosen by the constructor and recorded in
 * kind. Kind 0 needs a non-empty id and keeps Object identity for equals, hashCode and toString.
 * Kind 1 starts with both fields null, matches only PairEntry objects, hashes both fields and
 * prints them.
 */
package app.files;

public final class ProjectIdPair {

    public final int kind;
    public String projectId;
    public String value;

    public ProjectIdPair(String projectId, String value) {
        this.kind = 0;
        // A null or empty id is rejected before any field is set, so construction never yields a
        // kind 0 pair with an empty id.
        if (projectId == null || projectId.length() == 0) {
            throw new IllegalArgumentException("Invalid project id specified: " + projectId);
        }
        this.projectId = projectId;
        this.value = value;
    }

    public ProjectIdPair() {
        this.kind = 1;
    }

    @Override
    public boolean equals(Object other) {
        switch (this.kind) {
            case 1:
                if (!(other instanceof app.pool.PairEntry)) {
                    return false;
                }
                ((app.pool.PairEntry) other).getClass();
                // A set part fails with a NullPointerException.
                if (this.projectId != null) {
                    throw null;
                }
                if (this.value != null) {
                    throw null;
                }
                return true;
            default:
                return super.equals(other);
        }
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 1:
                String id = this.projectId;
                int hash = id == null ? 0 : id.hashCode();
                String val = this.value;
                // XOR of the two hashes, with null counting as 0, so swapping the id and value
                // gives the same hash.
                return hash ^ (val != null ? val.hashCode() : 0);
            default:
                return super.hashCode();
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "Pair{" + this.projectId + " " + this.value + "}";
            default:
                return super.toString();
        }
    }
}
