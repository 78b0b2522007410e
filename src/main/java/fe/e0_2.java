package fe;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/** Request body that streams a file (kind 0) with the given media type. */
public final class e0_2 extends RequestBody {
    public final MediaType type;
    public final File file;
    public final int kind;

    public e0_2(MediaType type, File file, int kind) {
        this.type = type;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public MediaType contentType() {
        return type;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        try (Source source = Okio.source(file)) {
            sink.writeAll(source);
        }
    }
}
