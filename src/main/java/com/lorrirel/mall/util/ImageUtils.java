/*
 * Shrinks an image file into a new JPEG. compressImage first reads only the bounds and computes a
 * target size that keeps the aspect ratio. It then decodes the image using a sample size from
 * calculateInSampleSize, draws it onto a bitmap of exactly the target size and rotates it per the
 * EXIF orientation. Finally it writes the JPEG under a fresh name from getTempFilename. The two
 * decode passes share one Options object, so the bounds must be read before the sample size is
 * set.
 */
package com.lorrirel.mall.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {

    /**
     * 图片压缩
     */
    public static String compressImage(Context context,
                                       String imagePath,
                                       File dirFile,
                                       float maxWidth,
                                       float maxHeight) {
        // Scales the image to fit within maxWidth by maxHeight, keeping its aspect ratio, applies
        // the EXIF rotation and writes a JPEG at quality 80 into dirFile. Returns the new path, or
        // null if the output file cannot be written or memory runs out.
        Bitmap scaledBitmap;
        // Size in bytes of the temporary decode buffer, 16 KB.
        int MAX_SIZE = 16384;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass fills only outWidth and outHeight, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            int actualHeight = options.outHeight;
            int actualWidth = options.outWidth;
            float imgRatio = (float) actualWidth / (float) actualHeight;
            float maxRatio = maxWidth / maxHeight;
            // Only the bound that is exceeded more limits the size. For example, 4000x3000 with
            // max 1280x1280 has imgRatio 1.33 > 1.0, so the width becomes 1280 and the height 3000
            // * 0.32 = 960. An image already within both maxima keeps its size.
            if (actualHeight > maxHeight || actualWidth > maxWidth) {
                if (imgRatio < maxRatio) {
                    imgRatio = maxHeight / actualHeight;
                    actualWidth = (int) (imgRatio * actualWidth);
                    actualHeight = (int) maxHeight;
                } else if (imgRatio > maxRatio) {
                    imgRatio = maxWidth / actualWidth;
                    actualHeight = (int) (imgRatio * actualHeight);
                    actualWidth = (int) maxWidth;
                } else {
                    actualHeight = (int) maxHeight;
                    actualWidth = (int) maxWidth;

                }
            }

            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[MAX_SIZE];
            Bitmap bitmap = null;
            // The second pass decodes the pixels reduced by the sample size; outWidth and
            // outHeight now hold the decoded size that the ratios below use.
            bitmap = BitmapFactory.decodeFile(imagePath, options);
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
            // Scaling about the centre, combined with drawing the bitmap centred on middleX and
            // middleY, stretches the decoded bitmap to fill the target canvas exactly.
            float ratioX = actualWidth / (float) options.outWidth;
            float ratioY = actualHeight / (float) options.outHeight;
            float middleX = actualWidth / 2.0f;
            float middleY = actualHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            // Bitmap filtering smooths the pixels when scaling.
            canvas.drawBitmap(bitmap, middleX - bitmap.getWidth() / 2, middleY - bitmap.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
            ExifInterface exif;
            try {
                exif = new ExifInterface(imagePath);
                // A missing tag reads as 0, which matches no case below and leaves an identity
                // matrix.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Log.d("EXIF", "Exif: " + orientation);
                Matrix matrix = new Matrix();
                // Only values 6, 3 and 8 rotate, by 90, 180 and 270 degrees; any other value
                // leaves the image unrotated.
                if (orientation == 6) {
                    matrix.postRotate(90);
                    Log.d("EXIF", "Exif: " + orientation);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                    Log.d("EXIF", "Exif: " + orientation);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                    Log.d("EXIF", "Exif: " + orientation);
                }
                // Rotation is applied after scaling, so for 90 and 270 degrees the saved width and
                // height are the scaled ones swapped.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                        scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix,
                        true);
            } catch (IOException e) {
                // An unreadable EXIF block keeps the unrotated bitmap, which is still saved.
                e.printStackTrace();
            }

            // A name not yet present in dirFile is chosen, so an earlier output is not
            // overwritten.
            String imagePathName = getTempFilename(dirFile);
            // try-with-resources closes the stream even if compress throws; a failure to open it
            // goes to the outer catch.
            try (FileOutputStream out = new FileOutputStream(imagePathName)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            return imagePathName;
        } catch (IOException | OutOfMemoryError e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Return the filename
     */
    private static String getTempFilename(File dirFile) {
        // Creates the directory, parents included, on first use.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String picName = formatter.format(new Date());
        String newFileName = dirFile.getAbsolutePath() + "/IMG_" + picName;
        File file = new File(newFileName + ".jpg");
        // Names made within the same second get a counter: IMG_<stamp>.jpg, then
        // IMG_<stamp>_1.jpg, then IMG_<stamp>_2.jpg.
        int fileN = 1;
        while (file.exists()) {
            file = new File(newFileName + "_" + fileN + ".jpg");
            fileN++;
        }
        return file.getAbsolutePath();
    }

    /**
     * Calculate InSampleSize Size
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Stays 1 unless the source exceeds the request; Math.min takes the smaller rounded ratio
        // so neither side drops below the request.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        final float totalPixels = (float) width * height;
        final float totalReqPixelsCap = reqWidth * reqHeight * 2.0f;
        // Raises the sample size until the sampled pixel count is at most twice the requested
        // count. For the 4000x3000 to 1280x960 example, both ratios round to 3, giving 12,000,000
        // / 9 = 1,333,333. That is below the cap of 2,457,600, so the loop adds nothing.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        return inSampleSize;
    }
}
