/*
 * Dialog that shows a QR code, either built from text or given as a bitmap, with an optional
 * title, code text and content text. Callers set the fields before showing it. onCreateView
 * inflates the layout, bindViews wires the listeners, and refreshViews pushes the fields into the
 * views. A tap on the background or on the code dismisses the dialog, a long press goes to the
 * CodeActionListener with the current bitmap, and onDismiss clears the fields.
 */
package com.daltator.lib_qrcode.view;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltator.lib_qrcode.R;
import com.daltator.lib_qrcode.utils.QrScanHelper;

/**
 * 二维码DialogFragment
 *
 */
public class CodeDialogFragment extends DialogFragment {
	
	// Bitmap
	private Bitmap qrBitmap;
	// 二维码内容
	private String qrContent;
	// 二维码自身的文本
	private String codeText;
	// 二维码带有的其他文本
	private String contentText;
	// 文本标题信息
	private String titleText;
	// 点击或者长按二维码的事件
	private CodeActionListener listener;
	// rootView
	private View rootView;
	
	private ImageView codeImageView;
	
	/**
	 * Keeps the listener, so a reused instance still reports events but shows no code or text
	 * until the setters run again.
	 */
	private void clearFields(){
		qrBitmap = null;
		titleText = null;
		codeText = null;
		contentText = null;
		qrContent = null;
	}
	
    /**
     * Must run before refreshViews, which writes into the image view found here.
     */
    private void bindViews() {
    	codeImageView = (ImageView) rootView.findViewById(R.id.img_code);
    	rootView.setOnClickListener(dismissClickListener);
    	codeImageView.setOnClickListener(dismissClickListener);
    	codeImageView.setOnLongClickListener(longClickListener);
    }
    
    /**
     * 加载二维码Bitmap数据
     */
    private void loadQrCode(String content){
    	// Text takes precedence. With content set, the code is encoded again on every refresh and
    	// replaces any bitmap; with no content, the bitmap from setQrBitmap is shown. A failed
    	// encoding yields null and an empty image.
    	if(content != null){
    		qrBitmap = QrScanHelper.encodeQr(content);
    	}
    	codeImageView.setImageBitmap(qrBitmap);
    }
    
    /**
     * 显示内容
     */
    private void showContent(String content){
    	// Empty text leaves the text view and separator as the layout defines them; non-empty text
    	// reveals both.
    	if(!TextUtils.isEmpty(content)) {
    		TextView txt_content = (TextView)rootView.findViewById(R.id.txt_content);
    		txt_content.setText(content);
    		txt_content.setVisibility(View.VISIBLE);
    		rootView.findViewById(R.id.line).setVisibility(View.VISIBLE);
    	}
    }
    
    /**
     * 显示二维码文本
     */
    private void showCodeText(String text){
    	if(!TextUtils.isEmpty(text)) {
    		TextView txt_code = (TextView)rootView.findViewById(R.id.txt_code);
    		txt_code.setText(text);
    		txt_code.setVisibility(View.VISIBLE);
    	}
    }
    
    /**
     * 显示标题
     */
    private void showTitle(String text){
    	if(!TextUtils.isEmpty(text)) {
    		TextView txt_code = (TextView)rootView.findViewById(R.id.title_code);
    		txt_code.setText(text);
    		txt_code.setVisibility(View.VISIBLE);
    	}
    }
    
    /**
     * DialogFragment点击消失的监听器
     */
    View.OnClickListener dismissClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        	// The same listener serves both views, so the source is checked.
        	if(v == rootView || v == codeImageView){
        		dismiss();
        	}
        }
    };
    
    /**
     * DialogFragment二维码长按监听器
     */
    View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
	        if(listener != null){
	        	// The listener's return value tells whether the long press is consumed; with no
	        	// listener it is not.
	        	return listener.onCodeLongClick(v, qrBitmap);
	        }
	        return false;
		}
	};
	
	/**
	 * The dialog tells its fragment however it closes: a tap on the code or background, a back
	 * press or an outside touch. The listener's onDismiss runs after the fields are cleared.
	 */
	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		clearFields();
		if(listener != null){
			listener.onDismiss();
		}
	}
	
	/**
	 * 更新或初始化视图数据
	 */
	public void refreshViews(){
		loadQrCode(qrContent);
        showTitle(titleText);
        showCodeText(codeText);
    	showContent(contentText);
	}
	
	public interface CodeActionListener {
		/** DialogFragment消失时调用 */
		public void onDismiss();
		/** DialogFragment显示出来时调用 */
		public void onShown();
		/** 对二维码长按时调用 */
		public boolean onCodeLongClick(View v, Bitmap qrBitmap);
	}
	

	/**
	 * 设置Bitmap数据
	 * @param bitmap Bitmap
	 */
	public void setQrBitmap(Bitmap bitmap){
		// Setting a bitmap drops any text content, since loadQrCode would otherwise encode the
		// text over it.
		qrBitmap = bitmap;
		qrContent = null;
	}
	
	/**
	 * 设置二维码的内容
	 * @param qrContent 二维码内容
	 */
	public void setQrContent(String qrContent){
		// Drops a bitmap set earlier, so the new text is encoded on the next refresh.
		this.qrContent = qrContent;
		this.qrBitmap = null;
	}
	
	/**
	 * 设置说明文本信息
	 * @param contentText 文本信息
	 */
	public void setContentText(String contentText){
		this.contentText = contentText;
	}

	/**
	 * 设置事件监听器
	 * @param listener DialogFragment事件监听器
	 */
	public void setCodeActionListener(CodeActionListener listener){
		this.listener = listener;
	}
	
	/**
	 * 设置二维码中的文本数据
	 * @param codeText 二维码的文本信息
	 */
	public void setCodeText(String codeText){
		this.codeText = codeText;
	}
	
    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		
        // Done before the layout is returned, so the dialog gets no title bar. The transparent
        // background leaves only the inflated layout visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); 

		rootView = inflater.inflate(R.layout.dialog_code, container, false);
		
		bindViews();
		refreshViews();
		
		return rootView;
	}

	/**
	 * 设置二维码上的文本标题
	 * @param titleText 二维码上的文本标题
	 */
	public void setTitleText(String titleText) {
		this.titleText = titleText;
	}
	
	@Override
	public void show(FragmentManager manager, String tag) {
		// The fragment transaction from super.show commits later, so onShown can run before
		// onCreateView has built the views.
		super.show(manager, tag);
		if(listener != null){
			listener.onShown();
		}
	}

}
