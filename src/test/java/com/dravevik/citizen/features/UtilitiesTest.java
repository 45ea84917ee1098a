/*
 * Checks standalone helpers one at a time under Robolectric: input validators at their boundaries
 * and the image cache's down-sampling and failure handling. Further cases cover MaxiCode decoding
 * with and without the pure-barcode hint, and an OkHttp gRPC channel's build and shutdown. The
 * rest cover a composite disposable collecting errors, a list pool, a pooled stream that records
 * read failures, and a positive-number precondition. The tests share no state; maxiCodeImage
 * builds the MaxiCode image from scratch for the decoding test.
 */
package com.dravevik.citizen.features;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;
import com.google.zxing.RGBLuminanceSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.common.AppUtils;
import app.disposable.CompositeDisposable;
import app.imagecache.ImageCache;
import app.stream.PoolableInputStream;
import app.validation.InputValidator;
import grpc.okhttp.OkHttpChannelProvider;
import io.grpc.ManagedChannel;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.CompositeException;
import support.pool.FactoryPools;
import util.guard.Preconditions;
import zxing.maxicode.MaxiCodeDecoder;

/** Validators, image cache, MaxiCode, gRPC channel, helpers. */
@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Test
    public void validatorsApplyTheirRules() {
        // Boundaries: a digit breaks the alphabetic-space rule. Empty text is not alphanumeric but
        // is valid address text, while 17 characters exceed the 16 limit. Three equal characters
        // in a row pass the repeat rule; four do not.
        assertTrue(InputValidator.isAlphabeticSpace("Asha Rao"));
        assertFalse(InputValidator.isAlphabeticSpace("Asha R4o"));
        assertFalse(InputValidator.isAlphanumeric(""));
        assertTrue(InputValidator.isAddressTextUpTo16(""));
        assertFalse(InputValidator.isAddressTextUpTo16("12345678901234567"));
        assertTrue(InputValidator.hasNoTripleRepeat("aaa"));
        assertFalse(InputValidator.hasNoTripleRepeat("aaaa"));
        // The literals hold real backslash characters, one in the first and two in the second, one
        // of them at the end.
        assertTrue(InputValidator.isSlashDashCode("AB\\12"));
        assertTrue(InputValidator.isSlashDashCode("A1\\B\\"));
        // The EPIC check accepts three characters, a space and five digits, and rejects three
        // letters followed by seven digits. An email with nothing after the @ is rejected.
        assertTrue(AppUtils.isValidEpicNumber("A12 34567"));
        assertFalse(AppUtils.isValidEpicNumber("ABC1234567"));
        assertTrue(AppUtils.isValidEmail("voter@example.org"));
        assertFalse(AppUtils.isValidEmail("voter@"));
    }

    @Test
    public void imageCacheShrinksAPhotoIntoTheCache() throws IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        // 2448x3264 is reduced by a sample size of 4, since 2448/4 = 612 and 3264/4 = 816 meet the
        // minimums exactly, while 8 would give 306x408, below them.
        Bitmap big = Bitmap.createBitmap(2448, 3264, Bitmap.Config.ARGB_8888);
        big.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            big.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File cached = new ImageCache(RuntimeEnvironment.getApplication()).store(photo);
        // The copy keeps the source's file name under images/ in the app cache directory.
        assertEquals(new File(RuntimeEnvironment.getApplication().getCacheDir(), "images/photo.png"), cached);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cached.getPath(), bounds);
        // sampled down by the largest power of two that keeps both sides at least 612x816
        assertEquals("612x816", bounds.outWidth + "x" + bounds.outHeight);

        // a file that is no image fails as an IOException and leaves the cached copy as it was
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("not an image".getBytes());
        }
        try {
            new ImageCache(RuntimeEnvironment.getApplication()).store(photo);
            fail("stored a file that is no image");
        } catch (IOException expected) {
            assertTrue(cached.length() > 0);
        }
    }

    @Test
    public void maxiCodeIsReadFromAPureImageOnly() throws Exception {
        // Nineteen characters, all letters or spaces, so each one maps into code set A below.
        String message = "VOTE ON POLLING DAY";
        BinaryBitmap image = maxiCodeImage(message);
        // The same image is decoded twice. Without hints it must throw NotFoundException; with
        // PURE_BARCODE set it must return the exact text.
        try {
            new MaxiCodeDecoder().decode(image);
            fail("read without the pure-barcode hint");
        } catch (NotFoundException expected) {
            // only pure images are read
        }
        Result result = new MaxiCodeDecoder().decode(image, Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE));
        assertEquals(BarcodeFormat.MAXICODE, result.getBarcodeFormat());
        assertEquals(message, result.getText());
    }

    /**
     * A mode-4 MaxiCode of the message in code set A, error-corrected as the symbology says and laid
     * out on the 30x33 grid (odd rows shifted by half a module), drawn 10 pixels a module.
     */
    private static BinaryBitmap maxiCodeImage(String message) throws Exception {
        // 94 data codewords: 10 for the primary message, whose first holds the mode, and 84 for
        // the secondary, split below into two interleaved blocks of 42.
        int[] data = new int[94];
        data[0] = 4;
        String setA = "\rABCDEFGHIJKLMNOPQRSTUVWXYZ";
        for (int i = 1; i < data.length; i++) {
            // Positions past the message become 33 and spaces 32. Other characters take their
            // index in setA, so CR is 0 and A to Z are 1 to 26; V gives 22. With 19 characters,
            // data[1..19] hold the message and data[20..93] are 33.
            char c = i - 1 < message.length() ? message.charAt(i - 1) : 0;
            data[i] = c == 0 ? 33 : c == ' ' ? 32 : setA.indexOf(c);
        }
        // 144 codewords: 20 primary (10 data plus 10 error correction) and 124 secondary (two
        // blocks of 42 data plus 20 error correction).
        int[] codewords = new int[144];
        ReedSolomonEncoder rs = new ReedSolomonEncoder(GenericGF.MAXICODE_FIELD_64);
        int[] primary = new int[20];
        System.arraycopy(data, 0, primary, 0, 10);
        // encode fills the last 10 of the 20 entries with error correction for the first 10.
        rs.encode(primary, 10);
        System.arraycopy(primary, 0, codewords, 0, 20);
        // Parity 0 takes data[10], data[12] up to data[92]; parity 1 takes data[11] up to
        // data[93]. Each block's 62 words go back to the even or odd slots from codewords[20] to
        // codewords[143].
        for (int parity = 0; parity < 2; parity++) {
            int[] block = new int[62];
            for (int i = 0; i < 42; i++) {
                block[i] = data[10 + 2 * i + parity];
            }
            rs.encode(block, 20);
            for (int i = 0; i < 62; i++) {
                codewords[20 + 2 * i + parity] = block[i];
            }
        }
        // Reads ZXing's private BITNR table by reflection, the map the decoder's parser uses from
        // grid position to bit index, so the drawing follows the parser's layout.
        Field f = Class.forName("com.google.zxing.maxicode.decoder.BitMatrixParser").getDeclaredField("BITNR");
        f.setAccessible(true);
        int[][] bitnr = (int[][]) f.get(null);
        // 30 modules of 10 pixels plus a 10-pixel margin on each side give 320 wide; 33 rows give
        // 330 plus margins, so 350 high.
        int w = 320, h = 350, left = 10, top = 10;
        int[] pixels = new int[w * h];
        java.util.Arrays.fill(pixels, 0xFFFFFFFF);
        for (int y = 0; y < 33; y++) {
            for (int x = 0; x < 30; x++) {
                int bit = bitnr[y][x];
                // Negative table entries stay white. Bit b lives in codeword b/6, most significant
                // bit first: b = 13 reads bit 4 (value 16) of codewords[2].
                boolean dark = bit >= 0 && ((codewords[bit / 6] >> (5 - bit % 6)) & 1) == 1;
                if (!dark) {
                    continue;
                }
                // Odd rows start 5 pixels further right, the half-module shift of the grid.
                int x0 = left + 10 * x + (y & 1) * 5;
                for (int py = top + 10 * y; py < top + 10 * y + 10; py++) {
                    // Columns stop at left + 300, so the last module of an odd row is cut to 5
                    // pixels wide and stays inside the 300-wide box.
                    for (int px = x0; px < Math.min(x0 + 10, left + 300); px++) {
                        pixels[py * w + px] = 0xFF000000;
                    }
                }
            }
        }
        // two corner marks fix the code's bounding box to 300x330
        pixels[top * w + left] = 0xFF000000;
        // Bottom-right pixel of the box: row top + 329, column left + 299.
        pixels[(top + 329) * w + left + 299] = 0xFF000000;
        // Every pixel is pure black or pure white, so any threshold between the two separates the
        // modules.
        return new BinaryBitmap(new GlobalHistogramBinarizer(new RGBLuminanceSource(w, h, pixels)));
    }

    @Test
    public void grpcProviderBuildsAnOkHttpChannel() throws Exception {
        OkHttpChannelProvider provider = new OkHttpChannelProvider();
        // The channel must report host:port as its authority. After shutdown it must terminate
        // within 5 seconds and report itself shut down.
        assertTrue(provider.isAvailable());
        ManagedChannel channel = provider.builderForAddress("localhost", 50051).usePlaintext().build();
        assertEquals("localhost:50051", channel.authority());
        channel.shutdown();
        assertTrue(channel.awaitTermination(5, TimeUnit.SECONDS));
        assertTrue(channel.isShutdown());
    }

    @Test
    public void compositeDisposableDisposesAllEvenWhenOneFails() {
        CompositeDisposable all = new CompositeDisposable();
        Disposable a = Disposables.empty();
        Disposable bad = Disposables.fromAction(() -> {
            throw new IllegalStateException("one");
        });
        Disposable bad2 = Disposables.fromAction(() -> {
            throw new IllegalStateException("two");
        });
        // add returns true for each item while the composite is not yet disposed.
        assertTrue(all.add(a) && all.add(bad) && all.add(bad2));
        Disposable kept = Disposables.empty();
        all.add(kept);
        // delete takes the item out without disposing it.
        assertTrue(all.delete(kept));
        assertFalse(kept.isDisposed());
        try {
            // dispose must run every item even after one throws. Both failures are gathered into
            // one CompositeException holding two, and the quiet item is disposed too.
            all.dispose();
            fail("errors of the items were swallowed");
        } catch (CompositeException e) {
            assertEquals(2, e.getExceptions().size());
        }
        assertTrue(a.isDisposed());
        Disposable late = Disposables.empty();
        // Once disposed, the composite refuses new items: add returns false and disposes the item
        // at once.
        assertFalse(all.add(late));
        assertTrue(late.isDisposed());
    }

    @Test
    public void poolsAndStreamsHandBackCleanObjects() {
        // A pool holding one list; after a list holding "x" is released, the list that acquire
        // hands out next must be empty.
        androidx.core.util.Pools.Pool<List<String>> lists = FactoryPools.createListPool(1);
        List<String> list = lists.acquire();
        list.add("x");
        assertTrue(lists.release(list));
        assertTrue(lists.acquire().isEmpty());

        // read(byte[], int, int) quietly ends the stream while read(byte[]) throws, so the outcome
        // shows which overload the wrapper calls.
        InputStream failing = new ByteArrayInputStream(new byte[0]) {
            @Override
            public synchronized int read(byte[] b, int off, int len) {
                return -1;
            }

            @Override
            public int read(byte[] b) throws IOException {
                throw new IOException("gone");
            }
        };
        PoolableInputStream in = PoolableInputStream.obtain(failing);
        // The wrapper called read(byte[]), caught its IOException, kept it for getException and
        // returned -1 instead of throwing.
        assertEquals(-1, in.read(new byte[4]));
        assertEquals("gone", in.getException().getMessage());
        in.release();
        // A stream obtained after the failed one is released starts with no recorded exception and
        // reads the wrapped byte 7.
        PoolableInputStream again = PoolableInputStream.obtain(new ByteArrayInputStream(new byte[]{7}));
        assertEquals(null, again.getException());
        assertEquals(7, again.read());

        try {
            // Zero counts as not positive; the message is built from the given name and the
            // rejected value.
            Preconditions.verifyPositive(0, "size");
            fail("zero accepted");
        } catch (IllegalArgumentException e) {
            assertEquals("size > 0 required but it was 0", e.getMessage());
        }
    }
}
