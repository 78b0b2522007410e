package json;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

/**
 * Gson's JSON reader with the leniency as a plain field (applied on the next peek) and the next
 * token as a 1-based code: 1 BEGIN_ARRAY ... 10 END_DOCUMENT.
 */
public final class JsonReader extends com.google.gson.stream.JsonReader {
    public boolean lenient;

    public JsonReader(Reader in) {
        super(in);
    }

    @Override
    public JsonToken peek() throws IOException {
        setLenient(this.lenient);
        return super.peek();
    }

    public final int peekToken() throws IOException {
        return peek().ordinal() + 1;
    }
}
