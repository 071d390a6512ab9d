/*
 * Decides whether a file or byte buffer holds an unencrypted SQLite database by comparing its
 * first 15 bytes with the text "SQLite format 3". isPlaintextFile reads those bytes from disk and
 * passes them to isPlaintextHeader, which callers can also use on a buffer they read themselves.
 */
package com.cyreren.app.data;

import kotlin.io.CloseableKt;

import kotlin.text.Charsets;

import java.io.File;
import java.io.FileInputStream;

public final class SqlitePlaintext {
    public static final SqlitePlaintext INSTANCE = new SqlitePlaintext();
    public static final int $stable = 0;
    private static final String HEADER = "SQLite format 3";

    private SqlitePlaintext() {
    }

    // Reports whether the file starts with the unencrypted SQLite header.
    public final boolean isPlaintextFile(File file) {
        try {
            // Missing files, directories and files shorter than 15 bytes return false without
            // opening a stream.
            if (file.isFile() && file.length() >= 15) {
                byte[] buffer = new byte[15];
                FileInputStream stream = new FileInputStream(file);
                int read;
                try {
                    read = stream.read(buffer);
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(stream, e);
                    }
                }
                // One read call may return fewer than 15 bytes. Such a short read counts as not
                // plaintext and is not retried.
                if (read < 15) {
                    CloseableKt.closeFinally(stream, null);
                    return false;
                }
                CloseableKt.closeFinally(stream, null);
                return isPlaintextHeader(buffer);
            }
            return false;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final boolean isPlaintextHeader(byte[] header) {
        if (header.length < 15) {
            return false;
        }
        // Only the first 15 bytes are decoded, so a longer buffer matches as long as it starts
        // with the header text.
        String headerText = new String(header, 0, 15, Charsets.UTF_8);
        return headerText.equals(HEADER);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
