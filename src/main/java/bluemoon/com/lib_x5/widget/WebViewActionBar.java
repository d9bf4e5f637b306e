/*
 * Title bar for a web page: it inflates title_bar_x5 into itself, with a title, text and image
 * buttons on the left and right, a bottom line and a progress bar. Taps on the left views go to
 * the registered ViewClickListener's onClick, and taps on the right views go to its onLongClick.
 * setStyle applies colors from a TitleStyle, treating any zero field as not set. Getters expose
 * the child views so callers can change text, visibility or progress directly.
 */
package bluemoon.com.lib_x5.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import bluemoon.com.lib_x5.R;
import bluemoon.com.lib_x5.bean.TitleStyle;
import bluemoon.com.lib_x5.listener.ViewClickListener;
import bluemoon.com.lib_x5.statusbar.CommonUtils;

public class WebViewActionBar extends FrameLayout implements View.OnClickListener {

    private TextView titleView;
    private TextView tvLeft;
    private TextView tvRight;
    private ImageView imgLeft;
    private ImageView imgRight;
    private ProgressBar progressBar;
    private View lineBottom;
    private ViewClickListener listener;

    public WebViewActionBar(Context context) {
        super(context);
        initView();
    }

    public WebViewActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Called from both constructors; the view lookups below work because inflate attaches the
     * layout to this frame first. The bar itself receives all four button clicks and routes them
     * in onClick.
     */
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.title_bar_x5, this, true);

        titleView = (TextView) findViewById(R.id.tv_tbb_title);

        imgLeft = (ImageView) findViewById(R.id.img_back);
        imgRight = (ImageView) findViewById(R.id.img_right);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvLeft = (TextView) findViewById(R.id.tv_left);

        lineBottom = findViewById(R.id.line_bottom);

        progressBar = (ProgressBar) findViewById(R.id.pro_web);
        imgLeft.setOnClickListener(this);
        imgRight.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
    }

    public void setGradient(int startColor, int endColor) {
        // Colors the whole bar's background with a gradient between the two colors.
        CommonUtils.setGradientBackground(WebViewActionBar.this, startColor, endColor);
    }

    public ImageView getImgLeftView() {
        return imgLeft;
    }

    public ImageView getImgRightView() {
        return imgRight;
    }

    public View getLineBottom() {
        return lineBottom;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getTvLeftView() {
        return tvLeft;
    }

    public TextView getTvRightView() {
        return tvRight;
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing until setListener has been called.
        if (listener == null) return;
        if (v == imgLeft || v == tvLeft) {
            listener.onClick(v);
        } else if (v == imgRight || v == tvRight) {
            // The right image and right text both go to onLongClick, even for an ordinary tap.
            listener.onLongClick(v);
        }
    }

    public void setImgLeftColor(int btnColor) {
        // Re-tints the icon_back drawable with the given color on the left image view.
        CommonUtils.setTintFromResource(imgLeft, R.drawable.icon_back, btnColor);
    }

    public void setListener(ViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null style is ignored. Each field is applied only when it is non-zero, so a color of 0
     * (fully transparent) can never be set this way, and fields left at zero keep their current
     * look.
     */
    public void setStyle(TitleStyle titleStyle) {
        if (titleStyle == null) {
            return;
        }
        /**
         * 如果startColor endColor 不为空我们就设置渐变色
         */
        if ((titleStyle.startColor != 0) && (titleStyle.endColor != 0)) {
            setGradient(titleStyle.startColor, titleStyle.endColor);
        }
        //btnColor 不为空我们就设置返回按钮颜色
        if ((titleStyle.btnColor != 0)) {
            setImgLeftColor(titleStyle.btnColor);
        }
        //fontColor 不为空我们就设置标题颜色
        if ((titleStyle.fontColor != 0)) {
            titleView.setTextColor(titleStyle.fontColor);
        }
        //lineColor 不为空我们就设置标题底部线颜色
        if ((titleStyle.lineColor != 0)) {
            lineBottom.setBackgroundColor(titleStyle.lineColor);
        }

    }
}
