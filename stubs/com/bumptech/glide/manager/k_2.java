// Stand-in for an obfuscated Glide request-manager retriever that no registry serves under this name.
package com.bumptech.glide.manager;

public class k_2 {
}
