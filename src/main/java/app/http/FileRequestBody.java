package app.http;

import java.io.File;
import java.io.IOException;

import http.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/** Request body that sends a file's bytes; kind 0 is the only kind the callers create. */
public final class FileRequestBody extends RequestBody {
    public final okhttp3.MediaType type;
    public final File file;
    public final int kind;

    public FileRequestBody(MediaType type, File file, int kind) {
        this(type == null ? null : type.delegate, file, kind);
    }

    public FileRequestBody(ContentType type, File file, int kind) {
        this(type == null ? null : type.delegate, file, kind);
    }

    private FileRequestBody(okhttp3.MediaType type, File file, int kind) {
        this.type = type;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public okhttp3.MediaType contentType() {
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
