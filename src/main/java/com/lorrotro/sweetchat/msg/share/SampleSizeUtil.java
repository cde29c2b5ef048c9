/*
 * Computes bitmap decode sample sizes either from a total pixel budget or from target bounds.
 * computeSafeSampleSize then raises a sample size until each decoded side fits the GL maximum
 * texture size, which is read once and kept in a static field.
 */
package com.lorrotro.sweetchat.msg.share;

import android.opengl.GLES10;

public class SampleSizeUtil {

    public static int cachedMaxTextureSize;

    /**
     * bounds[0] is used as width and bounds[1] as height.
     */
    public static int calculateSampleSize(String path, int reqPixelCount) {
        int[] bounds = BitmapDecoder.decodeBound(path);
        return computeSampleSize(bounds[0], bounds[1], reqPixelCount);
    }


    public static int computeSampleSize(int width, int height, int reqPixelCount) {
        int sampleSize = 1;

        if (width > 0 && height > 0) {
            // Square root of the area ratio, truncated: 3000×2000 with a budget of 518,400 gives
            // sqrt(11.57) ≈ 3.4, so 3.
            sampleSize = (int) Math.sqrt((float) (width * height) / reqPixelCount);
        }
        if (sampleSize < 1) {
            sampleSize = 1;
        }
        return sampleSize;
    }


    public static int computeSampleSizeForBounds(int width, int height, int reqWidth, int reqHeight) {
        if (width <= 0 || height <= 0) {
            return 1;
        }
        if (reqWidth <= 0 && reqHeight <= 0) {
            return 1;
        }
        // A missing target side is derived by aspect ratio, e.g. 4000×3000 with reqWidth 1000
        // gives reqHeight 750.
        if (reqWidth <= 0) {
            reqWidth = (int) ((float) (width * reqHeight) / height + 0.5f);
        } else if (reqHeight <= 0) {
            reqHeight = (int) ((float) (height * reqWidth) / width + 0.5f);
        }
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // The smaller ratio is taken, then raised until pixels fit within twice the requested
            // area. Example: 4000×3000 to 1000×750 gives ratios 4 and 4; 12,000,000 / 16 = 750,000
            // ≤ 1,500,000, so 4.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
            if (inSampleSize == 0) {
                inSampleSize = 1;
            }
            final float totalPixels = width * height;
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * Only adjusts when the texture limit is known: with limit 4096 and a 10000 px side, 1 steps
     * to 3 (10000 / 3 ≈ 3333), then rounds up to 4.
     */
    public static final int computeSafeSampleSize(int sampleSize, int imageWidth, int imageHeight) {
        int safeSampleSize = sampleSize;
        int nowTextureSize = getMaxTextureSize();
        if (nowTextureSize > 0) {
            if (imageWidth > safeSampleSize || imageHeight > safeSampleSize) {
                while (imageHeight / (float) safeSampleSize > nowTextureSize || imageWidth / (float) safeSampleSize > nowTextureSize) {
                    safeSampleSize += 1;
                }
                safeSampleSize = roundUpToPowerOfTwo(safeSampleSize);
            }
        }
        return safeSampleSize;
    }

    /**
     * Needs a current GL context on the calling thread; a result of 0 is not cached, so the query
     * repeats on the next call.
     */
    public static final int getMaxTextureSize() {
        if (cachedMaxTextureSize > 0) {
            return cachedMaxTextureSize;
        }

        final int[] maxTextureSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        cachedMaxTextureSize = maxTextureSize[0];

        return cachedMaxTextureSize;
    }

    /**
     * Powers of two return unchanged; otherwise the bit length gives the next power, e.g. 5
     * (binary 101) gives 8. 0 also passes the first test and returns 0.
     */
    public static final int roundUpToPowerOfTwo(int n) {
        if ((n & (n - 1)) == 0) {
            return n;
        }
        int count = 0;
        while (n > 0) {
            n >>= 1;
            count++;
        }
        return (1 << count);
    }
}
