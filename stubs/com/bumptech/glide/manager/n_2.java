// Stand-in for an obfuscated Glide request-manager tree node type that no registry serves under this name.
package com.bumptech.glide.manager;

public interface n_2 {
}
