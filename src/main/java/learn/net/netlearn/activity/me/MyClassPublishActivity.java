/*
 * Shows a screen titled "课程发布" using the activity_me_store layout. It only binds the back button
 * and title, sets the title text and finishes when back is tapped.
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

/**
 * 课程发布
 */

public class MyClassPublishActivity extends MosActivity{
    @BindView(R.id.image_back)
    ImageView imageBack;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_store);
        ButterKnife.bind(this);
        title.setText("课程发布");
    }



    /**
     * Launches the screen with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MyClassPublishActivity.class);
        context.startActivity(starter);
    }
    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected int getStatusBarColor() {
        // The base activity uses this override to colour the status bar, here transparent.
        return Color.TRANSPARENT;
    }

    @OnClick(R.id.image_back)
    public void onImageBackClicked() {
        finish();
    }


}
