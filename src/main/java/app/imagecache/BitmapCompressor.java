/*
 * Downscales and re-encodes an image file. decodeScaled reads the image bounds first, picks a
 * power-of-two sample size, decodes the image, then rotates it by its EXIF orientation. compressTo
 * writes that bitmap to the given path in the requested format and quality, creating parent
 * directories first.
 */
package app.imagecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class BitmapCompressor {
    /**
     * Doubles the sample size while both half-dimensions, divided by it, still reach the requested
     * size. For a 4000x3000 image with a 612x816 request, the halves are 2000 and 1500: at 1,
     * 1500>=816 and 2000>=612 hold, so it becomes 2; then 750<816 stops it, giving 2, which
     * decodes at 2000x1500.
     */
    private static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height     = options.outHeight;
        final int width      = options.outWidth;
        int       inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    static File compressTo(File image, int maxWidth, int maxHeight, Bitmap.CompressFormat format, int quality, String path) throws IOException {
        File           dest = new File(path);
        File           dir  = dest.getParentFile();
        FileOutputStream out = null;

        // Creates any missing parent directories, so the stream can open a file under them.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        Bitmap scaled = decodeScaled(image, maxWidth, maxHeight);
        try {
            out = new FileOutputStream(path);
            scaled.compress(format, quality, out);
        } finally {
            // The stream is flushed and closed in finally, so it is released even when compress
            // throws.
            if (out != null) {
                out.flush();
                out.close();
            }
        }

        return new File(path);
    }

    static Bitmap decodeScaled(File image, int maxWidth, int maxHeight) throws IOException {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // In bounds-only mode only outWidth and outHeight are filled, and no pixel memory is
        // allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.getAbsolutePath(), options);

        options.inSampleSize = calculateSampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(image.getAbsolutePath(), options);
        // decodeFile returns null for unreadable or unsupported files; this turns that into an
        // IOException.
        if (bitmap == null) {
            throw new IOException("Could not decode image: " + image.getAbsolutePath());
        }
        ExifInterface exif = new ExifInterface(image.getAbsolutePath());
        // A missing tag yields 0, which matches none of the branches, so the matrix stays
        // identity.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

        Matrix m = new Matrix();

        if ((orientation == ExifInterface.ORIENTATION_ROTATE_180)) {
            m.postRotate(180);
        } else if ((orientation == ExifInterface.ORIENTATION_ROTATE_90)) {
            m.postRotate(90);
        }

        else if ((orientation == ExifInterface.ORIENTATION_ROTATE_270)) {
            m.postRotate(270);
        }
        // Applies the rotation with filtering; for 90 and 270 degrees the result's width and
        // height swap.
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        return bmp;
    }
}
