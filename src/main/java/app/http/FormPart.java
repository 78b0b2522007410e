package app.http;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** One part of a multipart form upload: a named form field carrying a file body. */
public final class FormPart {
    public final MultipartBody.Part part;

    public FormPart(MultipartBody.Part part) {
        this.part = part;
    }

    /** A form-data part named name, sent under the file name filename. */
    public static FormPart create(String name, String filename, RequestBody body) {
        return new FormPart(MultipartBody.Part.createFormData(name, filename, body));
    }
}
