// Stand-in for an obfuscated Glide lifecycle that no registry serves under this name: listeners are added and removed.
package com.bumptech.glide.manager;

public interface h_2 {
    void c(i_2 listener);

    void e(i_2 listener);
}
