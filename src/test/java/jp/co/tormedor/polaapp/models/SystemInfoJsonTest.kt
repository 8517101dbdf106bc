/*
 * Tests of the Moshi adapter that ModelsJsonAdapterFactory gives for SystemInfo. Hyphenated keys
 * are read into its three fields, unknown keys are ignored, and a missing maintenance-info becomes
 * null. Every missing or null required key is named in one JsonDataException by property and JSON
 * name. What it writes reads back as an equal value.
 */
package jp.co.tormedor.polaapp.models

import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class SystemInfoJsonTest {

    private val adapter = ModelsJsonAdapterFactory.moshi.adapter(SystemInfo::class.java)

    @Test
    fun readsTheSystemInfoResponse() {
        // The key "extra" is not a SystemInfo field and must be skipped without error.
        val info = adapter.fromJson(
            """{"system-version-android":70,"user-policy-version":3,"extra":true,
               "maintenance-info":{"title":"Maintenance","body":"Back at 6:00"}}"""
        )!!
        assertEquals(SystemInfo(70, 3, MaintenanceInfo("Maintenance", "Back at 6:00")), info)
        assertNull(adapter.fromJson("""{"system-version-android":1,"user-policy-version":1}""")!!.maintenanceInfo)
    }

    @Test
    fun namesEveryMissingOrNullRequiredKey() {
        val error = assertThrows(JsonDataException::class.java) {
            // Here system-version-android is null and user-policy-version is missing; the message
            // must name both.
            adapter.fromJson("""{"system-version-android":null}""")
        }
        assertTrue(error.message, error.message!!.contains("version (JSON name system-version-android)"))
        assertTrue(error.message, error.message!!.contains("userPolicyVersion (JSON name user-policy-version)"))
    }

    @Test
    fun writesWhatItReads() {
        // A null maintenanceInfo must come back null after toJson and fromJson.
        val info = SystemInfo(68, 2, null)
        assertEquals(info, adapter.fromJson(adapter.toJson(info)))
    }
}
