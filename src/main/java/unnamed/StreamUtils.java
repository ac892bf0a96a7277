/*
 * Copies everything from input to output in chunks of up to bufferSize bytes, then flushes;
 * neither stream is closed here.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {

    public static void copy(InputStream input, OutputStream output, int bufferSize) throws IOException {
        final byte[] buffer = new byte[bufferSize];
        int count;
        // read returns -1 only at end of stream; bufferSize must be positive for reads to make
        // progress.
        while ((count = input.read(buffer)) != -1) {
            output.write(buffer, 0, count);
        }
        output.flush();
    }
}
