package http;

import java.util.List;

import okhttp3.FormBody;

/** A form-encoded request body: parallel lists of field names and values. */
public final class HttpBody {
    public final List<String> names;
    public final List<String> values;

    public HttpBody(List<String> names, List<String> values) {
        this.names = names;
        this.values = values;
    }

    /** The body as OkHttp sends it. */
    public final FormBody toFormBody() {
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i < this.names.size(); i++) {
            builder.add(this.names.get(i), this.values.get(i));
        }
        return builder.build();
    }
}
