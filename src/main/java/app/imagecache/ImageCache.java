/*
 * Stores images under an "images" subdirectory of the app cache, each downscaled toward 612x816
 * and written as JPEG at quality 80 through BitmapCompressor. store keeps the source file's name
 * and storeAs takes a chosen name; a file already at that path is overwritten.
 */
package app.imagecache;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

public class ImageCache {
    private int           maxWidth;
    private int           maxHeight;
    private Bitmap.CompressFormat format;
    private int           quality;
    private String        cacheDir;

    public ImageCache(Context context) {
        maxWidth  = 612;
        maxHeight = 816;
        format    = Bitmap.CompressFormat.JPEG;
        quality   = 80;
        cacheDir  = context.getCacheDir().getPath() + File.separator + "images";
    }

    public File store(File imageFile) throws IOException {
        return storeAs(imageFile, imageFile.getName());
    }

    public File storeAs(File imageFile, String name) throws IOException {
        return BitmapCompressor.compressTo(imageFile, maxWidth, maxHeight, format, quality, cacheDir + File.separator + name);
    }
}
