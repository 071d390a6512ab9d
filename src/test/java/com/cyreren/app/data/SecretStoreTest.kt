/*
 * Tests SecretStore with the software keystore installed. Values written through one instance are
 * read back by new instances built on the same context, so they must be persisted rather than held
 * in the object. The first test also scans every shared-preferences file for the token in plain
 * text. It then checks that clearSession empties the session and email but keeps the OpenAI key
 * and the database passphrase. The second test releases four threads at once and requires each of
 * them to receive the passphrase that ends up stored.
 */
package com.cyreren.app.data

import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import keystore.SoftwareAndroidKeyStore
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SecretStoreTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun installKeystore() = SoftwareAndroidKeyStore.install()

    @Test
    fun secretsReadBackThroughANewInstanceAndClearSessionKeepsTheKeys() {
        val store = SecretStore(context, null)
        // The padded email is expected to come back trimmed from a new instance.
        store.setSession(" me@example.com ", "token-1")
        store.openAiKey = "key-1"
        val passphrase = store.dbPassphrase()

        val again = SecretStore(context, null)
        assertEquals("me@example.com", again.accountEmail)
        assertEquals("token-1", again.sessionToken)
        assertArrayEquals(passphrase, again.dbPassphrase())
        val stored = File(context.dataDir, "shared_prefs").walk().filter { it.isFile }.map { it.readText() }.toList()
        // The non-empty check shows that something was written to preferences; the second part
        // shows that the token never appears there as written.
        assertTrue(stored.isNotEmpty() && stored.none { "token-1" in it })

        again.clearSession()
        val afterSignOut = SecretStore(context, null)
        assertEquals("", afterSignOut.sessionToken)
        assertEquals("", afterSignOut.accountEmail)
        assertEquals("key-1", afterSignOut.openAiKey)
        assertArrayEquals(passphrase, afterSignOut.dbPassphrase())
    }

    @Test
    fun callersAtOnceBeforeAnyPassphraseGetTheOneThatIsStored() {
        val store = SecretStore(context, null)
        val start = CountDownLatch(1)
        val pool = Executors.newFixedThreadPool(4)
        // Every task blocks on the latch, so all four call dbPassphrase together once countDown
        // runs.
        val calls = (1..4).map { pool.submit<ByteArray> { start.await(); store.dbPassphrase() } }
        start.countDown()
        val passphrases = calls.map { it.get() }
        pool.shutdown()
        // A new instance reads what was stored. Each thread must hold that exact value, so no
        // caller keeps a passphrase that a concurrent caller replaced.
        val stored = SecretStore(context, null).dbPassphrase()
        passphrases.forEach { assertArrayEquals(stored, it) }
    }
}
