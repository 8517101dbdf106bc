// Stand-in for emoji2's metadata repo, which DispatchRunnable's emoji font loader builds from a typeface and its
// metadata; no registry here serves emoji2.
package androidx.emoji2.text;

public class MetadataRepo {
    public Object typeface;
    public Object metadataList;

    public MetadataRepo(Object typeface, Object metadataList) {
        this.typeface = typeface;
        this.metadataList = metadataList;
    }
}
