/*
 * Shows a grid of share targets and holds the content to share, read from the launching intent's
 * extras. onCreate registers with MyApplication for finishAll, adds the two WeChat targets only
 * when MyApplication.wxApi exists, then Sina and Tencent Weibo, and wires ShareItemClickListener
 * to the grid. The static accessors expose private state to other classes: the share task, loading
 * dialog, sharing flag, content fields and handler. showMessage shows a prompt dialog with a close
 * button.
 */
package com.dangdang.shop.client2496416;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionData;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.NoOpShareClickListener;
import unnamed.ShareGridAdapter;
import unnamed.ShareItem;
import unnamed.ShareItemClickListener;

public class ShareActivity extends Activity {
    private ActionData shareTask;
    private List shareItems;
    private ActionItem actionItem;
    private GridView gridView;
    private LoadingDialog helper;
    private String title;
    private String imageUrl;
    private String description;
    private boolean sharing = false;
    /**
     * Created on the main thread along with the activity, so Runnables posted through getHandler
     * run there.
     */
    private Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.instance.addActivity(this);
        this.setContentView(R.layout.share);
        gridView = (GridView)findViewById(R.id.shareGridView);
        shareItems = new ArrayList();
        // Ids stay fixed per target: without WeChat the grid holds only ids 3 and 4, so grid
        // position 0 maps to id 3, not 1.
        if(MyApplication.wxApi != null){        	
            shareItems.add(
    				new ShareItem(this, R.drawable.button_icon_weixin,
    						getString(R.string.weixin), 1));
            shareItems.add(
    				new ShareItem(this, R.drawable.button_icon_pyq,
    						getString(R.string.pyq), 2));        	
        }
		shareItems.add(
				new ShareItem(this, R.drawable.button_icon_sina_weibo,
						getString(R.string.sinaweibo), 3));
		shareItems.add(
				new ShareItem(this, R.drawable.button_icon_tecent_weibo,
						getString(R.string.tecentweibo), 4));
		ShareGridAdapter shareGridAdapter 
            = new ShareGridAdapter(this,this,shareItems);
		gridView.setAdapter(shareGridAdapter);
		gridView.setOnItemClickListener(new 
            ShareItemClickListener(this));
		// getExtras is used without a null check, so the intent must carry extras; a missing
		// Title, ImageURL or Description key becomes an empty string rather than null.
		Intent intent = getIntent();
		Bundle b = intent.getExtras( );
		title = (b.containsKey("Title")?b.getString("Title"):"");
		imageUrl = (b.containsKey("ImageURL")?b.getString("ImageURL"):"");
		description = (b.containsKey("Description")?b.getString("Description"):"");
		// actionItem is null if the extra is absent; no default is applied.
		actionItem = 
            (ActionItem)intent.getSerializableExtra("ActionItem");
	}	  
    @Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP) {
			finish();
		}
		return true;
	}







	/**
	 * The static setters return the value they store, so a caller can assign it and use it in one
	 * expression.
	 */
	public static ActionData setShareTask(ShareActivity shareActivity,
			ActionData shareTask) {
		shareActivity.shareTask = shareTask;
		return shareTask;
	}







	public static LoadingDialog setHelper(ShareActivity shareActivity,
			LoadingDialog helper) {
		shareActivity.helper = helper;
		return helper;
	}







	public static List getShareItems(ShareActivity shareActivity) {
		return shareActivity.shareItems;
	}







	/**
	 * shareActivity goes only to the close button's listener; context is what builds the dialog,
	 * so it must be an activity context.
	 */
	public static void showMessage(ShareActivity shareActivity,
			Context context,String msg) {
    	new AlertDialog.Builder(context)
        .setIcon(R.drawable.icon32x32)
        .setTitle(R.string.prompt)
		.setMessage(msg)
	    .setNegativeButton(R.string.close,
            new NoOpShareClickListener(shareActivity))
	    .show();    		
	}







	public static boolean setSharing(ShareActivity shareActivity,
			boolean sharing) {
		shareActivity.sharing = sharing;
		return sharing;
	}







	/**
	 * getHelperOf and getShareTaskOf are the getters paired with setHelper and setShareTask.
	 */
	public static LoadingDialog getHelperOf(ShareActivity shareActivity) {
		return shareActivity.helper;
	}







	public static boolean isSharing(ShareActivity shareActivity) {
		return shareActivity.sharing;
	}







	public static ActionItem getActionItem(ShareActivity shareActivity) {
		return shareActivity.actionItem;
	}







	public static String getTitle(ShareActivity shareActivity) {
		return shareActivity.title;
	}







	public static String getImageUrl(ShareActivity shareActivity) {
		return shareActivity.imageUrl;
	}







	public static String getDescription(ShareActivity shareActivity) {
		return shareActivity.description;
	}







	public static ActionData getShareTaskOf(ShareActivity shareActivity) {
		return shareActivity.shareTask;
	}







	public static Handler getHandler(ShareActivity shareActivity) {
		return shareActivity.handler;
	}
}
