// Stand-in for an obfuscated Retrofit internal (a call that calls back on an executor) that no
// registry serves under this name.
package retrofit2;

import java.util.concurrent.Executor;

public final class k_2 {
    public final Executor d;
    public final u_2 call;

    public k_2(Executor d, u_2 call) {
        this.d = d;
        this.call = call;
    }
}
