/*
 * Shows an image in the ewm view and, when the button is pressed, saves that image as a PNG to the
 * shared image store under a folder in the public DCIM directory. onbtnloginClicked checks the
 * external-storage write permission. If the permission is missing it requests it with code 10012,
 * and onRequestPermissionsResult resumes the save only when it is granted; otherwise the save runs
 * at once. SaveImageToSysAlbum draws the view to a bitmap, registers a MediaStore row, writes the
 * PNG through the returned Uri, then updates the row's size.
 */
package learn.net.netlearn.activity.me;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import logging.ExceptionLogger;

import java.io.File;
import java.io.OutputStream;

import learn.net.netlearn.R;
import learn.net.netlearn.activity.common.MosActivity;
import learn.net.netlearn.utils.UIUtils;

public class MyGZHActivity extends MosActivity {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ewm)
    ImageView ewm;
    @BindView(R.id.btn_login)
    Button loginBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_gzh);
        ButterKnife.bind(this);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyGZHActivity.class));
    }

    @Override
    protected int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        finish();
    }

    @OnClick(R.id.btn_login)
    public void onbtnloginClicked() {
        // Below JELLY_BEAN the permission check is skipped and the save runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            try {
                // This request code must match the case in onRequestPermissionsResult, or the
                // result falls to the superclass and nothing is saved.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                        .WRITE_EXTERNAL_STORAGE}, 10012);
            } catch (Exception e) {
                ExceptionLogger.log(e);
            }
        } else {
            SaveImageToSysAlbum();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Handles the request sent from onbtnloginClicked: saves only once granted. Other codes
            // go to the superclass.
            case 10012:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SaveImageToSysAlbum();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Saves at most once per file name: a file already at the target path stops the save and shows
     * an already-saved message.
     */
    private void SaveImageToSysAlbum() {
        String absolute = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + File.separator + "xyx";
        File file = new File(absolute);
        // mkdir creates only the final folder, not any missing parent folders.
        if (!file.exists()) {
            file.mkdir();

        }
        int w, h;
        long dateTaken = System.currentTimeMillis();
        // DATE_TAKEN is stored in milliseconds while DATE_ADDED and DATE_MODIFIED use seconds; for
        // example 12,345 ms becomes 12 s by integer division.
        long dateSeconds = dateTaken / 1000;
        String fileName = "xyx_ewm.png";
        String mime_type = "image/png";
        String path = absolute + File.separator + fileName;
        File out = new File(path);
        if (out.exists()) {
            UIUtils.showMessage(mContext, "二维码已保存");
        } else {
            // With the drawing cache enabled, getDrawingCache returns a bitmap of the view as
            // currently drawn, and that bitmap's size fills WIDTH and HEIGHT.
            ewm.setDrawingCacheEnabled(true);
            Bitmap b = ewm.getDrawingCache();
            w = b.getWidth();
            h = b.getHeight();
            ContentValues values = new ContentValues();
            ContentResolver resolver = mContext.getContentResolver();
            values.put(MediaStore.Images.Media.DATA, path);
            values.put(MediaStore.Images.Media.TITLE, fileName);
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
            values.put(MediaStore.Images.Media.DATE_ADDED, dateSeconds);
            values.put(MediaStore.Images.Media.DATE_MODIFIED, dateSeconds);
            values.put(MediaStore.Images.Media.MIME_TYPE, mime_type);
            values.put(MediaStore.Images.Media.WIDTH, w);
            values.put(MediaStore.Images.Media.HEIGHT, h);
            // The insert returns the Uri that the PNG bytes are then written to.
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // Try-with-resources closes the stream on both success and failure. PNG is lossless,
            // so the quality value 100 does not change the output.
            try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            } catch (Exception e) {
                ExceptionLogger.log(e);
                UIUtils.showMessage(mContext, "二维码保存失败");
                return;
            }
            // Clearing the values lets the update change only SIZE, which is read from the file
            // length at path (0 if no file exists there).
            values.clear();
            long size = new File(path).length();
            values.put(MediaStore.Images.ImageColumns.SIZE, size);
            resolver.update(uri, values, null, null);
            UIUtils.showMessage(mContext, "二维码保存成功");
        }
    }

}
