/*
 * Builds the app's storage directory paths by appending fixed relative paths to the sdcard root
 * from FileUtils, computing the root again on each getter call, and asks FileUtils to create each
 * directory.
 */
package learn.net.netlearn.system;

import learn.net.netlearn.utils.FileUtils;

public class FilePathConfig
{
    public static final String MOS_PATH = "/mos";
    private static final String IMAGE_PATH = "/mos/image";
    public static final String PRODUCT_PAHTH = "/mos/product";

    /**
     * Resolves to "/mos/image/largeImgPath"; getLargeImagePath puts the sdcard root in front.
     */
    private static final String LARGE_IMAGE_PATH = IMAGE_PATH + "/largeImgPath";

    private static final String SMALL_IMAGE_PATH = IMAGE_PATH + "/smallImgPath";

    public static final String HEAD_ICON_PATH = MOS_PATH + "/headIconThumb";

    public static String getLargeImagePath()
    {
        return FileUtils.getSdcardPath() + LARGE_IMAGE_PATH;
    }

    public static String getSmallImagePath()
    {
        return FileUtils.getSdcardPath() + SMALL_IMAGE_PATH;
    }

    public static String getHeadIconPath()
    {
        return FileUtils.getSdcardPath() + HEAD_ICON_PATH;
    }

    public static String getProductPath()
    {
        return FileUtils.getSdcardPath() + PRODUCT_PAHTH;
    }

    /**
     * Parents are listed before their children, "/mos" and "/mos/image" before the two image
     * subfolders, so each parent is requested first.
     */
    public static void createDirectory()
    {
        FileUtils.createDirectory(MOS_PATH);
        FileUtils.createDirectory(IMAGE_PATH);
        FileUtils.createDirectory(PRODUCT_PAHTH);
        FileUtils.createDirectory(LARGE_IMAGE_PATH);
        FileUtils.createDirectory(SMALL_IMAGE_PATH);
        FileUtils.createDirectory(HEAD_ICON_PATH);
    }

}
