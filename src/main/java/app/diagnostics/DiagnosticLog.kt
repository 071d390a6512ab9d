package app.diagnostics

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The decision log: one line per event, `yyyy-MM-dd HH:mm:ss TAG message`, kept in the app's
 * files dir (`logs/diary.log`, rotated once to `diary.1.log`) and written on one background
 * thread. Lines logged before [init] are dropped.
 */
object DiagnosticLog {

    /** Where the log files live, and the lock that rotation and readers share. */
    class Store(val dir: File) {
        val lock = Any()
        fun currentFile() = File(dir, "diary.log")
    }

    private const val MAX_BYTES = 512 * 1024L

    val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @Volatile
    var store: Store? = null
        private set

    fun init(context: Context) {
        if (store == null) store = Store(File(context.applicationContext.filesDir, "logs").apply { mkdirs() })
    }

    @JvmStatic
    fun log(tag: String, message: String) {
        val logStore = store ?: return
        val line = "${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())} $tag $message\n"
        executor.execute {
            synchronized(logStore.lock) {
                val current = logStore.currentFile()
                // Past the limit the current file becomes the one rotated file, replacing the older one.
                if (current.length() > MAX_BYTES) current.renameTo(File(logStore.dir, "diary.1.log").apply { delete() })
                current.appendText(line)
            }
        }
    }

    fun clear() {
        val logStore = store ?: return
        executor.execute { synchronized(logStore.lock) { logStore.dir.listFiles()?.forEach { it.delete() } } }
    }

    /** `lat,lon` with a dot and five decimals, e.g. "52.22970,21.01220"; backup import reads it so. */
    fun formatLocation(latitude: Double, longitude: Double): String =
        String.format(Locale.US, "%.5f,%.5f", latitude, longitude)
}
