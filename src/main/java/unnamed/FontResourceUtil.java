/*
 * Turns font data into read-only memory-mapped ByteBuffers. A raw resource is copied into a newly
 * created temporary file in the cache directory, that file is mapped, and then it is deleted. A
 * content URI is opened as a file descriptor and mapped directly. An array of font infos becomes a
 * map from URI to buffer in which each distinct URI is mapped once. Failures on these paths come
 * back as null or false rather than as exceptions.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import androidx.core.provider.FontsContractCompat;

public class FontResourceUtil {
    /**
     * Returns null when no temp file can be created or the copy fails; the buffer is mapped before
     * the finally deletes the temp file, which happens on every path once the file exists.
     */
    public static ByteBuffer loadFontBuffer(Context context, Resources res, int id) {
        File tmpFile = createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!copyRawResourceToFile(tmpFile, res, id)) {
                return null;
            }
            return mapFileToBuffer(tmpFile);
        } finally {
            tmpFile.delete();
        }
    }

    public static boolean copyRawResourceToFile(File tmpFile, Resources res, int id) {
        InputStream is = null;
        try {
            is = res.openRawResource(id);
            return writeStreamToFile(tmpFile, is);
        } finally {
            // closeQuietly accepts the null left in is when openRawResource throws before
            // assigning it.
            closeQuietly(is);
        }
    }

    public static boolean writeStreamToFile(File file, InputStream is) {
        // Disk writes are allowed on this thread for the copy; the finally restores the previous
        // policy whether the copy succeeds or fails.
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();

        FileOutputStream os = null;
        try {
            // false opens the file for overwriting, so any older contents are truncated.
            os = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];

            int readLen;
            // Copies up to 1024 bytes per pass until read returns -1 at end of stream.
            while ((readLen = is.read(buffer)) != -1) {
                os.write(buffer, 0, readLen);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(os);
            StrictMode.setThreadPolicy(old);
        }
    }

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }

    /**
     * Creates a new empty file in the cache dir, or returns null if none could be created.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Names take the form .font<pid>-<tid>-<i>, so callers in different threads or processes
        // try different names.
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        // Try up to 100 suffixes until a file can be newly created.
        for (int i = 0; i < 100; ++i) {
            File file = new File(cacheDir, prefix + i);
            try {
                boolean success = file.createNewFile();
                if (success) {
                    return file;
                }
            } catch (IOException e) {
                // ignore exception, continue
            }
        }
        return null;
    }

    /**
     * Maps the contents of a URI into a read-only ByteBuffer.
     *
     * @param cs  optional cancellation signal to abort the operation
     * @param uri the input URI
     * @return the buffer containing the contents of the resource, or null on failure
     * @see java.nio.ByteBuffer
     */
    public static ByteBuffer mapUriToBuffer(final Context context,
                                            CancellationSignal cs,
                                            final Uri uri) {
        final ContentResolver resolver = context.getContentResolver();
        // try-with-resources closes the descriptor and the inner stream on every return; a null
        // descriptor makes the method return null.
        try (ParcelFileDescriptor fd = resolver.openFileDescriptor(uri, "r", cs)) {
            if (fd == null) {
                return null;
            }
            try (FileInputStream fis = new FileInputStream(fd.getFileDescriptor())) {
                FileChannel channel = fis.getChannel();
                final long size = channel.size();
                // Maps the whole file from offset 0 to its current size, and the mapping stays
                // usable after the stream and channel close.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static ByteBuffer mapFileToBuffer(File file) {
        try (FileInputStream fis = new FileInputStream(file)) {
            FileChannel channel = fis.getChannel();
            long size = channel.size();
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Maps the URI of every font with result code 0 into a ByteBuffer, keyed by URI.
     */
    public static Map<Uri, ByteBuffer> loadFontBuffersByUri(final Context context,
                                                            final FontsContractCompat.FontInfo[] fonts,
                                                            CancellationSignal cs) {
        final Map<Uri, ByteBuffer> out = new HashMap<>();
        for (final FontsContractCompat.FontInfo font : fonts) {
            // Fonts with a nonzero result code are skipped, so their URIs do not appear in the
            // map.
            if (font.getResultCode() != 0) {
                continue;
            }
            final Uri uri = font.getUri();
            // A URI listed twice is mapped only once; a failed mapping stores null under its URI,
            // and containsKey still finds that entry, so the mapping is not retried.
            if (!out.containsKey(uri)) {
                final ByteBuffer buffer = mapUriToBuffer(context, cs, uri);
                out.put(uri, buffer);
            }
        }
        // Callers get a read-only view and cannot add or remove entries.
        return Collections.unmodifiableMap(out);
    }
}
