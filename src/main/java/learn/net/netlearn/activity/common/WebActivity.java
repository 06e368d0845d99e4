/*
 * Shows one web page under a title bar. start() puts the url and title in the Intent. onCreate
 * reads both back, sets the title, wires the back control to finish() and loads the url in a
 * WebView with JavaScript enabled. onDestroy destroys the WebView before the base class removes
 * the screen.
 */
package learn.net.netlearn.activity.common;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import learn.net.netlearn.R;

/**
 * A web page under a title bar with a back control.
 */
public class WebActivity extends MosActivity {

    /**
     * Keys shared by start() and onCreate; they must match for the extras to be found.
     */
    private static final String EXTRA_URL = "url";
    private static final String EXTRA_TITLE = "title";

    private WebView webView;

    /**
     * Builds the launching Intent with both extras.
     */
    public static void start(Context context, String url, String title) {
        Intent starter = new Intent(context, WebActivity.class);
        starter.putExtra(EXTRA_URL, url);
        starter.putExtra(EXTRA_TITLE, title);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        TextView title = (TextView) findViewById(R.id.web_title);
        title.setText(getIntent().getStringExtra(EXTRA_TITLE));
        findViewById(R.id.web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The view lookups rely on setContentView having run first.
        webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this page rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    protected boolean isOpenSubHandler() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources before the base class dismisses its dialog and
        // unregisters the screen.
        webView.destroy();
        super.onDestroy();
    }
}
