/*
 * Stores API keys, an account email and session token, and a database passphrase as encrypted
 * entries in one preferences file. The key is an AES-256-GCM master key kept in the Android
 * keystore. Callers get one process-wide instance from get, which builds it once from the
 * application context. The constructor checks the key spec and creates the keystore key before
 * opening the preferences, so the accessors always work on an opened store. Every write uses
 * commit, so it has finished when the method returns, and the string getters return an empty
 * string for absent entries.
 */
package com.cyreren.app.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.text.StringsKt;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme;
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme;
import androidx.security.crypto.MasterKeys;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.KeyGenerator;

/**
 * Keeps the API keys, the login session and the database passphrase in
 * encrypted shared preferences protected by an Android keystore master key.
 */
public final class SecretStore {
    /**
     * These are preference key names. Renaming one leaves any value stored under the old name
     * unreachable.
     */
    private static final String KEY_OPENAI = "openai_api_key";
    private static final String KEY_PLACES = "places_api_key";
    private static final String KEY_EMAIL = "account_email";
    private static final String KEY_SESSION = "session_token";
    private static final String KEY_DB = "db_passphrase";
    /**
     * Changing this file name makes the store start empty.
     */
    private static final String FILE_NAME = "aitodiary_secrets";
    public static final int $stable = 8;
    private final SharedPreferences prefs;
    private static volatile SecretStore instance;
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SecretStore get(Context context) {
            // This is double-checked locking on the volatile field, so the lock is taken only
            // until the first instance exists. The store is built from the application context,
            // not from the caller's context.
            SecretStore existing = SecretStore.instance;
            if (existing == null) {
                synchronized (this) {
                    existing = SecretStore.instance;
                    if (existing == null) {
                        existing = new SecretStore(context.getApplicationContext(), null);
                        SecretStore.instance = existing;
                    }
                }
            }
            return existing;
        }
    }
    private static final int PASSPHRASE_BYTES = 32;

    /** Kotlin callers reach the singleton here: the nested class hides the Companion field from them. */
    public static SecretStore get(Context context) {
        return Companion.get(context);
    }

    public SecretStore(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    // Validates the master key spec, creates the keystore key if it is missing and opens the encrypted preferences.
    private SecretStore(Context context) {
        try {
            // A spec is rejected unless it is a 256-bit GCM key with NoPadding, for both encrypt
            // and decrypt (mask 3, as the message names), and without per-operation
            // authentication. A rejected spec throws IllegalArgumentException before the keystore
            // is touched.
            KeyGenParameterSpec masterKeySpec = MasterKeys.AES256_GCM_SPEC;
            if (masterKeySpec.getKeySize() != 256) {
                throw new IllegalArgumentException("invalid key size, want 256 bits got " + masterKeySpec.getKeySize() + " bits");
            }
            if (!Arrays.equals(masterKeySpec.getBlockModes(), new String[]{"GCM"})) {
                throw new IllegalArgumentException("invalid block mode, want GCM got " + Arrays.toString(masterKeySpec.getBlockModes()));
            }
            if (masterKeySpec.getPurposes() != 3) {
                throw new IllegalArgumentException("invalid purposes mode, want PURPOSE_ENCRYPT | PURPOSE_DECRYPT got " + masterKeySpec.getPurposes());
            }
            if (!Arrays.equals(masterKeySpec.getEncryptionPaddings(), new String[]{"NoPadding"})) {
                throw new IllegalArgumentException("invalid padding mode, want NoPadding got " + Arrays.toString(masterKeySpec.getEncryptionPaddings()));
            }
            if (masterKeySpec.isUserAuthenticationRequired() && masterKeySpec.getUserAuthenticationValidityDurationSeconds() < 1) {
                throw new IllegalArgumentException("per-operation authentication is not supported (UserAuthenticationValidityDurationSeconds must be >0)");
            }
            String masterKeyAlias = masterKeySpec.getKeystoreAlias();
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The keystore must be loaded before it can be queried. The key is generated only when
            // its alias is absent, so values encrypted in earlier runs stay readable.
            keyStore.load(null);
            if (!keyStore.containsAlias(masterKeyAlias)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                keyGenerator.init(masterKeySpec);
                keyGenerator.generateKey();
            }
            Context appContext = context.getApplicationContext();
            PrefKeyEncryptionScheme keyEncryptionScheme = PrefKeyEncryptionScheme.AES256_SIV;
            PrefValueEncryptionScheme valueEncryptionScheme = PrefValueEncryptionScheme.AES256_GCM;
            // Preference names are encrypted deterministically with AES256_SIV, so a given name
            // always maps to the same stored entry. Values use AES256_GCM.
            this.prefs = EncryptedSharedPreferences.create(FILE_NAME, masterKeyAlias, appContext, keyEncryptionScheme, valueEncryptionScheme);
        } catch (Throwable e) {
            // Keystore and crypto exceptions pass through sneakyThrow unwrapped, so a failed
            // construction reaches the caller of get as the original exception.
            throw sneakyThrow(e);
        }
    }

    public final String getSessionToken() {
        String string = this.prefs.getString(KEY_SESSION, "");
        // The default is already "", so this check only covers the platform's nullable return
        // type.
        return string == null ? "" : string;
    }

    public final String getAccountEmail() {
        String string = this.prefs.getString(KEY_EMAIL, "");
        return string == null ? "" : string;
    }

    public final void setSession(String email, String token) {
        // Both values are trimmed and saved in one commit, so email and token are written
        // together. Passing "  a@b  " stores "a@b".
        this.prefs.edit().putString(KEY_EMAIL, StringsKt.trim(email).toString()).putString(KEY_SESSION, StringsKt.trim(token).toString()).commit();
    }

    public final void clearSession() {
        // Both session entries are removed in one commit. The API keys and the passphrase stay.
        this.prefs.edit().remove(KEY_EMAIL).remove(KEY_SESSION).commit();
    }

    public final String getOpenAiKey() {
        String string = this.prefs.getString(KEY_OPENAI, "");
        return string == null ? "" : string;
    }

    public final String getPlacesKey() {
        String string = this.prefs.getString(KEY_PLACES, "");
        return string == null ? "" : string;
    }

    public final void setOpenAiKey(String value) {
        // A blank input is stored as "" rather than removing the entry, so getOpenAiKey then
        // returns "", the same as for a missing key. setPlacesKey behaves the same way.
        this.prefs.edit().putString(KEY_OPENAI, StringsKt.trim(value).toString()).commit();
    }

    public final void setPlacesKey(String value) {
        this.prefs.edit().putString(KEY_PLACES, StringsKt.trim(value).toString()).commit();
    }

    public final void clearApiKeys() {
        this.prefs.edit().remove(KEY_OPENAI).remove(KEY_PLACES).commit();
    }

    // Returns the stored database passphrase, generating and saving a random one on first use.
    public final synchronized byte[] dbPassphrase() {
        // The method is synchronized so that two first-time callers cannot each generate and save
        // different passphrases. The first call stores 32 SecureRandom bytes as unwrapped Base64,
        // which is 44 characters.
        String stored = this.prefs.getString(KEY_DB, null);
        if (stored != null) {
            // Later calls decode the saved string and return the same 32 bytes each time.
            return Base64.decode(stored, Base64.NO_WRAP);
        }
        byte[] passphrase = new byte[PASSPHRASE_BYTES];
        new SecureRandom().nextBytes(passphrase);
        this.prefs.edit().putString(KEY_DB, Base64.encodeToString(passphrase, Base64.NO_WRAP)).commit();
        return passphrase;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is not checked at run time, so the original exception object is thrown. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
