/*
 * Wraps a response body source so that each chunk read is also appended to a cache sink. Reaching
 * end of stream closes that sink, while a read failure or an early close aborts the cache request.
 * The cacheRequestClosed flag lets read and close settle the cache request at most once.
 */
package app.net.cache;

import com.cs.bd.jaltanor.components.retrofit.cache.CustomCacheInterceptor;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.cache.CacheRequest;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

/**
 * Passes the response body through while copying every read byte into the cache sink.
 */
public class CacheWritingSource implements Source {

    public boolean cacheRequestClosed;
    public final BufferedSource source;
    public final BufferedSink sink;

    public CacheWritingSource(CustomCacheInterceptor cacheWritingResponse, BufferedSource source, final CacheRequest editor, BufferedSink sink) {
        this.source = source;
        this.editor = editor;
        this.sink = sink;
    }

    public final CacheRequest editor;


    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead;
        try {
            // A failed read aborts the cache request so a partial body is not kept, then rethrows.
            bytesRead = source.read(sink, byteCount);
        } catch (IOException e) {
            if (!cacheRequestClosed) {
                cacheRequestClosed = true;
                editor.abort();
            }
            throw e;
        }

        if (bytesRead == -1) {
            if (!cacheRequestClosed) {
                cacheRequestClosed = true;
                this.sink.close();
            }
            return -1;
        }

        // The new bytes sit at the tail of the caller's buffer: if it held 100 bytes and 20 were
        // read, size is 120 and copying starts at offset 100 for 20 bytes.
        sink.copyTo(this.sink.buffer(), sink.size() - bytesRead, bytesRead);
        // Pushes completed segments on to the cache so its buffer does not hold the whole body.
        this.sink.emitCompleteSegments();
        return bytesRead;
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }

    @Override
    public void close() throws IOException {
        if (!cacheRequestClosed) {
            boolean discarded = false;
            try {
                // Closing before end of stream gives CustomCacheInterceptor.discard up to 100 ms;
                // an IOException there counts as not discarded, which leads to abort.
                discarded = CustomCacheInterceptor.discard(this, 100, TimeUnit.MILLISECONDS);
            } catch (IOException e) {
            }
            if (!discarded) {
                cacheRequestClosed = true;
                editor.abort();
            }
        }
        source.close();
    }

}
