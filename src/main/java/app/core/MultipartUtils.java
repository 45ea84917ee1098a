package app.core;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Plain-text parts of the multipart uploads (media upload of the Garuda forms): each form field
 * travels as its own text/plain part beside the file part.
 */
public class MultipartUtils {

    private static final MediaType TEXT = MediaType.parse("text/plain");

    private MultipartUtils() {
    }

    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(TEXT, value == null ? "" : value);
    }

    /** Same as toRequestBody; the NGS complaint upload names it this way. */
    public static RequestBody textBody(String value) {
        return toRequestBody(value);
    }
}
