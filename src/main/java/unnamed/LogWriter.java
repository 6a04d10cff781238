/*
 * A Writer that sends text to the Android debug log under a fixed tag, one log entry per line.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {

    public final String tag;
    public StringBuilder buffer = new StringBuilder(128);


    public LogWriter(String tag) {
        this.tag = tag;
    }

    /**
     * An empty buffer logs nothing, so consecutive newlines produce no blank entries.
     */
    public final void flushLine() {
        if (buffer.length() > 0) {
            Log.d(tag, buffer.toString());
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public void close() {
        flushLine();
    }

    @Override
    public void flush() {
        // Flushing or closing logs any partial line that has no trailing newline.
        flushLine();
    }

    @Override
    public void write(char[] cbuf, int off, int len) {
        for (int i = 0; i < len; i++) {
            char c = cbuf[off + i];
            if (c == '\n') {
                flushLine();
            } else {
                // Append non-newline characters to the buffer
                buffer.append(c);
            }
        }
    }

}
