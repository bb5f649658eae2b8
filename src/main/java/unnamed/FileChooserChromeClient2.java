/*
 * Chrome client for the content view that answers web file inputs and JavaScript alerts. Each
 * file-chooser overload stores the page's upload callback in contentView.mUploadMessage, then
 * starts a system chooser for a result with request code 1. Alerts appear as a native dialog with
 * a single close button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dangdang.shop.client2496416.MyWebChromeClient;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.ContentShowView;

/**
 * A customized Chrome client, which handles pop-up dialog and file chooser
 * activity and performs the corresponding intents.
 *
 */
public final class FileChooserChromeClient2 extends MyWebChromeClient {
	private ContentShowView contentView;
	
	public FileChooserChromeClient2(ContentShowView view, WebChromeClient client) {
		super(client);
		contentView = view;
	}

	/**
	 * 点击网页上的文件选择控件时, 打开图片选择器.
	 * 
	 */
	@Override
	public final void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
		contentView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		contentView.context.startActivityForResult(Intent.createChooser(i,
				contentView.context.getString(R.string.messagestring12)), 1);
	}

	/**
	 * 处理原理如上
	 * 
	 */
	@Override
	public final void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
		contentView.mUploadMessage = uploadMsg;
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		contentView.context.startActivityForResult(Intent.createChooser(i,
				contentView.context.getString(R.string.messagestring12)), 1);
	}

	/**
	 * 没有未完成的选择时, 打开任意类型的文件选择器.
	 * 
	 */
	@Override
	public final void openFileChooser(ValueCallback<Uri> uploadMsg) {
		if (null == contentView.mUploadMessage) {
			contentView.mUploadMessage = uploadMsg;
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			contentView.context.startActivityForResult(Intent.createChooser(i,
				contentView.context.getString(R.string.selectfile)), 1);
		}
	}

	/**
	 * 重写该方法，展示弹出警告对话框。
	 * 
	 */
    @Override
    public final boolean onJsAlert(WebView view, String url, String message, final JsResult result) {  
        // 构建一个Builder来显示网页中的对话框   
        AlertDialog.Builder builder = new AlertDialog.Builder(contentView.context)
        	.setTitle(R.string.prompt)
            .setMessage(message)   
            .setNegativeButton(R.string.close, new EmptyDialogClickListener(this));
        // The dialog can't be cancelled, so it closes only through its close button.
        builder.setCancelable(false);
        builder.create();   
        builder.show();   
        // The JsResult is cancelled at once, so the page's alert call returns without waiting for
        // the user; returning true tells WebView the alert was handled here.
        result.cancel();  
        return true;  
    }  

}
