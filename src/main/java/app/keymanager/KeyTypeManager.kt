package app.keymanager

import A1.AppError
import G0.KeyFormat
import H2.PrimitiveFactory
import U1.Logger
import U3.DisposableContainer
import b0.ResultHolder
import com.google.crypto.tink.proto.KeyData.KeyMaterialType
import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.K_2
import com.squareup.moshi.JsonAdapter
import jp.co.tormedor.polaapp.models.Error
import k4.BaseView
import app.error.AuthorizationException
import app.error.ConfigurationException
import app.error.UnknownError
import app.error.ValidationException
import app.links.AnimStartAction
import retrofit2.HttpException
import w4.LazyValue
import java.security.GeneralSecurityException
import java.util.Collections

/**
 * The fields hold different things depending on the constructor used: a view, a disposable
 * container and a lazy JSON adapter, or a key class, the first primitive class and the
 * factories keyed by primitive class.
 */
abstract class KeyTypeManager {
    @JvmField
    val keyClass: Any?

    @JvmField
    val keyType: Any

    @JvmField
    val primitiveFactories: Any

    constructor(view: BaseView) {
        this.keyClass = view
        this.keyType = DisposableContainer(0)
        this.primitiveFactories = kotlin.a_2.a(AnimStartAction(13))
    }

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
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.j(
                        currentClass,
                        StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")
                    )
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
    abstract fun validateKey(key: K_2?)

    abstract fun parseKey(byteString: ByteString?): K_2?

    @Throws(GeneralSecurityException::class)
    fun getPrimitive(key: K_2?, primitiveClass: Class<*>): Any? {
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

    fun release() {
        // The cast assumes the view constructor built this instance.
        val r = keyType as DisposableContainer
        // Lock-free fast path. The same flag is checked again under the lock, since it can change
        // in between.
        if (r.disposed) {
            return
        }
        var disposable: ResultHolder? = null
        synchronized(r, {
            if (r.disposed) {
                return
            }
            // Take and clear pending under the lock, so at most one caller ever gets the holder.
            disposable = r.pending as ResultHolder?
            r.pending = null
        })

        // Runs outside the lock, so disposal never blocks other callers.
        DisposableContainer.dispose(disposable)
    }

    fun mapError(throwable: Throwable): AppError {
        if (throwable is HttpException) {
            // Only parsing the error body is guarded; a failure there maps to an unknown error.
            val error: Error? = try {
                val body = throwable.response()?.errorBody()
                if (body != null) {
                    val json = body.string()
                    Logger.debug(arrayOf<Any>())
                    @Suppress("UNCHECKED_CAST")
                    val adapter = (primitiveFactories as LazyValue).getValue() as JsonAdapter<Error>
                    adapter.fromJson(json)
                } else {
                    null
                }
            } catch (e: Exception) {
                return UnknownError()
            }

            // A missing body or a JSON null maps to an unknown error.
            if (error == null) return UnknownError()

            // Status 401 and 403 win over the body's errorCode. Any other status is mapped by
            // errorCode, and unlisted codes give an unknown error.
            return when (throwable.code()) {
                401 -> ValidationException(error.errorMessage)
                403 -> ConfigurationException(error.errorMessage)
                else -> when (error.errorCode) {
                    "E0001" -> AppError(2131951771, 0, 2, error.errorMessage)
                    "E0002" -> AppError(2131951771, 0, 2, error.errorMessage)
                    "E1001" -> AppError(2131951771, 0, 2, error.errorMessage)
                    "E1002" -> AppError(2131951771, 0, 2, error.errorMessage)
                    "E2001" -> AppError(2131951771, 0, 2, error.errorMessage)
                    "E2002" -> AppError(2131951771, 0, 2, error.errorMessage)
                    "E2003" -> AppError(2131951771, 0, 2, error.errorMessage)
                    "E2007" -> AppError(2131951771, 0, 2, error.errorMessage)
                    "E2008" -> AppError(2131951771, 0, 2, error.errorMessage)
                    "E2009" -> AuthorizationException(error.errorMessage)
                    else -> UnknownError()
                }
            }
        } else {
            // Every throwable that is not an HTTP error, such as a network IOException, maps to an
            // unknown error.
            return UnknownError()
        }
    }
}
