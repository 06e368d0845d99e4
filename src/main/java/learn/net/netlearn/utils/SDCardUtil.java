/*
 * Finds the internal and external storage volumes and keeps those that pass a write test.
 * getSDCard picks the source by API level: below 14 it parses vold.fstab, otherwise it asks
 * StorageManager for volume paths by reflection. Both sources produce a map keyed internal or
 * external, and each entry's mounted flag comes from isMounted. getSDCard then lists the mounted
 * entries, internal first.
 */
package learn.net.netlearn.utils;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.text.TextUtils;

import logging.ExceptionLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class SDCardUtil {

    private static final String SDCARD_INTERNAL = "internal";
    private static final String SDCARD_EXTERNAL = "external";

    /**
     * Android平台不同版本获取SDCard的方法是不一样的，API 14以下从vold.fstab读取挂载点
     */
    private static HashMap<String, SDCardInfo> getSDCardInfoBelow14() {
        HashMap<String, SDCardInfo> sdCardInfos = new HashMap<String, SDCardInfo>();

        List<String> sdCards = null;

        try {
            // Reads etc/vold.fstab under the system root directory and keeps only lines starting
            // with dev_mount. If opening fails, sdCards stays null and an empty map is returned.
            BufferedReader bufReader = new BufferedReader(new FileReader(Environment.getRootDirectory().getAbsoluteFile() + File.separator + "etc" + File.separator + "vold.fstab"));

            sdCards = new ArrayList<String>();

            String line = "";
            while ((line = bufReader.readLine()) != null) {
                if (line.startsWith("dev_mount")) {
                    sdCards.add(line);
                }
            }

            bufReader.close();
        } catch (IOException e) {
            ExceptionLogger.log(e);
        }

        for (int i = 0; sdCards != null && i < sdCards.size(); i++) {
            SDCardInfo info = new SDCardInfo();

            // Splits on single spaces and takes the second field as the label and the third as the
            // mount point. A mount point equal to the external storage directory is stored as
            // internal, and any other under /mnt as external. A later line with the same role
            // replaces the earlier one.
            String[] fields = sdCards.get(i).split(" ");

            info.setLabel(fields[1]);
            info.setMountPoint(fields[2]);

            if (info.getMountPoint().equals(
                    Environment.getExternalStorageDirectory().getPath())) {
                // 内部sdcard
                info.setMounted(isMounted(info.mountPoint));
                sdCardInfos.put(SDCARD_INTERNAL, info);
            } else if (info.getMountPoint().startsWith("/mnt")
                    && !info.getMountPoint().equals(
                    Environment.getExternalStorageDirectory()
                            .getAbsolutePath())) {
                // 外置的sdcard

                info.setMounted(isMounted(info.mountPoint));
                sdCardInfos.put(SDCARD_EXTERNAL, info);
            }
        }

        return sdCardInfos;
    }

    private static HashMap<String, SDCardInfo> getSDCardInfo(Context context) {
        HashMap<String, SDCardInfo> sdMaps = new HashMap<String, SDCardInfo>();

        StorageManager sm = null;
        String[] paths = null;

        try {
            sm = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);

            // getVolumePaths is looked up by reflection. Any failure is logged and leaves paths
            // null, so the map comes back empty.
            Method method = sm.getClass().getMethod("getVolumePaths");

            paths = (String[]) method.invoke(sm);
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }

        if (paths != null && paths.length > 0) {
            // Only the first two paths are used: the first as internal, the second as external;
            // any further paths are ignored.
            String internalPath = paths[0];

            SDCardInfo internalSD = new SDCardInfo();
            internalSD.setMountPoint(internalPath);
            internalSD.setMounted(isMounted(internalPath));
            sdMaps.put(SDCARD_INTERNAL, internalSD);

            if (paths.length >= 2) {
                String externalPath = paths[1];

                SDCardInfo externalSD = new SDCardInfo();
                externalSD.setMountPoint(paths[1]);
                externalSD.setMounted(isMounted(externalPath));
                sdMaps.put(SDCARD_EXTERNAL, externalSD);
            }
        }


        return sdMaps;
    }

    /**
     * Asks StorageManager for the volume state by reflection and compares it with MEDIA_MOUNTED.
     * Returns false for a null mount point or any reflection error.
     */
    private static boolean checkSDCardMount14(Context context, String mountPoint) {
        if (mountPoint == null) {
            return false;
        }

        boolean isMount = false;

        StorageManager sm = (StorageManager) context
                .getSystemService(Context.STORAGE_SERVICE);

        try {
            Method method = sm.getClass().getMethod("getVolumeState",
                    String.class);

            isMount = Environment.MEDIA_MOUNTED.equals((String) method.invoke(sm,
                    mountPoint));
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }

        return isMount;
    }

    /**
     * 获取sd卡信息
     *
     * @param context
     * @return
     */
    public static ArrayList<SDCardInfo> getSDCard(Context context) {
        ArrayList<SDCardInfo> sdCards = new ArrayList<SDCardInfo>();

        HashMap<String, SDCardInfo> sdMaps = new HashMap<String, SDCardInfo>();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // 低于14
            sdMaps = getSDCardInfoBelow14();
        } else {
            sdMaps = getSDCardInfo(context);
        }

        if (sdMaps == null || sdMaps.isEmpty()) {
            return sdCards;
        }

        // Entries that fail the write test are dropped, and the internal flag is set only here.
        // The list therefore holds at most two entries, internal first.
        if (sdMaps.containsKey(SDCARD_INTERNAL)) {
            // 内置存储空间卡
            SDCardInfo cardInfo = sdMaps.get(SDCARD_INTERNAL);

            if (cardInfo != null && cardInfo.isMounted()) {
                cardInfo.setInternalCard(true);
                sdCards.add(cardInfo);
            }
        }

        if (sdMaps.containsKey(SDCARD_EXTERNAL)) {
            // 外置内存空间卡
            SDCardInfo cardInfo = sdMaps.get(SDCARD_EXTERNAL);

            if (cardInfo != null && cardInfo.isMounted()) {
                cardInfo.setInternalCard(false);
                sdCards.add(cardInfo);
            }
        }

        return sdCards;
    }

    /**
     * Uses the write test from isMounted, not the platform volume state.
     */
    public static boolean checkSDCardMount(String mountPoint) {
        return isMounted(mountPoint);
    }

    // 通过创建临时目录判断挂载点是否可用
    private static boolean isMounted(String realPath) {
        if (TextUtils.isEmpty(realPath)) {
            return false;
        }

        Random random = new Random();
        int name = random.nextInt();

        // Negates negative values; Integer.MIN_VALUE stays negative, which still forms a valid
        // directory name.
        if (name <= 0) {
            name = -name;
        }

        String path = realPath + File.separator + "temp" + name;

        File file = new File(path);

        // An existing entry with this name counts as success without anything being created.
        if (file.exists()) {
            return true;
        }

        // mkdir fails on a missing or read-only path, giving false; the new directory is only a
        // probe, so it is deleted again at once.
        if (file.mkdir()) {
            file.delete();
            return true;
        }

        return false;
    }


}
