package json;

import com.google.gson.internal.d_2;

/** Parses one kind of document from a JSON reader. */
public interface JsonParser {
    JsonResult parse(d_2 reader) throws Exception;
}
