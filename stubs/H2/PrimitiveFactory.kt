// Stand-in for an obfuscated Tink name (a key manager's primitive factory) that no registry
// serves: the primitive class it makes, and the primitive for a key.
package H2

import com.google.crypto.tink.shaded.protobuf.K_2

abstract class PrimitiveFactory(val primitiveClass: Class<*>) {
    abstract fun getPrimitive(key: K_2?): Any?
}
