package okhttp3

/**
 * Holds a shared [j_2] instance.
 */
interface b_2 {
  companion object {
    /**
     * Created once with argument 0; every access returns this object.
     */
    @JvmField
    val a: j_2 = j_2(0)
  }
}
