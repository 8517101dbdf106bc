// Stand-in for Glide's lifecycle request-manager retriever, which the library keeps package-private and no
// registry serves.
package com.bumptech.glide.manager;

public class LifecycleRetriever {
}
