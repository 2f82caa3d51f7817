/*
 * On first use, id() creates the file through writeInstallationFile; after that it always answers
 * by reading the file back. The UUID string from the first call is what every later call returns.
 */
package is.dorrezo.zidane.android.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A random id made once per installation and kept in the app's files, so every later call, also
 * after a restart, returns the same id. It goes away when the app is uninstalled or its data is
 * cleared.
 */
public class Installation {

    private static final String INSTALLATION = "INSTALLATION";

    /**
     * Synchronized on the class, so two threads cannot both find no file and each write a
     * different UUID. Any IOException is rethrown as an unchecked RuntimeException.
     */
    public static synchronized String id(Context context) {
        File installation = new File(context.getFilesDir(), INSTALLATION);
        try {
            if (!installation.exists()) {
                writeInstallationFile(installation);
            }
            return readInstallationFile(installation);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static String readInstallationFile(File installation) throws IOException {
        try (RandomAccessFile f = new RandomAccessFile(installation, "r")) {
            // Reads the whole file into one array; the int cast holds because the file contains
            // only a 36-character UUID string.
            byte[] bytes = new byte[(int) f.length()];
            f.readFully(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static void writeInstallationFile(File installation) throws IOException {
        try (FileOutputStream out = new FileOutputStream(installation)) {
            // A UUID's text form is ASCII, so UTF-8 encoding writes exactly its 36 characters as
            // 36 bytes.
            out.write(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8));
        }
    }
}
