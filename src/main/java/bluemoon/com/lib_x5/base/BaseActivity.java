/*
 * Gives subclasses a fixed startup order: onCreate calls preCreate, sets the layout from
 * getLayoutId, then runs initView and loadInitialUrl. Subclasses supply those hooks. A single
 * loading dialog is created on first use, reused while it is showing, and released when it is
 * dismissed.
 */
package bluemoon.com.lib_x5.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import bluemoon.com.lib_x5.R;
import cn.com.daltator.libpage.loading.LoadingDialog;

public abstract class BaseActivity extends FragmentActivity {

    private LoadingDialog loadingDialog;

    protected final String getActivityName() {
        return getClass().getSimpleName();
    }

    /**
     * Does nothing if no dialog is held. The field is cleared only after a successful dismiss, so
     * the next show builds a fresh dialog. If dismiss throws, the old reference is kept.
     */
    public final void dismissLoading() {
        if (loadingDialog == null) {
            return;
        }
        try {
            loadingDialog.dismiss();
            loadingDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected final void showLoading() {
        showLoadingDialog(false);
    }

    /**
     * Reuses a dialog that is already held, resetting its message and cancelable flag. The
     * dialog_progress layout is set only after show().
     */
    protected final void showLoadingDialog(boolean cancel) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setMessage(getString(R.string.data_loading));
        loadingDialog.setCancelable(cancel);
        loadingDialog.show();
        loadingDialog.setContentView(R.layout.dialog_progress);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so overrides can change the window or read the intent before
        // any view exists.
        preCreate();
        int layoutId = getLayoutId();
        setContentView(layoutId);
        initView();
        loadInitialUrl();
    }

    protected void preCreate() {
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void loadInitialUrl();
}
