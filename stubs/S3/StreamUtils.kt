// The stream helper (stubs/app/support/StreamUtils.kt) under the obfuscated package that TreasureDataClient names.
package S3

typealias StreamUtils = app.support.StreamUtils
