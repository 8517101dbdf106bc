/*
 * Compile-time constants for two HTTP statuses, 401 and 403, and ten error code strings. Because
 * they are const values, they are inlined wherever they are used.
 */
package jp.co.tormedor.polaapp.models

object ErrorConstants {

  const val HTTP_STATUS_CODE_401 = 401
  const val HTTP_STATUS_CODE_403 = 403

  const val ERROR_CODE_E0001 = "E0001"
  const val ERROR_CODE_E0002 = "E0002"
  const val ERROR_CODE_E1001 = "E1001"
  const val ERROR_CODE_E1002 = "E1002"
  const val ERROR_CODE_E2001 = "E2001"
  const val ERROR_CODE_E2002 = "E2002"
  const val ERROR_CODE_E2003 = "E2003"
  const val ERROR_CODE_E2007 = "E2007"
  const val ERROR_CODE_E2008 = "E2008"
  const val ERROR_CODE_E2009 = "E2009"
}
