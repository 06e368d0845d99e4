// Stand-in for the rich-text library's OnDoneCallback: a plain stand-in written from this app's
// callers, not the library.
package com.zzhoujay.richtext.callback;

public interface OnDoneCallback {
    /**
     * Called once the text has been set into the view.
     */
    void done(boolean b);
}
