/*
 * Writes an id token and a PIN code through one EncryptedConfigRepository, then reads both back
 * through a second one on the same context, so the values must come from storage rather than
 * memory. Finally it reads encrypted_config.xml under shared_prefs as text and checks that neither
 * plain value appears in it.
 */
package app.repository

import keystore.AndroidKeyStoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class EncryptedConfigRepositoryTest {

    @Test
    fun keepsTheLoginStateEncrypted() {
        // Installed before any EncryptedConfigRepository is built in this test.
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        EncryptedConfigRepository(context).apply {
            preferences.edit().putString("idToken", "token-of-member").commit()
            setPinCode("4321")
        }
        val again = EncryptedConfigRepository(context)
        assertEquals("token-of-member", again.idToken)
        assertEquals("4321", again.pinCode)
        val file = File(context.applicationInfo.dataDir, "shared_prefs/encrypted_config.xml").readText()
        // The plain PIN and token must both be absent from the file text, while the second
        // repository still returns them.
        assertFalse(file.contains("4321") || file.contains("token-of-member"))
    }
}
