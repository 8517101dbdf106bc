// Stand-in for an obfuscated Retrofit internal (its fatal-error check) that no registry serves
// under this name.
package retrofit2;

public final class q_2 {
    private q_2() {
    }

    public static void t(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
    }
}
