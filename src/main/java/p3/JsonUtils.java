package p3;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

import q3.JsonParseException;

/** Reading values of animation JSON. */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** A number, or the first number of an array (the rest of the array is skipped). */
    public static float readFloat(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.peek();
        if (token == JsonReader.Token.NUMBER) {
            return (float) reader.nextDouble();
        }
        if (token == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            float value = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            return value;
        }
        throw new JsonParseException("Unknown value for token of type " + token);
    }
}
