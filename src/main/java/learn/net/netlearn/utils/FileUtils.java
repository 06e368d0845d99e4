/*
 * Static helpers for reading and writing text in app-private storage, assets and external storage.
 * They also cover path-string parsing, recursive copy, delete and size, and size formatting. The
 * external-storage methods all build their paths from getSdcardPath(), which returns "" unless
 * checkSaveLocationExists() reports the root mounted, and each of them tests for that "" before
 * doing anything. Text reads go through readInStream, which decodes UTF-8. Most failures are
 * logged through ExceptionLogger and turned into null, "", false or -1 rather than thrown.
 * changeHtml chains getZipFileDecompressPath, getFileName, copy and readInStream to rewrite
 * resource paths in a page from an unpacked archive.
 */
package learn.net.netlearn.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.Log;

import logging.ExceptionLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileUtils {

    /**
     * Stores content as UTF-8 in the app-private file called name, replacing anything already
     * there; a null content leaves an empty file. Errors are logged, not thrown.
     */
    public static void writeCache(Context context, String name, String content) {
        try {
            if (content == null) {
                content = "";
            }
            FileOutputStream mOutput = context.openFileOutput(name,
                    Context.MODE_PRIVATE);
            mOutput.write(content.getBytes("utf-8"));
            mOutput.close();
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }

    }

    /**
     * Reads back what writeCache stored under the same name. It returns null when the file is
     * absent or reading fails, and the exists() check avoids a logged exception for a plain cache
     * miss.
     */
    public static String readCache(Context context, String name) {
        String result = null;
        try {
            File mFilesDir = context.getFilesDir();
            File file = new File(mFilesDir, name);
            if (file.exists()) {
                FileInputStream mInput = context.openFileInput(name);
                if (mInput != null) {
                    result = readInStream(mInput);
                }
            }
        } catch (Exception e) {
            ExceptionLogger.log(e);
        }
        return result;
    }

    /**
     * Returns "" when the asset cannot be opened. It can still return null when reading fails
     * after opening, because readInStream returns null in that case.
     */
    public static String getFromAssets(Activity activity, String fileName) {
        String result;
        try {
            result = readInStream(activity.getResources().getAssets().open(fileName));
        } catch (Exception e) {
            ExceptionLogger.log(e);
            result = "";
        }
        return result;
    }

    /**
     * Takes ownership of the stream and closes it on success. It copies the stream through a
     * 512-byte buffer into memory and then decodes the whole content as UTF-8, so a multi-byte
     * character split across two reads still decodes correctly. On IOException it logs the message
     * and returns null.
     */
    private static String readInStream(InputStream inStream) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int length = -1;
            while ((length = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, length);
            }

            outStream.close();
            inStream.close();
            return new String(outStream.toByteArray(), "utf-8");
        } catch (IOException e) {
            Log.i("FileTest", e.getMessage());
        }
        return null;
    }

    /**
     * Creates the folder and any missing parents, but not the file itself; the returned File is
     * only a handle.
     */
    public static File createFile(String folderPath, String fileName) {
        File destDir = new File(folderPath);
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        return new File(folderPath, fileName);
    }

    /**
     * 把数据写入到SDcard中，如果文件存在则覆盖
     * @param data  将要写入到文件中的字节流数据
     * @param dirObjective  要写入的文件所属文件夹名称
     * @param fileObjective  要写入的文件名称
     * @return  始终返回 false
     */
    public static boolean writeFile(byte[] data, String dirObjective,
                                    String fileObjective) {
        // When external storage is unavailable nothing is written. dirPath ends with a separator,
        // so fileObjective is appended directly: dirObjective "cache" and fileObjective "a.bin"
        // give root/cache/a.bin.
        if (!TextUtils.isEmpty(getSdcardPath())) {
            String dirPath = getSdcardPath() + File.separator + dirObjective
                    + File.separator;
            File dir = new File(dirPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File f = new File(dirPath + fileObjective);
            RandomAccessFile raf;
            try {
                raf = new RandomAccessFile(f, "rw");
                raf.write(data);
                // "rw" keeps the old bytes past the new end, so cut them off.
                raf.setLength(data.length);
                raf.close();
            } catch (FileNotFoundException e) {
                ExceptionLogger.log(e);
            } catch (IOException e) {
                ExceptionLogger.log(e);
            }
        }
        return false;
    }

    /**
     * 从SDcard中读取文件
     * @param dirObjective 要读取的文件所属文件夹名称
     * @param fileObjective 要读取的文件名称
     * @return 文件内容
     */
    public static String readFile(String dirObjective, String fileObjective) {
        // Returns null when external storage is unavailable, the folder or file is missing, or the
        // read fails.
        String result = null;
        if (!TextUtils.isEmpty(getSdcardPath())) {
            String dirPath = getSdcardPath() + File.separator + dirObjective
                    + File.separator;
            File dir = new File(dirPath);
            if (!dir.exists()) {
                // Unlike writeFile, a missing folder is not created here; the method returns at
                // once.
                return result;
            }
            File file = new File(dirPath + fileObjective);
            if (file.exists()) {
                try {
                    FileInputStream mInput = new FileInputStream(file);
                    result = readInStream(mInput);
                } catch (FileNotFoundException e) {
                    ExceptionLogger.log(e);
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                }
            }
        }
        return result;
    }

    /**
     * 通过路径获取文件的名称
     */
    public static String getFileName(String filePath) {
        // Takes the text after the last separator. With no separator, lastIndexOf gives -1, so the
        // start is 0 and the whole string is returned. For example, "a/b/c.txt" gives "c.txt".
        if (StringUtils.isEmpty(filePath))
            return "";
        String name = filePath.substring(filePath
                .lastIndexOf(File.separator) + 1);
        return name;
    }

    /**
     * 通过路径获取文件的名称,不带格式后缀
     */
    public static String getFileNameNoFormat(String filePath) {
        if (StringUtils.isEmpty(filePath))
            return "";
        // "dir/file.tar.gz" gives start 4 and point 12, which yields "file.tar". For "a.b/c" the
        // only dot lies before start (1 < 4), so everything after the slash, "c", is kept.
        int start = filePath.lastIndexOf(File.separator) + 1;
        int point = filePath.lastIndexOf('.');
        String name = filePath.substring(start, point < start ? filePath.length() : point);
        return name;
    }

    /**
     * 获取文件格式名
     */
    public static String getFileFormat(String path) {
        if (StringUtils.isEmpty(path))
            return "";

        // The extension counts only if the last dot falls inside the final name. "dir/x.png" gives
        // "png", while "a.b/c" and "noext" give "". ".bashrc" gives "bashrc" because 0 < 0 is
        // false.
        int point = path.lastIndexOf('.');
        return point < path.lastIndexOf(File.separator) + 1 ? "" : path.substring(point + 1);
    }

    /**
     * 获得当前时间的文件名，极端情况可能会重复
     */
    public static String getTempFileName() {
        // Uses the device's local time, and the result contains no path separator. "SS" prints
        // milliseconds padded to at least two digits, so 7 ms becomes "07" and 123 ms stays "123".
        String fileName = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss_SS")
                .format(new Timestamp(System.currentTimeMillis()));
        return fileName;
    }

    /**
     * 判断是否是zip压缩包
     */
    public static boolean isZip(String downloadFilePath) {
        // Judges by the extension only, ignoring case, and never looks at the file's content.
        return downloadFilePath != null
                && downloadFilePath.toLowerCase().endsWith(".zip");
    }

    /**
     * 判断是否是html文件
     */
    public static boolean isHtml(String downloadFilePath) {
        // Only the exact ".html" suffix counts; ".htm" returns false.
        return downloadFilePath != null
                && downloadFilePath.toLowerCase().endsWith(".html");
    }

    /**
     * 获取压缩包解压的内容路径
     */
    public static String getZipFileDecompressPath(String downloadFilePath) {
        // Returns a sibling folder named after the archive, so "/d/pack.zip" gives "/d/pack". The
        // path needs a parent component, because getParentFile() is dereferenced directly.
        if (!isZip(downloadFilePath))
            return null;

        String fileNameNoFormat = getFileNameNoFormat(downloadFilePath);
        File zipFile = new File(downloadFilePath);
        return zipFile.getParentFile().getAbsolutePath() + File.separator
                + fileNameNoFormat;
    }

    /**
     * 递归求取文件或目录的大小（字节）
     */
    public static long getFileSize(File f) {
        // Returns 0 for null or a missing path, and a plain file's own length otherwise. For a
        // directory it sums the lengths of all files beneath it, recursively; the directory
        // entries' own lengths are not added.
        long size = 0;
        if (f == null || !f.exists())
            return 0;
        if (!f.isDirectory())
            size = f.length();
        else {
            File flist[] = f.listFiles();
            for (int i = 0; i < flist.length; i++) {
                if (flist[i].isDirectory()) {
                    size = size + getFileSize(flist[i]);
                } else {
                    size = size + flist[i].length();
                }
            }
        }
        return size;
    }

    /**
     * 复制文件/文件夹
     * @param srcFilePath 源文件路径(如果是文件，那么源文件和目标文件都全路径 如果是文件夹则为源文件夹路径)
     * @param destFilePath 目标文件路径 (如果是文件，那么源文件和目标文件都全路径 如果是文件夹则为目标文件夹路径)
     * @return 源文件不存在返回-1，否则返回0
     */
    public static int copy(String srcFilePath, String destFilePath) {
        // Returns -1 only when the source is missing; otherwise it returns 0 whatever happens to
        // each file, because copyFile's results are ignored. Files that already exist at the
        // destination are skipped, and missing destination folders are created with mkdirs before
        // their files are copied in.
        File srcFile = new File(srcFilePath);
        if (!srcFile.exists()) {
            return -1;
        } else if (!srcFile.isDirectory()) {
            FileUtils.copyFile(srcFilePath, destFilePath, true);
        } else {
            File[] files = srcFile.listFiles();
            File destFile = new File(destFilePath);
            if (!destFile.exists()) {
                destFile.mkdirs();
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    copy(files[i].getPath() + File.separator, destFilePath + File.separator
                            + files[i].getName() + File.separator);
                } else {
                    copyFile(files[i].getPath(), destFilePath + File.separator + files[i].getName(), true);
                }
            }
        }
        return 0;
    }

    /**
     * 复制文件
     * @param srcFilePath 源文件路径
     * @param destFilePath 目标文件路径
     * @param skipIfExists 为 true 时，目标文件已经存在则不复制
     */
    private static boolean copyFile(String srcFilePath, String destFilePath,
                                    boolean skipIfExists) {
        // Returns false when the source is not an existing regular file, or when skipIfExists is
        // set and the destination exists. The destination's parent folder must already exist,
        // since createNewFile creates no parents; copy() makes the folders first.
        if (fileIsExist(srcFilePath)) {
            if (skipIfExists) {
                if (fileIsExist(destFilePath)) {
                    return false;
                }
            }
        } else {
            return false;
        }
        int byteSum = 0;
        int byteRead = 0;
        try {
            InputStream inputStream = new FileInputStream(srcFilePath);
            File destFile = new File(destFilePath);
            if (!destFile.exists()) {
                destFile.createNewFile();
            }
            FileOutputStream fs = new FileOutputStream(destFilePath);
            // Copies in 32 KB chunks.
            byte[] buffer = new byte[1024 * 32];
            while ((byteRead = inputStream.read(buffer)) != -1) {
                byteSum += byteRead;
                fs.write(buffer, 0, byteRead);
            }
            inputStream.close();
            fs.close();
            // The copy is stamped with the current time, not the source's modification time.
            destFile.setLastModified(Calendar.getInstance().getTimeInMillis());
            return true;
        } catch (Exception e) {
            ExceptionLogger.log(e);
            return false;
        }
    }

    /**
     * 判断文件是否存在
     */
    public static boolean fileIsExist(String filePath) {
        // True only for an existing regular file; a directory path gives false.
        boolean status = false;
        if (filePath != null) {
            File file = new File(filePath);
            if (file.isFile() && file.exists()) {
                status = true;
            }
        }
        return status;
    }

    /**
     * 删除文件 或 文件夹
     *
     * @param file 要删除的文件 或  文件夹
     */
    public static void deleteFile(File file) {
        // Deletes depth-first, removing children before their directory, because File.delete
        // removes only empty directories.
        if (file == null || !file.exists()) {
            return;
        }

        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File files[] = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteFile(files[i]);
            }
            file.delete();
        }
    }
    /**
     * 以K或M为单位
     */
    public static String getFileSize(long size) {
        // Sizes are shown in K up to 1024 K and in M from there on. "##.##" keeps at most two
        // decimals and drops trailing zeros. For example, 1536 gives "1.5K" and 3,145,728 gives
        // "3M".
        if (size <= 0)
            return "0";
        DecimalFormat df = new DecimalFormat("##.##");
        float temp = (float) size / 1024;
        if (temp >= 1024) {
            return df.format(temp / 1024) + "M";
        } else {
            return df.format(temp) + "K";
        }
    }
    /**
     * Units step by 1024, and "#.00" always prints two decimals with no forced leading zero. For
     * example, 500 gives "500.00B", 1536 gives "1.50KB", 1,610,612,736 gives "1.50G", and 0 gives
     * ".00B".
     */
    public static String formatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (fileS < 1024) {
            fileSizeString = df.format((double) fileS) + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "G";
        }
        return fileSizeString;
    }
    /**
     * Returns 0 for null or a non-directory. Unlike getFileSize(File), this also adds each
     * subdirectory's own File.length() before recursing into it.
     */
    public static long getDirSize(File dir) {
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        File[] files = dir.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                dirSize += file.length();
            } else if (file.isDirectory()) {
                dirSize += file.length();
                dirSize += getDirSize(file); // 递归调用继续统计
            }
        }
        return dirSize;
    }
    /**
     * Counts the non-directory entries beneath dir, recursively. Each subdirectory adds its own
     * count minus one, which cancels the entry for the subdirectory itself. For example, a.txt
     * plus sub/{b,c} gives 2 + 2 - 1 = 3. This is an instance method, unlike the rest of the
     * class.
     */
    public long getFileList(File dir) {
        long count = 0;
        File[] files = dir.listFiles();
        count = files.length;
        for (File file : files) {
            if (file.isDirectory()) {
                count = count + getFileList(file);// 递归
                count--;
            }
        }
        return count;
    }

    /**
     * InputStream 转换为 byte[]
     **/
    public static byte[] toBytes(InputStream in) throws IOException {
        // Reads one byte at a time until -1. The input stream is not closed here, so the caller
        // keeps ownership, and an IOException reaches the caller.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int ch;
        while ((ch = in.read()) != -1) {
            out.write(ch);
        }
        byte buffer[] = out.toByteArray();
        out.close();
        return buffer;
    }
    /**
     * 检查指定文件是否存在
     *
     * @param fileName 需要检查的文件名称
     * @return boolean 文件是否存在
     */
    public static boolean checkFileExists(String fileName) {
        // The name is taken relative to the external-storage root. Directories count as existing
        // too, and "" gives false.
        boolean status;

        if (!fileName.equals("")) {
            String defaultPath = getSdcardPath();
            if (TextUtils.isEmpty(defaultPath)) {
                status = false;
            } else {
                File path = new File(defaultPath + File.separator + fileName);
                status = path.exists();
            }
        } else {
            status = false;
        }
        return status;
    }

    /**
     * 获取可用空间
     *
     * @return long 以KB为单位的size，SD卡不可用时返回-1
     */
    public static long getFreeDiskSpace() {
        // The multiply is done in long, so no int overflow occurs. For example, 4096-byte blocks
        // with 1000 available give 4,096,000 / 1024 = 4000 KB. It returns 0 when StatFs fails and
        // -1 when storage is unavailable.
        long freeSpace;
        String sdcardPath = getSdcardPath();

        if (!TextUtils.isEmpty(sdcardPath)) {
            try {
                StatFs stat = new StatFs(sdcardPath);
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                freeSpace = availableBlocks * blockSize / 1024;
            } catch (Exception e) {
                freeSpace = 0;
                ExceptionLogger.log(e);
            }
        } else {
            freeSpace = -1;
        }

        return freeSpace;
    }


    /**
     * 新建目录
     *
     * @param directoryName
     * @return int 创建结果 0：SD卡不存在或者不可读写 1：创建成功 2：文件夹已经存在 3：传入参数有问题
     */
    public static int createDirectory(String directoryName) {
        // No separator is inserted between root and name, so directoryName must start with one, as
        // in "/app/logs". The result is 2 whenever the path exists, even if it is a plain file.
        int result;
        String sdcardPath = getSdcardPath();
        if (TextUtils.isEmpty(sdcardPath)) {
            //则代表SD卡不存在或者不可读写
            result = 0;
        } else {
            if (!directoryName.equals("")) {
                File path = new File(sdcardPath + directoryName);
                if (path.exists()) {
                    result = 2;
                } else {
                    path.mkdirs();
                    result = 1;
                }
            } else {
                result = 3;
            }
        }
        return result;
    }

    /**
     * The context is unused, and no mount check is made, unlike getSdcardPath.
     */
    public static File getRootFile(Context context) {
        return Environment.getExternalStorageDirectory();
    }

    /**
     * 检查外部存储根目录是否可用
     *
     * @return status 根目录为空或未挂载返回false,否则为true
     */
    public static boolean checkSaveLocationExists() {
        // The mounted test itself is delegated to SDCardUtil.checkSDCardMount with the root's
        // absolute path.
        boolean status;

        File mRootFile = Environment.getExternalStorageDirectory();
        if (mRootFile == null) {
            status = false;
        } else {
            status = SDCardUtil.checkSDCardMount(mRootFile.getAbsolutePath());
        }

        return status;
    }

    /**
     * An empty string signals that storage is unavailable, which the external-storage methods here
     * test with TextUtils.isEmpty.
     */
    public static String getSdcardPath() {
        File rootFile = null;
        if (checkSaveLocationExists()) {
            rootFile = Environment.getExternalStorageDirectory();
        }
        return rootFile == null ? "" : rootFile.getAbsolutePath();
    }

    /**
     * 获取SDCARD存储路径，未挂载时返回空字符串
     */
    public static String getSDCardPath(){
        // Unlike getSdcardPath, this tests the storage state for MEDIA_MOUNTED directly and
        // returns getPath() rather than the absolute path.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ? Environment.getExternalStorageDirectory().getPath() : "";
    }



    /**
     * 删除文件夹下所有文件及文件夹
     *
     * @param dirFile
     */
    public static void deleteAllFile(File dirFile) {
        // The entry is first renamed to its own path with the current millisecond count appended,
        // which frees the original name at once, and deletion then works on the new name. Each
        // child is renamed the same way in turn. If the rename fails, `to` does not exist and the
        // entry stays under its old name.
        File to = new File(dirFile.getAbsolutePath() + System.currentTimeMillis());
        dirFile.renameTo(to);
        if (to.isFile()) {
            to.delete();
        } else if (to.isDirectory()) {
            File[] listFiles = to.listFiles();
            if (listFiles != null && listFiles.length != 0) {
                for (int index = 0; index < listFiles.length; index++) {
                    deleteAllFile(listFiles[index]);
                }
                to.delete();

            } else if (listFiles == null || listFiles.length == 0) {
                to.delete();
            }
        } else {
            to.delete();
        }
    }

    /**
     * 删除文件夹下所有文件及空文件夹
     *
     * @param dirFile
     */
    public static void deleteAllFile1(File dirFile) {

        // Same recursive delete without the renaming. Each deleted path is logged under
        // "FileDebug", and a path that does not exist falls through to a delete() that does
        // nothing.
        if (dirFile.isDirectory()) {
            File[] listFiles = dirFile.listFiles();
            if (listFiles != null && listFiles.length != 0) {
                for (int index = 0; index < listFiles.length; index++) {
                    deleteAllFile1(listFiles[index]);
                }
                dirFile.delete();
            } else if (listFiles == null || listFiles.length == 0) {
                Log.e("FileDebug", dirFile.getAbsolutePath());
                dirFile.delete();
            }
        } else {
            Log.e("FileDebug", dirFile.getAbsolutePath());
            dirFile.delete();
        }

    }

    /**
     * Empties the directory but keeps the directory itself.
     */
    public static void deleteFilesByDirectory(File file) {
        if (file != null && file.exists() && file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File file2 : files) {
                    deleteAllFile1(file2);
                }
            }
        }
    }
    /**
     * 删除SDcard中指定的文件夹中的指定的文件
     *
     * @param file           将被删除文件所属的文件夹
     * @param dirObjective   用来表示文件名称的一部分字符
     * @param notDelete_FilePath 不要删除的文件的文件路径
     * @return boolean 遍历删除完成返回true，SD卡不可用、不是文件夹或出错返回false
     */

    public static boolean deleteSpecialFile(String file, String dirObjective,
                                            String notDelete_FilePath) {
        // Deletes the direct children whose name contains dirObjective, except one whose path
        // string equals notDelete_FilePath exactly. That path must be spelled as root + separator
        // + file + separator + name. A matching subdirectory is removed only if it is empty, and
        // true is returned without checking any delete result.
        boolean deleteFlag = false;
        SecurityManager checker = new SecurityManager();
        String sdcardPath = getSdcardPath();
        if (!TextUtils.isEmpty(sdcardPath)) {
            File path = new File(sdcardPath + File.separator + file);
            checker.checkDelete(path.toString());
            if (path.isDirectory()) {
                String[] listfile = path.list();
                try {
                    for (int i = 0; i < listfile.length; i++) {
                        File deleteFile = new File(path.toString()
                                + File.separator + listfile[i]);
                        if (deleteFile.getName().contains(dirObjective)
                                && !notDelete_FilePath.equals(deleteFile.getPath())) {
                            deleteFile.delete();
                        }
                    }
                    deleteFlag = true;
                } catch (Exception e) {
                    ExceptionLogger.log(e);
                }
            }
        }
        return deleteFlag;
    }

    /**
     * 删除SDcard中指定的文件
     *
     * @param fileObjective 要删除的文件相对SD卡根目录的路径
     * @return boolean 文件存在并已删除返回true，否则返回false
     */

    public static boolean deleteFile(String fileObjective) {
        // Removes a single entry, so a non-empty directory is left in place and false is returned.
        boolean deleteFlag = false;
        SecurityManager checker = new SecurityManager();

        if (!fileObjective.equals("")) {
            String sdcardPath = getSdcardPath();
            if (!TextUtils.isEmpty(sdcardPath)) {
                File path = new File(sdcardPath + File.separator + fileObjective);
                checker.checkDelete(path.toString());

                if (path.exists()) {
                    try {
                        deleteFlag = path.delete();
                    } catch (SecurityException se) {
                        ExceptionLogger.log(se);
                    }
                }
            } else {
                deleteFlag = false;
            }
        } else {
            deleteFlag = false;
        }

        return deleteFlag;
    }

    /**
     * 将解压目录中html页面引用的资源路径改为相对路径
     * @param htmlPath
     * @param downloadFilePath
     */
    public static void changeHtml(String htmlPath,String downloadFilePath){
        //转换路径
        String fileDecompressPath = getZipFileDecompressPath(downloadFilePath);
        // htmlPath is relative to the unpack folder, and a leading "/" is appended as it is. For
        // example, "/d/site.zip" with "/pages/index.html" gives "/d/site/pages/index.html". That
        // page is copied to "/d/site/index.html", and only the copy is edited. Because copy skips
        // an existing destination, an earlier copy is reused, and a page already at the top level
        // is edited in place.
        htmlPath = htmlPath.startsWith("/") ? fileDecompressPath + htmlPath : fileDecompressPath
                + File.separator + htmlPath;
        //复制一份待修改的页面
        String htmlName = getFileName(htmlPath);
        String toFilePath = fileDecompressPath + File.separator + htmlName;
        FileUtils.copy(htmlPath, toFilePath);
        Log.v("FileDebug", "htmlPath=" + htmlPath);
        Log.v("FileDebug", "toFilePath=" + toFilePath);

        //解析html页面
        String data = null;
        try {
            // data stays null when the copy is missing, and the isEmpty check below then skips all
            // rewriting.
            data = FileUtils.readInStream(new FileInputStream(new File(toFilePath)));
        } catch (FileNotFoundException e) {
            ExceptionLogger.log(e);
        }
        // pattern matches script, link, img, source and a tags that carry a double-quoted src or
        // href, plus inline background or background-image url(...) values. subPattern then pulls
        // out each src or href value in a match. The background branch has no src= or href=, so
        // such matches pass through unchanged.
        final Pattern pattern = Pattern.compile("<(script|link|img|source|a)[^>]+(src|href)=\"([^>\"']+)[\"'][^>]*[\\s]?(/|></script|>[^>\"']+</a)>|background(-image){0,1}:url([\"']?([^>'\"]+)[\"']?)");
        final Pattern subPattern = Pattern.compile("(?:src|href)=\"([^>\"']+)[\"'][^>]*[\\s]?");

        if(!TextUtils.isEmpty(data)){
            StringBuffer sb = new StringBuffer();
            Matcher matcher = pattern.matcher(data);
            while (matcher.find()) {
                String group = matcher.group();
                Matcher subMathcer = subPattern.matcher(group);
                while (subMathcer.find()) {
                    String imagePath = subMathcer.group(1);
                    int start = subMathcer.start(1);
                    // An absolute http or https value is replaced by what
                    // StringUtils.getUrlFilePath returns for it, and that result also gets the "."
                    // prefix if it starts with "/".
                    if (imagePath.startsWith("http://") || imagePath.startsWith("https://")) {
                        imagePath = StringUtils.getUrlFilePath(imagePath);

                    }
                    // The search starts at the attribute value's own offset, so the same text
                    // earlier in the tag is not touched. quote and quoteReplacement keep '.' and
                    // '$' in paths literal. Example: "/img/a.png" becomes "./img/a.png"; a path
                    // without a leading "/" is already relative and gets no dot.
                    group = group.substring(0, start) + group.substring(start).replaceFirst(
                            Pattern.quote(subMathcer.group(1)), Matcher.quoteReplacement(
                            (imagePath.startsWith("/") ? "." : "") + imagePath));
                }
                // quoteReplacement stops "$" and "\" in the tag text from being read as group
                // references by appendReplacement.
                matcher.appendReplacement(sb, Matcher.quoteReplacement(group));
            }
            matcher.appendTail(sb);
            String newdata = sb.toString();

            //处理样式中的url路径
            final Pattern styleTagPattern = Pattern.compile("<style>(.+?)</style>", Pattern.DOTALL
                    + Pattern.CASE_INSENSITIVE);
            // Only quoted urls are captured: url('x'), url( 'x') and url("x") match, while url(
            // "x") and unquoted url(x) do not.
            final Pattern cssPattern = Pattern.compile("url *\\((?: *'|\")(.+?)(?:'|\")",
                    Pattern.CASE_INSENSITIVE);

            sb = new StringBuffer();
            matcher = styleTagPattern.matcher(newdata);
            while (matcher.find()) {
                String styleGroup = matcher.group();
                Matcher styleMathcher = cssPattern.matcher(styleGroup);
                while (styleMathcher.find()) {
                    String imgPath = styleMathcher.group(1);
                    int start = styleMathcher.start(1);
                    if (imgPath.startsWith("http://") || imgPath.startsWith("https://")) {
                        imgPath = StringUtils.getUrlFilePath(imgPath);
                    }
                    styleGroup = styleGroup.substring(0, start)
                            + styleGroup.substring(start).replaceFirst(
                            Pattern.quote(styleMathcher.group(1)), Matcher.quoteReplacement(
                            (imgPath.startsWith("/") ? "." : "") + imgPath));
                }
                matcher.appendReplacement(sb, Matcher.quoteReplacement(styleGroup));
            }
            matcher.appendTail(sb);
            String wp_content = sb.toString();

            //保存修改后的页面
            try {
                // Replaces the copy's contents. getBytes() uses the platform default charset,
                // which on Android is UTF-8, so this matches how readInStream decoded the page.
                FileOutputStream fileOutputStream = new FileOutputStream(new File(toFilePath), false);
                fileOutputStream.write(wp_content.getBytes());
                fileOutputStream.close();
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }


        }

    }

    /**
     * Walks the tree and logs every file and every empty directory under "FileDebug"; nothing is
     * changed.
     */
    public static void showFile(File dirFile) {

        if (dirFile != null) {

            if (dirFile.isDirectory()) {
                File[] listFiles = dirFile.listFiles();
                if (listFiles != null && listFiles.length > 0) {
                    for (int index = 0; index < listFiles.length; index++) {
                        showFile(listFiles[index]);
                    }
                } else {
                    Log.e("FileDebug", dirFile.getAbsolutePath());
                }
            } else {
                Log.e("FileDebug", dirFile.getAbsolutePath());
            }

        }
    }

}
