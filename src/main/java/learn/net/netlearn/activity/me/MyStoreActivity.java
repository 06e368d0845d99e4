/*
 * A plain screen that shows the activity_me_store layout, with a back button that closes it; it
 * loads no data.
 */
package learn.net.netlearn.activity.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import learn.net.netlearn.R;
import learn.net.netlearn.activity.common.MosActivity;

public class MyStoreActivity extends MosActivity {
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_store);
        ButterKnife.bind(this);
    }

    /**
     * Opens this screen from any Context with an explicit Intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MyStoreActivity.class));
    }

    /**
     * Passes a transparent color to the MosActivity status-bar hook.
     */
    @Override
    protected int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    /**
     * Returns false to the MosActivity isOpenSubHandler hook.
     */
    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    /**
     * Closes the screen through finish when the back image is tapped.
     */
    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        finish();
    }
}
