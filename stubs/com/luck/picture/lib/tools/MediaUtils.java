// Stand-in for PictureSelector 2.x: media helpers; isLongImg tells a picture more than three times as
// tall as it is wide, which is shown in the long-image view.
package com.luck.picture.lib.tools;

public class MediaUtils {

    public static boolean isLongImg(int width, int height) {
        return width > 0 && height > width * 3;
    }
}
