// Stand-in for an obfuscated androidx fragment manager type that no registry serves under this name.
package androidx.fragment.app;

public class a0_2 {
}
