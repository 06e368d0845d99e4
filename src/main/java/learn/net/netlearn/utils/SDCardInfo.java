/*
 * Holds the description of one storage volume, filled in by SDCardUtil, and offers static helpers
 * that read a path's size through StatFs and format it as MB or GB text.
 */
package learn.net.netlearn.utils;

import android.os.StatFs;

import java.io.File;

public class SDCardInfo {
    public String label; // 卷标
    public String mountPoint; // 挂载点
    public boolean mounted; // 是否挂载
    public boolean isInternalCard; // 是否是内置存储空间或者外置
    public boolean isMosDir; // 是否是包含mos命名文件夹
    public long freeMemory; // 空余空间
    public long totalMemory; // 总内存

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMountPoint() {
        return mountPoint;
    }

    public void setMountPoint(String mountPoint) {
        this.mountPoint = mountPoint;
    }

    public boolean isMounted() {
        return mounted;
    }

    public void setMounted(boolean mounted) {
        this.mounted = mounted;
    }

    public boolean isInternalCard() {
        return isInternalCard;
    }

    public void setInternalCard(boolean isInternal) {
        this.isInternalCard = isInternal;
    }

    @Override
    public String toString() {
        return "SDCardInfo [label=" + label + ", mountPoint=" + mountPoint
                + ", mounted=" + mounted + "]";
    }

    /**
     * True only when <mountPath>/mos exists and is a directory.
     */
    public static boolean isContainsMosDir(String mountPath) {
        String mostPath = mountPath + File.separator + "mos";

        File dir = new File(mostPath);

        return dir.exists() && dir.isDirectory();
    }

    /**
     * Bytes are block count times block size; getSDAvailableSize does the same with the available
     * block count.
     */
    public static long getSDTotalSize(String sdcardPath) {
        StatFs stat = new StatFs(sdcardPath);
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        return totalBlocks * blockSize;
    }

    public static long getSDAvailableSize(String sdcardPath) {
        StatFs stat = new StatFs(sdcardPath);
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        return availableBlocks * blockSize;
    }



    /**
     * Builds two lines joined by <br/>, total first, then available. Bytes are divided by 1000 and
     * then by 1024 in long arithmetic, so the fraction is lost before the float: 5,000,000,000
     * bytes gives 4882, shown as 4.77GB because it exceeds 1024. An available amount of 1024 or
     * less is shown in MB inside a red font tag.
     */
    public static String memoryInfo(String path) {
        StringBuffer build = new StringBuffer();
        StatFs sf = new StatFs(path);
        long blockSize = sf.getBlockSize();
        long availableBlocks = sf.getAvailableBlocks();
        long totalBlocks = sf.getBlockCount();

        float availableSize = blockSize * availableBlocks / 1000 / 1024;

        String availableText;
        if (availableSize > 1024) {
            float value = availableSize / 1024;
            availableText = String.format("可用空间：%.2fGB", value);
        } else {
            availableText = String.format("可用空间：<font color=#ff0000>%.2fMB</font>", availableSize);
        }

        float totalSize = (blockSize * totalBlocks / 1000 / 1024);

        if (totalSize > 1024) {
            build.append(String.format("总共空间：%.2fGB", totalSize / 1024));
        } else {
            build.append(String.format("总共空间：%.2fMB", totalSize));
        }

        build.append("<br/>").append(availableText);

        return build.toString();
    }

    /**
     * Same truncating long division and 1024 threshold as memoryInfo, without a label.
     */
    public static String getForamt(long totalSize) {
        float size = (totalSize / 1000 / 1024);

        if (size > 1024) {
            return String.format("%.2fGB", size / 1024);
        } else {
            return String.format("%.2fMB", size);
        }
    }

    /**
     * Returns the Chinese label for an internal or an external card.
     */
    public String getSDCardType() {
        return isInternalCard ?"内置卡":"外置卡";
    }
}
