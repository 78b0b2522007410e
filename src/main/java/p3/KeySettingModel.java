package p3;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Parses one value of animation JSON, scaled by scale. */
public interface KeySettingModel {
    Object parse(JsonReader reader, float scale) throws IOException;
}
