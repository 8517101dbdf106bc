// Stand-in for the type of Glide's request-manager tree node for a fragment manager, which the library keeps
// package-private and no registry serves.
package com.bumptech.glide.manager;

public interface SupportTreeNode {
}
