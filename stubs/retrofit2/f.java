// Stand-in for an obfuscated Retrofit internal (a call adapter) that no registry serves under
// this name.
package retrofit2;

import java.lang.reflect.Type;

public interface f {
    Type c();

    Object e(u_2 call);
}
