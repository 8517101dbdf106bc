// Stand-in for Tink's primitive factory, whose primitive class the library keeps package-private:
// the primitive class it makes, and the primitive for a key.
package app.keymanager

import com.google.crypto.tink.shaded.protobuf.MessageLite

abstract class PrimitiveFactory(val primitiveClass: Class<*>) {
    abstract fun getPrimitive(key: MessageLite?): Any?
}
