package okhttp3

/**
 * Holds a shared [SharedInstance].
 */
interface SharedInstanceHolder {
  companion object {
    /**
     * Created once with argument 0; every access returns this object.
     */
    @JvmField
    val shared: SharedInstance = SharedInstance(0)
  }
}
