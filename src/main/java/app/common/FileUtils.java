package app.common;

import android.webkit.MimeTypeMap;

/** File helpers for opening downloaded files. */
public class FileUtils {

    /** MIME type from the file's extension (e.g. "application/pdf"), or any type when unknown. */
    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        String type = extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        return type != null ? type : "*/*";
    }
}
