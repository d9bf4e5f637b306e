/*
 * Template for fragments: onCreateView stores the hosting activity, calls the onPreCreate hook and
 * inflates getLayoutId() without attaching it. onViewCreated then calls initView and, after it,
 * initData, so data loading can rely on the views found earlier. activity and rootView are shared
 * with subclasses and are set before any hook runs. A single loading dialog is created lazily,
 * reused across shows and dropped on dismiss.
 */
package bluemoon.com.lib_x5.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import bluemoon.com.lib_x5.R;
import cn.com.daltator.libpage.loading.LoadingDialog;

/**
 * 框架基类
 */
public abstract class BaseX5Fragment extends Fragment {
    protected FragmentActivity activity;
    protected View rootView;
    private LoadingDialog loadingDialog;

    /**
     * A failing dismiss is only logged; the field stays set, so the next show reuses that same
     * dialog.
     */
    public final void dismissLoading() {
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
                loadingDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected final String getTagName() {
        return this.getClass().getSimpleName();
    }

    protected final void showLoading() {
        showLoading(false);
    }

    protected final void showLoading(boolean cancelable) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
        }
        // The message and cancel flag are reapplied on every show because the dialog instance is
        // reused.
        loadingDialog.setMessage(getString(R.string.data_loading));
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
        // Runs after show(), replacing the dialog's content with the dialog_progress layout.
        loadingDialog.setContentView(R.layout.dialog_progress);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Stored before onPreCreate so subclasses can use activity there, for example to reach its
        // window.
        activity = getActivity();
        onPreCreate();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    protected void onPreCreate() {
    }

    protected abstract void initView(View view);

    protected abstract void initData();

    protected abstract int getLayoutId();

}
