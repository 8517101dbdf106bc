package app.repository;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;
import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * The login state, in encrypted preferences: idToken, tokenExpire, polaId, the PIN code and the
 * member's name.
 * Java, so that callers reach each value both as a property and through its getter.
 */
public class EncryptedConfigRepository {

    private static final String PIN_CODE = "pinCode";
    private static final String MEMBER_NAME = "memberName";

    private final SharedPreferences preferences;

    public EncryptedConfigRepository(Context context) {
        try {
            MasterKey key = new MasterKey.Builder(context)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build();
            preferences = EncryptedSharedPreferences.create(context, "encrypted_config", key,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public String getIdToken() {
        return preferences.getString("idToken", "");
    }

    public String getPolaId() {
        return preferences.getString("polaId", "");
    }

    /** The member's name for the member card, from their user info. */
    public String memberName() {
        return preferences.getString(MEMBER_NAME, "");
    }

    public void setMemberName(String memberName) {
        preferences.edit().putString(MEMBER_NAME, memberName).apply();
    }

    public String getPinCode() {
        return preferences.getString(PIN_CODE, "");
    }

    public void setPinCode(String pinCode) {
        preferences.edit().putString(PIN_CODE, pinCode).apply();
    }
}
