/*
 * Re-encodes a list of image files one at a time on a background HandlerThread and reports the
 * resulting paths to a listener on the thread that started the job. A static mark call builds an
 * instance with a Handler for the calling thread. addWaterMark stores the list and starts the
 * background thread. Each message handled there takes the head of the list, decodes it downsampled
 * to about 1024 pixels, writes it as a JPEG under the large-image directory and queues the next
 * message. When the list is empty, the result list is posted back to the caller's Handler, which
 * calls the listener and quits the background looper.
 */
package learn.net.netlearn.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import logging.ExceptionLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import learn.net.netlearn.system.FilePathConfig;

public class ImageWaterMarkHandler {
    /**
     * Queue of source paths still to process. It is the caller's list itself, so onHandler empties
     * it by removing its head on each step.
     */
    private List<String> inImages;
    /**
     * Output paths in input order, recreated by inital for each run.
     */
    private List<String> outImages;
    private OnAddWaterMarkListener listener;
    private Context context;
    /**
     * Handler of the thread that called mark; push is posted to it so that the listener runs on
     * that thread.
     */
    private Handler handler;
    /**
     * Looper of the background thread. stop quits it and clears it together with serviceHandler,
     * after which addWaterMark sends nothing.
     */
    private Looper serviceLooper;
    private ServiceHandler serviceHandler;

    /**
     * Wraps a single path in a one-entry list; an empty path is reported at once with null. new
     * Handler() binds to the calling thread, so that thread needs a Looper.
     */
    public static void mark(Context context, String imageUrl,
                            OnAddWaterMarkListener listener) {
        if (listener == null) {
            return;
        }

        if (!TextUtils.isEmpty(imageUrl)) {
            List<String> images = new ArrayList<String>();

            images.add(imageUrl);

            Handler handler = new Handler();

            ImageWaterMarkHandler watermark = new ImageWaterMarkHandler(
                    context, handler);

            watermark.addWaterMark(images, listener);

        } else {
            listener.onMark(null);
        }
    }

    /**
     * A null or empty list is handed straight back to the listener, synchronously, without
     * starting a thread.
     */
    public static void mark(Context context, List<String> imageUrls,
                            OnAddWaterMarkListener listener) {
        if (listener == null) {
            return;
        }

        if (imageUrls == null || imageUrls.isEmpty()) {
            listener.onMark(imageUrls);
            return;
        }

        Handler handler = new Handler();

        ImageWaterMarkHandler watermark = new ImageWaterMarkHandler(context,
                handler);

        watermark.addWaterMark(imageUrls, listener);
    }

    private ImageWaterMarkHandler(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * 压缩图片并保存到大图目录
     */
    public void addWaterMark(List<String> imageUrls,
                             OnAddWaterMarkListener listener) {
        if (listener == null) {
            return;
        }

        if (imageUrls == null || imageUrls.isEmpty()) {
            push();
            return;
        }

        inImages = imageUrls;
        this.listener = listener;
        inital();
        // The first message carries index 0 and the first path, but onHandler ignores both and
        // always reads the head of inImages.
        addWaterMark(0, inImages.get(0));
    }

    private void inital() {
        // Quits any looper left from an earlier run before a new thread replaces it.
        stop();

        outImages = new ArrayList<String>();

        HandlerThread thread = new HandlerThread("Service[1017]");

        thread.start();

        serviceLooper = thread.getLooper();
        serviceHandler = new ServiceHandler(serviceLooper);
    }

    private void addWaterMark(int startId, String item) {
        if (serviceHandler != null) {
            Message msg = serviceHandler.obtainMessage();
            msg.what = startId;
            msg.obj = item;
            serviceHandler.sendMessage(msg);
        }
    }

    private void stop() {
        if (serviceLooper != null) {
            serviceLooper.quit();
        }

        serviceLooper = null;
        serviceHandler = null;
    }

    private void push() {
        if (listener != null) {
            listener.onMark(outImages);
        }

        stop();
    }

    /**
     * Runs on the background thread, one image per message; the head of inImages decides the work,
     * not the arguments. Every branch queues the next message, so the list is drained in order.
     * Once it is empty, push is posted to the caller's handler.
     */
    private void onHandler(int startId, Object item) {
        if (inImages != null && inImages.size() > 0) {
            String inImagePath = inImages.get(0);
            inImages.remove(0);

            String outImagePath = getNewSavePath(inImagePath);

            // When no destination path can be built, decoding fails or saving fails, the source
            // path is kept, so the output has one entry per input.
            if (TextUtils.isEmpty(outImagePath)) {
                outImages.add(inImagePath);

                addWaterMark(0, "");
            } else {
                Bitmap bitmap = readCompressImage(inImagePath, 1024,
                        1024);

                if (bitmap == null) {
                    outImages.add(inImagePath);

                    addWaterMark(0, "");
                } else {
                    boolean saved = saveImage(outImagePath, bitmap, 100);

                    if (bitmap != null) {
                        // The pixels have been written by now, so their memory is released before
                        // the next image.
                        bitmap.recycle();
                    }

                    outImages.add(saved ? outImagePath : inImagePath);

                    addWaterMark(0, "");
                }
            }

        } else {
            handler.post(new Runnable() {

                @Override
                public void run() {
                    push();
                }
            });
        }
    }

    /**
     * Joins the large-image directory with the source file name, so /sdcard/DCIM/a.jpg gives
     * <dir>/a.jpg. Returns null when either part is empty, which makes onHandler keep the source
     * path.
     */
    private String getNewSavePath(String srcPath) {
        String fileName = getImageName(srcPath);

        if (!TextUtils.isEmpty(fileName)) {
            String desPath = FilePathConfig.getLargeImagePath();

            if (!TextUtils.isEmpty(desPath)) {
                return desPath + "/" + fileName;
            }
        }

        return null;
    }

    /**
     * Takes the text after the last '/', or after the last '\' when no '/' sits past index 0. A
     * separator only at index 0, or none at all, gives null; a trailing separator gives an empty
     * name.
     */
    private String getImageName(String path) {
        String fileName = null;

        if (!TextUtils.isEmpty(path)) {
            int slash = path.lastIndexOf("/");
            int backslash = path.lastIndexOf("\\");

            if (slash > 0) {
                fileName = path.substring(slash + 1);
            } else {
                if (backslash > 0) {
                    fileName = path.substring(backslash + 1);
                }
            }
        }

        return fileName;
    }

    /**
     * Bound to the background looper, so onHandler runs off the calling thread.
     */
    private final class ServiceHandler extends Handler {

        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            onHandler(msg.what, msg.obj);
        }
    }

    /**
     * Returns false without writing when context is null. Any existing file is replaced; errors are
     * logged and give false.
     */
    private boolean saveImage(String saveImagePath, Bitmap bitmap, int quality) {
        if (bitmap == null || saveImagePath == null || context == null) {
            return false;
        }

        try {
            File file = new File(saveImagePath);

            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
                file.createNewFile();
            }

            FileOutputStream out = new FileOutputStream(file, false);

            // Output is always JPEG whatever the source format, and the compress result is what
            // counts as success.
            boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);

            out.flush();
            out.close();
            return written;
        } catch (Exception e) {
            ExceptionLogger.log(e);
            return false;
        }
    }


    /**
     * Decodes the bounds first, then decodes with a sample size equal to the larger dimension
     * ratio rounded to nearest. A 4000x3000 file with a 1024 bound gives ratios 3.91 and 2.93, so
     * round(3.91)=4 and the result is about 1000x750. A 1500x1000 file gives round(1.46)=1 and is
     * decoded at full size, so the bound is not strict. Returns null for non-positive bounds, an
     * empty path, a missing file or a failed decode.
     */
    private Bitmap readCompressImage(String filePath, int width, int height) {
        Bitmap bitmap = null;

        if (height <= 0 || width <= 0) {
            return null;
        }

        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        File f = new File(filePath);

        if (!f.exists()) {
            return null;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // 不加载Bitmap到内存中
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int bitmapWidth = options.outWidth;
        int bitmapHeight = options.outHeight;

        int inSmapleSize;

        if (bitmapWidth <= width && bitmapHeight <= height) {
            inSmapleSize = 1;
        } else {
            float widthRatio = bitmapWidth * 1.0f / width;
            float heightRatio = bitmapHeight * 1.0f / height;

            inSmapleSize = Math.round(widthRatio > heightRatio ? widthRatio : heightRatio);
        }

        if (inSmapleSize < 1) {
            inSmapleSize = 1;
        }

        options.inSampleSize = inSmapleSize;
        // 加载Bitmap到内存中
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888; // 设置了图片的颜色质量
        bitmap = BitmapFactory.decodeFile(filePath, options);

        return bitmap;
    }



    /**
     * 添加水印
     *
     * @param context
     * @param bitmap  需要添加水印的图片
     * @param text    水印文案
     * @param size    水印文字的大小(dp)
     * @param color   水印文案颜色
     * @param xOffset 文字距离右边的距离(dp)
     * @param yOffset 文字基线距离底部的距离(dp)
     */
    private Bitmap drawTextToRightBottom(Context context, Bitmap bitmap,
                                        String text, int size, int color, int xOffset, int yOffset) {

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(dp2px(context, size));
        // 获取文字高宽
        Rect bounds = new Rect();
        // The measured text width sets x = bitmap width - text width - xOffset in px, e.g. 1000 -
        // 200 - 20 = 780 at density 2 with xOffset 10 dp, so the text ends xOffset from the right
        // edge. y is the baseline, yOffset above the bottom.
        paint.getTextBounds(text, 0, text.length(), bounds);
        // 计算文字绘制位置
        int width = bitmap.getWidth() - bounds.width() - dp2px(context, xOffset);
        int height = bitmap.getHeight() - dp2px(context, yOffset);

        return drawTextToBitmap(context, bitmap, text, paint, bounds, width, height);
    }

    /**
     * Draws on a mutable copy in the source config, or in ARGB_8888 when that config is null, and
     * returns the copy. The passed bitmap is left unchanged and is not recycled.
     */
    private Bitmap drawTextToBitmap(Context context, Bitmap bitmap, String text,
                                    Paint paint, Rect bounds, int paddingLeft, int paddingTop) {
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        paint.setDither(true); // 获取更清晰的图像采样
        paint.setFilterBitmap(true);// 过滤一些

        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawText(text, paddingLeft, paddingTop, paint);

        return bitmap;
    }

    /**
     * Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 + 0.5 = 28 px.
     */
    private int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Receives the output paths, or null for an empty single path, or the given list itself when
     * that list is null or empty.
     */
    public  interface OnAddWaterMarkListener {
        void onMark(List<String> imageUrls);
    }
}
