package app.keymanager

import com.google.crypto.tink.proto.KeyData.KeyMaterialType
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.MessageLite
import java.security.GeneralSecurityException
import java.util.Collections

/**
 * The key-manager half that KeyTypeManager's first form carried (a copy of Tink's): a key class,
 * the first primitive class and the factories keyed by primitive class. The presenters' half is
 * KeyTypeManager; nothing in the app builds this one.
 */
abstract class TinkKeyTypeManager {
    @JvmField
    val keyClass: Any?

    @JvmField
    val keyType: Any

    @JvmField
    val primitiveFactories: Any

    /**
     * @param keyClass             the KeyMessage class which the getPrimitive methods are tied to
     * @param primitiveWrappers    the underlying primitives exposed by this key manager
     */
    constructor(keyClass: Class<*>?, vararg primitiveWrappers: PrimitiveFactory) {
        this.keyClass = keyClass
        val factories: HashMap<Class<*>, PrimitiveFactory> = HashMap<Class<*>, PrimitiveFactory>()
        for (wrapper in primitiveWrappers) {
            val currentClass: Class<*> = wrapper.primitiveClass
            // Each primitive class may map to only one factory, so a second factory for the same
            // class throws instead of replacing the first.
            if (factories.containsKey(currentClass)) {
                throw IllegalArgumentException(
                    "KeyTypeManager constructed with duplicate factories for primitive $currentClass"
                )
            }
            factories.put(currentClass, wrapper)
        }
        // The first wrapper's primitive class becomes keyType, so argument order matters; with no
        // wrappers it is Void's class.
        keyType =
            (if ((primitiveWrappers.size > 0)) primitiveWrappers.get(0).primitiveClass else Void::class.java)
        // Read-only view, so lookups only ever see the factories given to this constructor.
        primitiveFactories =
            Collections.unmodifiableMap<Class<*>, PrimitiveFactory>(factories)
    }

    abstract fun getName(): String?

    abstract fun getKeyMaterialType(): KeyMaterialType?

    @Throws(GeneralSecurityException::class)
    abstract fun validateKey(key: MessageLite?)

    abstract fun parseKey(byteString: ByteString?): MessageLite?

    @Throws(GeneralSecurityException::class)
    fun getPrimitive(key: MessageLite?, primitiveClass: Class<*>): Any? {
        // The cast assumes the class-based constructor built this instance. An unsupported class
        // throws IllegalArgumentException rather than returning null.
        val wrapper = (primitiveFactories as Map<*, *>).get(primitiveClass) as PrimitiveFactory?
        if (wrapper == null) {
            throw IllegalArgumentException(
                "Requested primitive class " + primitiveClass.getCanonicalName()
                    .toString() + " not supported."
            )
        }
        return wrapper.getPrimitive(key)
    }

    abstract val keyFormat: KeyFormat?
}
