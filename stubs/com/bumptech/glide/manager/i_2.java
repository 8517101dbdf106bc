// Stand-in for an obfuscated Glide lifecycle listener that no registry serves under this name: b() is its start.
package com.bumptech.glide.manager;

public interface i_2 {
    void b();
}
