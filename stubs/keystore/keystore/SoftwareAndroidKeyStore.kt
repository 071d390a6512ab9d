package keystore

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.InvalidAlgorithmParameterException
import java.security.Key
import java.security.KeyStoreException
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Device stand-in for the Android keystore, which the JVM test host (Robolectric) lacks: a software
 * provider named "AndroidKeyStore" whose keys live in a map in memory, with AES keys made by SunJCE.
 * Tests and runs call [install] before first use; the app never does.
 */
class SoftwareAndroidKeyStore : Provider(NAME, "1.0", "Software stand-in for the Android keystore") {

    init {
        putService(SpiService(this, "KeyStore", NAME))
        putService(SpiService(this, "KeyGenerator", "AES"))
    }

    private class SpiService(p: Provider, type: String, algorithm: String) :
        Service(p, type, algorithm, SoftwareAndroidKeyStore::class.java.name, null, null) {
        override fun newInstance(param: Any?): Any = if (type == "KeyStore") Store() else AesGenerator()
    }

    private class Store : KeyStoreSpi() {
        /**
         * Returns the SunJCE key object itself, whose getEncoded gives the raw bytes; secret keys
         * from the Android keystore return null there.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * Reports the time of this call rather than when the key was stored, which the Android
         * keystore returns.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (alias in keys) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            keys[alias] = key
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
            throw KeyStoreException("encoded keys are not supported")
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) =
            throw KeyStoreException("certificates are not supported")
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys)
        override fun engineContainsAlias(alias: String) = alias in keys
        override fun engineSize() = keys.size
        override fun engineIsKeyEntry(alias: String) = alias in keys
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    /** Takes alias and size from a [KeyGenParameterSpec] and keeps the generated key under the alias. */
    private class AesGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null

        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("a KeyGenParameterSpec is needed")
        override fun engineInit(keysize: Int, random: SecureRandom?) = engineInit(random)
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            spec = params as? KeyGenParameterSpec ?: throw InvalidAlgorithmParameterException("a KeyGenParameterSpec is needed")
        }

        override fun engineGenerateKey(): SecretKey {
            val s = spec ?: throw IllegalStateException("not initialised")
            // Only the spec's size and alias are used, and purposes, modes and auth rules are
            // ignored; an unset size (-1) makes SunJCE throw, where Android picks a default.
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(s.keySize) }.generateKey()
            keys[s.keystoreAlias] = key
            return key
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        private val keys: MutableMap<String, Key> = ConcurrentHashMap()

        /** Puts this provider in place of any earlier one of that name (e.g. from another test sandbox). */
        fun install() {
            Security.removeProvider(NAME)
            Security.addProvider(SoftwareAndroidKeyStore())
        }
    }
}
