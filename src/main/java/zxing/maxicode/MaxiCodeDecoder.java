package zxing.maxicode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;

import java.util.Map;

import com.google.zxing.maxicode.decoder.Decoder;

/**
 * Reads a MaxiCode only from a "pure" image, sampling a fixed 30x33 grid across the code's
 * bounding box. It finds no finder pattern and reports no corner points.
 */
public final class MaxiCodeDecoder implements Reader {

  /**
   * Pure-mode sampling locates no finder points, so every result shares this zero-length array.
   */
  private static final ResultPoint[] EMPTY_POINTS = new ResultPoint[0];

  private final Decoder decoder = new Decoder();

  /**
   * Locates and decodes a MaxiCode in an image.
   *
   * @return a {@link Result} representing a MaxiCode or throws NotFoundException
   *  if a potential MaxiCode cannot be located
   * @throws NotFoundException if a MaxiCode cannot be located in the image
   */
  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {
    // Without the PURE_BARCODE hint this reader finds nothing, even when the image holds a valid
    // code.
    if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      throw NotFoundException.getNotFoundInstance();
    }
    
    BitMatrix matrix = sampleGrid(image.getBlackMatrix());

    DecoderResult result = decoder.decode(matrix, hints);
    Result r = new Result(result.getText(),
                                        result.getRawBytes(),
                                        EMPTY_POINTS,
                                        BarcodeFormat.MAXICODE);

    // The error correction level is attached as metadata only when the decoder reports one.
    String ecLevel = result.getECLevel();
    if (ecLevel != null) {
      r.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return r;
  }
  
  @Override
  public void reset() {
    // do nothing
  }

  /**
   * This method detects a code in a "pure" image -- that is, pure monochrome image
   * which contains only an unrotated, unskewed, image of a code, with some white border
   * around it. This is a specialized method that works exceptionally fast in this special
   * case.
   *
   */
  private static BitMatrix sampleGrid(BitMatrix image) throws NotFoundException {
    // The rectangle is read as [left, top, width, height]. Null is treated as no code present.
    int[] enclosingRectangle = image.getEnclosingRectangle();
    if (enclosingRectangle == null) {
      throw NotFoundException.getNotFoundInstance();
    }
    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];

    // Now just read off the bits of the 30x33 grid; odd rows are shifted by half a module
    BitMatrix bitMatrix = new BitMatrix(30, 33);
    for (int y = 0; y < 33; y++) {
      // Each sample is taken at the centre of its cell. For example, with height 330 and y = 0, iy
      // = top + 165 / 33 = top + 5.
      int iy = top + (y * height + height / 2) / 33;
      for (int x = 0; x < 30; x++) {
        // Odd rows move right by half a module. With width 300 and x = 0, an even row samples left
        // + 5 and an odd row samples left + 10.
        int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2) / 30;
        if (image.get(ix, iy)) {
          bitMatrix.set(x, y);
        }
      }
    }
    return bitMatrix;
  }

}
