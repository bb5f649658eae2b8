/*
 * Builds the receive-and-review screen for an order: a text box with a remaining-character
 * counter, a grid of photos to upload and a submit button. init seeds selectedPics with an "add"
 * placeholder, which hasPics expects to find as the last entry. The grid adapter is supplied later
 * through setEvaluationAdapter. Photo picking starts from the add image through
 * PhotoPickClickListener. Results come back through the activity's result listener, and
 * EvaluationRefreshCallback is registered on the activity for resume.
 */
package com.dangdang.shop.client2496416.view;

import java.util.ArrayList;
import java.util.List;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import unnamed.DismissDialogClickListener;
import unnamed.EvaluationAdapter;
import unnamed.EvaluationRefreshCallback;
import unnamed.EvaluationSubmitClickListener;
import unnamed.PhotoPickClickListener;
import unnamed.PhotoPickResultHandler;
import unnamed.PicGroup;
import unnamed.RemainingCharCounterWatcher;
import unnamed.SelectedPhoto;

/**
 * 确认收货并评价（type 234）
 */
public class WeShopEvaluationView extends RelativeLayout {
	private BaseActivity activity;
	private Handler handler = new Handler();
	private String orderParams;
	private EditText contentInput;
	private TextView counterView;
	private GridView picGridView;
	private EvaluationAdapter adapter;
	/**
	 * Photos chosen so far, ending with the placeholder entry added by init.
	 */
	private ArrayList selectedPics = new ArrayList();
	private List<PicGroup> picGroups = new ArrayList<PicGroup>();
	private List picList;

	public WeShopEvaluationView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.shop_evaluation, this);
		contentInput = (EditText) findViewById(R.id.etContent);
		counterView = (TextView) findViewById(R.id.txtCounter);
		picGridView = (GridView) findViewById(R.id.gvUpload);
	}

	public void init(BaseActivity activity, String orderParams) {
		this.activity = activity;
		this.orderParams = orderParams;
		// The placeholder has sourceType 3 and is appended last, so hasPics skips it.
		SelectedPhoto add = new SelectedPhoto();
		add.sourceType = 3;
		selectedPics.add(add);
		// Albums are loaded once, in init; picList does not change after that.
		picList = WeShopAlbumCoverView.loadAlbums(activity, null);
		contentInput.addTextChangedListener(new RemainingCharCounterWatcher(this));
		// Fills the "#" in the counter text with 140 before anything is typed;
		// RemainingCharCounterWatcher updates the counter on each edit.
		counterView.setText(activity.getString(R.string.shopleftcount).replace("#", "140"));
		getEmptyView(this).setOnClickListener(new PhotoPickClickListener(this));
		findViewById(R.id.btnSubmit).setOnClickListener(new EvaluationSubmitClickListener(this));
		// Registers activity results and resume with this view's two callbacks, so picked photos
		// and resume events reach this screen.
		activity.setActivityResultListener(new PhotoPickResultHandler(this));
		activity.setResumeListener(new EvaluationRefreshCallback(this));
	}

	public static BaseActivity getActivity(WeShopEvaluationView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopEvaluationView v) {
		return v.handler;
	}

	public static String getOrderParams(WeShopEvaluationView v) {
		return v.orderParams;
	}

	public static EditText getContentInput(WeShopEvaluationView v) {
		return v.contentInput;
	}

	public static InputMethodManager getInputManager(WeShopEvaluationView v) {
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static TextView getCounterView(WeShopEvaluationView v) {
		return v.counterView;
	}

	public static EvaluationAdapter getAdapter(WeShopEvaluationView v) {
		return v.adapter;
	}

	public static EvaluationAdapter setEvaluationAdapter(WeShopEvaluationView v, EvaluationAdapter adapter) {
		v.adapter = adapter;
		return adapter;
	}

	public static ArrayList getSelectedPics(WeShopEvaluationView v) {
		return v.selectedPics;
	}

	/**
	 * Replaces the list object itself; the replacement must keep a placeholder as its last entry,
	 * or hasPics will skip a real photo.
	 */
	public static ArrayList setSelectedPics(WeShopEvaluationView v, ArrayList pics) {
		v.selectedPics = pics;
		return pics;
	}

	public static List<PicGroup> getPicGroups(WeShopEvaluationView v) {
		return v.picGroups;
	}

	/** the device's albums */
	public static List getPicList(WeShopEvaluationView v) {
		return v.picList;
	}

	public static GridView getPicGridView(WeShopEvaluationView v) {
		return v.picGridView;
	}

	public static View getEmptyView(WeShopEvaluationView v) {
		return v.findViewById(R.id.imgAddPic);
	}

	public static View getUploadView(WeShopEvaluationView v) {
		return v.findViewById(R.id.uploadLayout);
	}

	public static View getRootView(WeShopEvaluationView v) {
		return v;
	}

	/** The file of a picture of the device's media store. */
	public static String getImagePath(WeShopEvaluationView v, String imageId) {
		// Queries the DATA column of the media row whose _ID equals imageId. Returns null when
		// there is no cursor or no matching row.
		Cursor c = v.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[] { MediaStore.Images.Media.DATA },
				MediaStore.Images.Media._ID + "=?", new String[] { imageId }, null);
		String path = null;
		if (c != null) {
			if (c.moveToFirst()) path = c.getString(0);
			// The cursor is closed whether or not a row matched.
			c.close();
		}
		return path;
	}

	/** true when every picked photo has been uploaded (the last entry is the "add" cell) */
	public static boolean hasPics(WeShopEvaluationView v) {
		// Stops one short of the end to skip the add cell. With [photo at 100, photo at 40, add],
		// it returns false at the second entry. With only the add cell, the loop never runs and
		// the method returns true.
		for (int i = 0; i < v.selectedPics.size() - 1; i++)
			if (((SelectedPhoto) v.selectedPics.get(i)).progress != 100) return false;
		return true;
	}

	public static int getSelection(WeShopEvaluationView v) {
		return v.contentInput.getSelectionStart();
	}

	/**
	 * EditText.setSelection throws when the position is past the text length, so callers must pass
	 * a position within the current text.
	 */
	public static void updateSelection(WeShopEvaluationView v, int selection) {
		v.contentInput.setSelection(selection);
	}

	public static void showErrorDialog(WeShopEvaluationView v, BaseActivity activity, String message) {
		// Shows a new dialog on the given activity each time; closing it goes through
		// DismissDialogClickListener.
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(message)
				.setNeutralButton(R.string.close, new DismissDialogClickListener(v)).show();
	}
}
