/*
 * Partial JsonCallback that ties a request's loading dialog to one host screen, either an Activity
 * or a Fragment, and leaves onSuccess to subclasses. onstart shows the dialog when needDialog is
 * true. onError and onComplete both dismiss it, and onError also shows the message. Both then call
 * releaseSelf to drop the host reference, so a later call finds nothing to act on.
 */
package learn.net.netlearn.network;

import learn.net.netlearn.activity.common.MosActivity;
import learn.net.netlearn.activity.common.MosFragment;
import learn.net.netlearn.network.okgo.request.base.Request;
import learn.net.netlearn.utils.UIUtils;

public abstract class JsonCallBackWrapper implements JsonCallback {

    /**
     * Defaults to true, so the constructors without the flag show the dialog.
     */
    private boolean needDialog = true;
    private MosActivity mActivity;
    private MosFragment mosFragment;

    public JsonCallBackWrapper(MosActivity activity) {
        mActivity = activity;

    }

    public JsonCallBackWrapper(MosActivity activity, boolean needDialog) {
        mActivity = activity;
        this.needDialog = needDialog;
    }

    public JsonCallBackWrapper(MosFragment fragment) {
        mosFragment = fragment;

    }

    public JsonCallBackWrapper(MosFragment fragment, boolean needDialog) {
        mosFragment = fragment;
        this.needDialog = needDialog;
    }

    /**
     * Returns this so it can be chained after construction. It only has an effect if called before
     * onstart runs.
     */
    public JsonCallBackWrapper setNeedDialog(boolean needDialog) {
        this.needDialog = needDialog;
        return this;
    }


    @Override
    public void onstart(Request<String, ? extends Request> request) {
        try {
            if (null != mActivity && needDialog) {
                mActivity.showLoading();
            } else if (null != mosFragment && needDialog) {
                mosFragment.showLoading();
            }
        } catch (NullPointerException ignored) {

        }
    }

    /**
     * Nulling both references after the first error or completion makes any later onError or
     * onComplete a no-op. The wrapper then no longer refers to the screen.
     */
    private void releaseSelf() {
        try {
            if (null != mActivity) {
                mActivity = null;
            }
            if (null != mosFragment) {
                mosFragment = null;
            }
        } catch (NullPointerException ignored) {

        }
    }

    @Override
    public void onError(String msg) {
        try {
            if (null != mActivity) {
                mActivity.dismissLoading();
                // The message is shown only while a host is still attached. After releaseSelf, an
                // error message is dropped without display.
                UIUtils.showMessage(mActivity, msg);
            } else if (null != mosFragment) {
                mosFragment.dismissLoading();
                UIUtils.showMessage(mosFragment.getContext(), msg);
            }
            releaseSelf();
        } catch (NullPointerException ignored) {

        }
    }

    @Override
    public void onComplete() {
        try {
            if (null != mActivity) {
                mActivity.dismissLoading();
            } else if (null != mosFragment) {
                mosFragment.dismissLoading();
            }
            releaseSelf();
        } catch (NullPointerException ignored) {

        }
    }
}
