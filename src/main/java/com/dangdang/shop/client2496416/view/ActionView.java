/*
 * Builds a server-defined action form inside a padded vertical container that sits in a scroll
 * view, and submits it. init stores the activity, action and form and registers result and
 * save-state listeners on the activity. With a form it posts the builder to the handler; otherwise
 * it shows the progress dialog and runs reloadRunnable on a new thread. addField turns each entry
 * into widgets and records text fields, spinners and the type 8 text box in fieldHolders.
 * performAction later reads those holders and checkedValues into a string of &name=value pairs and
 * hands it, with any chosen picture URI, to ActionSubmitRunnable on a new thread.
 */
package com.dangdang.shop.client2496416.view;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import unnamed.ActionCheckBoxView;
import unnamed.ActionData;
import unnamed.ActionEntry;
import unnamed.ActionEntryHolder;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionLauncher;
import unnamed.ActionModelView;
import unnamed.ActionSendListener;
import unnamed.ActionSubmitRunnable;
import unnamed.ActionTextPair;
import unnamed.ActionViewToggleListener;
import unnamed.ActivityResultListener2;
import unnamed.ButtonBuilderRunnable;
import unnamed.CameraCaptureListener;
import unnamed.CatalogCheckListener;
import unnamed.FetchRunnable;
import unnamed.FileListOpener;
import unnamed.FormFieldsSaver;
import unnamed.IgnoreEditorActionA;
import unnamed.IgnoreEditorActionB;
import unnamed.ImageViewOpenListener;
import unnamed.ImageViewOpener;
import unnamed.InnerItem;
import unnamed.LoadingDialog;
import unnamed.MaxLengthTextWatcher;
import unnamed.SpinnerSelectionListener;
import unnamed.StatusInfo;
import unnamed.TextValueItem;
import unnamed.UploadImageView;

/**
 * The server-defined form of a type 3 action: fields by ActionEntry.type (1 text, 2 long text,
 * 3 check boxes, 4 catalog spinner, 5 photo, 6 file, 7 image, 8 text with counter and send,
 * other: label), then one button per form action. A form of another type is a share result: the
 * text-and-send box.
 */
public class ActionView extends LinearLayout {
	/**
	 * Bound to the looper of the thread that constructs the view, so buildForm can be called from
	 * the fetch thread and the widgets are still built on that thread.
	 */
	public Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem action;
	private ActionData form;
	private EditText sendBox;
	private LinearLayout container;
	private LoadingDialog progressDialog;
	/**
	 * A FetchRunnable for this view; init runs it on a new thread when no form is passed in.
	 */
	private Runnable reloadRunnable;
	/**
	 * This flag and the pending result fields below are read and written only through the static
	 * accessors at the end of the class.
	 */
	private boolean loaded;
	private boolean resultPending;
	private int pendingRequestCode;
	private int pendingResultCode;
	private Intent pendingData;
	/**
	 * Label and value pairs gathered from check boxes; performAction sends each one after dropping
	 * one trailing comma from its value.
	 */
	private ArrayList<ActionTextPair> checkedValues = new ArrayList<ActionTextPair>();
	/**
	 * One holder per text field, spinner or type 8 text box, in the order addField met them;
	 * completeFields and performAction walk it in that order.
	 */
	private ArrayList<ActionEntryHolder> fieldHolders = new ArrayList<ActionEntryHolder>();
	private Controller controller = new Controller(this);
	/**
	 * init sets its extra to "&ShareType=" followed by the share type.
	 */
	private State currentState = new State();
	/**
	 * Filled by addField for a type 5 or 6 entry; when there are several such entries, the last
	 * one built wins.
	 */
	private ImagePreview imagePreview = new ImagePreview();
	private View pickerView;
	/**
	 * Null until handleActivityResult or setImageUri sets it; every submission passes it along,
	 * whether it is set or not.
	 */
	private Uri imageUri;

	/** Runs an action of the form. */
	public static final class Controller {
		private final ActionView owner;

		Controller(ActionView owner) {
			this.owner = owner;
		}

		/**
		 * Uses the owner's activity, which stays null until init has run.
		 */
		public void execute(ActionItem item, InnerItem inner) {
			ActionLauncher.launch(owner.activity, item, inner);
		}
	}

	/** Parameters the send box adds to what it sends. */
	public static final class State {
		public String extra = "";
	}

	/** The chosen picture and the panel that shows it. */
	public static final class ImagePreview {
		public ImageView imageView;
		public View previewPanel;
	}

	public ActionView(Context context) {
		super(context);
		// A ScrollView takes a single child, so every field goes into container rather than into
		// the scroll view.
		ScrollView scroll = new ScrollView(context);
		container = new LinearLayout(context);
		container.setOrientation(VERTICAL);
		// This padding is in raw pixels.
		container.setPadding(16, 16, 16, 16);
		scroll.addView(container);
		addView(scroll, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		reloadRunnable = new FetchRunnable(this);
	}

	public void init(BaseActivity activity, ActionItem action, ActionData form, int shareType) {
		this.activity = activity;
		this.action = action;
		this.form = form;
		// For share type 2 this gives "&ShareType=2".
		currentState.extra = "&ShareType=" + shareType;
		progressDialog = LoadingDialog.show(activity);
		activity.setActivityResultListener(new ActivityResultListener2(this));
		activity.setSaveStateListener(new FormFieldsSaver(this));
		// A supplied form is built straight away; without one, the dialog is shown and the form is
		// fetched off the calling thread.
		if (form != null) {
			buildForm(this);
		} else {
			progressDialog.show();
			new Thread(reloadRunnable).start();
		}
	}

	/** A result picture: the camera's file (request 1) or the chosen file (request 3). */
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) {
			// Request 1 reads the camera picture from a fixed camera.jpg under this package's
			// files folder on external storage.
			imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Android/data/"
					+ activity.getPackageName() + "/files/camera.jpg"));
		} else if (requestCode == 3 && data != null) {
			// For request 3, the chosen file's path travels in the intent's action string.
			imageUri = Uri.fromFile(new File(data.getAction()));
		} else {
			// Any other request, or request 3 without data, leaves imageUri as it was.
			return;
		}
		// The preview exists only once an upload field has been built; then the picture is shown
		// in it and the picker is hidden.
		if (imagePreview.imageView != null) {
			imagePreview.imageView.setImageURI(imageUri);
			imagePreview.previewPanel.setVisibility(VISIBLE);
			pickerView.setVisibility(GONE);
		}
	}

	/** The server's message with its actions, refresh unless no retry, and close. */
	public void showStatus(StatusInfo status) {
		// The refresh and close labels go to StatusChoices with the status, and the same names
		// array goes to the click listener so it can map a tapped index back to its choice.
		CharSequence[] names = StatusChoices.of(status, activity.getString(R.string.refresh), activity.getString(R.string.close));
		new AlertDialog.Builder(activity).setIcon(R.drawable.icon32x32).setTitle(status.message)
				.setItems(names, new ActionItemClickListener(this, status, names)).show();
	}

	public static void buildForm(ActionView v) {
		// Posting rather than building directly keeps widget creation on the handler's thread.
		v.handler.post(new ButtonBuilderRunnable(v));
	}

	public static void addField(ActionView v, LinearLayout parent, ActionEntry entry, int position) {
		Context ctx = v.activity;
		// A type 8 entry gets no label, and neither does an entry with an empty title.
		if (entry.type != 8 && entry.title.length() > 0) {
			TextView label = new TextView(ctx);
			// Type 0 shows title and value: title "Price" and value "9" give "Price 9". Type 0
			// then falls to the default case, so it is a label only.
			label.setText(entry.type == 0 ? entry.title + " " + entry.value : entry.title);
			parent.addView(label);
		}
		// Stays null for the cases that return early; only cases 1, 2 and 4 reach the shared
		// holder code at the end.
		View view = null;
		switch (entry.type) {
		case 1:
		case 2:
			EditText edit = new EditText(ctx);
			edit.setText(entry.value);
			if (entry.type == 1) {
				edit.setSingleLine(true);
				edit.setOnEditorActionListener(new IgnoreEditorActionA(v));
			} else {
				edit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
				// A multi-line field at least four lines tall.
				edit.setMinLines(4);
				edit.setOnEditorActionListener(new IgnoreEditorActionB(v));
			}
			view = edit;
			break;
		case 3:
			// One check box per item, each tagged with its TextValueItem and given a
			// CatalogCheckListener for the entry. No holder is made, so their values reach the
			// request only through checkedValues.
			for (int i = 0; i < entry.items.size(); i++) {
				TextValueItem item = entry.items.get(i);
				ActionCheckBoxView box = new ActionCheckBoxView(v, ctx);
				box.checkBox.setText(item.text);
				box.checkBox.setTag(item);
				box.checkBox.setOnCheckedChangeListener(new CatalogCheckListener(v, entry));
				parent.addView(box);
			}
			return;
		case 4:
			Spinner spinner = new Spinner(ctx);
			ArrayList<String> names = new ArrayList<String>();
			for (TextValueItem item : entry.items) {
				names.add(item.text);
			}
			// Shows the item texts in order; the selected position indexes holder.children, the
			// copy of entry.items made below.
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(ctx, R.layout.simplespinner_item, names);
			adapter.setDropDownViewResource(R.layout.simplespinner_item);
			spinner.setAdapter(adapter);
			view = spinner;
			break;
		case 5:
		case 6:
			UploadImageView upload = new UploadImageView(v, ctx);
			// Type 5 gets a CameraCaptureListener and type 6 a FileListOpener. Both fill the
			// view's single imagePreview and pickerView, so a later upload field replaces an
			// earlier one's.
			upload.selectLayout.setOnClickListener(entry.type == 5 ? new CameraCaptureListener(v) : new FileListOpener(v));
			upload.deleteButton.setOnClickListener(new ActionViewToggleListener(v));
			v.imagePreview.imageView = upload.showImage;
			v.imagePreview.previewPanel = upload.uploadLayout;
			v.pickerView = upload.selectLayout;
			parent.addView(upload);
			return;
		case 7:
			ImageView image = new ImageView(ctx);
			// entry.value is passed to the activity's image cache as the image to load into this
			// view.
			v.activity.imageCache.loadImage(ctx, entry.value, image, null, 0, 0, null, 0);
			image.setOnClickListener(new ImageViewOpener(v, entry));
			parent.addView(image);
			return;
		case 8:
			// addModel adds the model to parent and makes its text input the send box.
			ActionModelView model = addModel(v, parent, entry.value);
			model.image.setOnClickListener(new ImageViewOpenListener(v, entry));
			model.sendButton.setOnClickListener(new ActionSendListener(v, v.form));
			view = model.textInput;
			// The holder keeps the text input, so performAction also sends this text under the
			// entry's name.
			v.fieldHolders.add(new ActionEntryHolder(entry, view, position));
			// Returns before the shared code at the end, which would add the view a second time.
			return;
		default:
			return;
		}
		ActionEntryHolder holder = new ActionEntryHolder(entry, view, position);
		// Copying entry.items lets performAction map a spinner position to its item's value.
		holder.children = new ArrayList(entry.items);
		v.fieldHolders.add(holder);
		parent.addView(view);
	}

	private static ActionModelView addModel(ActionView v, LinearLayout parent, String text) {
		ActionModelView model = new ActionModelView(v, v.activity);
		// The watcher is attached before setText, so the initial text passes through it too.
		model.textInput.addTextChangedListener(new MaxLengthTextWatcher(v, model));
		model.textInput.setText(text);
		// With several type 8 entries, the last one becomes the send box.
		v.sendBox = model.textInput;
		parent.addView(model);
		return model;
	}

	/** Chains the catalog spinners: choosing in one reloads the next from the server. */
	public static void completeFields(ActionView v) {
		// Spinner holders are walked in order. For spinners A, B and C where only B has a
		// catalogId, A gets a listener that reloads B, and C is not linked to B.
		ActionEntryHolder previous = null;
		for (ActionEntryHolder holder : v.fieldHolders) {
			if (holder.view instanceof Spinner) {
				if (previous != null && holder.entry.catalogId.length() > 0) {
					((Spinner) previous.view).setOnItemSelectedListener(new SpinnerSelectionListener(v, holder, previous));
				}
				// Every spinner becomes the previous one, whether it was linked or not.
				previous = holder;
			}
		}
	}

	/** The share result form: its fields (the text to send, its picture) without buttons. */
	public static void addFormContent(ActionView v, LinearLayout parent, ActionData form) {
		// The index i becomes the holder's position.
		for (int i = 0; i < form.entries.size(); i++) {
			addField(v, parent, form.entries.get(i), i);
		}
	}

	/** Sends the form's fields with the button's action. */
	public static void performAction(ActionView v, Context ctx, ActionItem item, ArrayList entries) {
		// Holder order decides the order of the pairs, and all check box pairs follow the holder
		// fields.
		StringBuilder params = new StringBuilder();
		for (ActionEntryHolder holder : v.fieldHolders) {
			String value = null;
			if (holder.view instanceof EditText) {
				// A text field sends its text even when it is empty.
				value = ((EditText) holder.view).getText().toString();
			} else if (holder.view instanceof Spinner && holder.children.size() > 0) {
				value = ((TextValueItem) holder.children.get(((Spinner) holder.view).getSelectedItemPosition())).value;
			}
			if (value != null) {
				// Only the value is URL-encoded and the name is used as is: name "q" and value "a
				// b" give "&q=a+b".
				params.append('&').append(holder.entry.name).append('=').append(URLEncoder.encode(value));
			}
		}
		for (ActionTextPair pair : v.checkedValues) {
			// One trailing comma is cut, so "1,2," is sent as "1,2".
			String value = pair.value.endsWith(",") ? pair.value.substring(0, pair.value.length() - 1) : pair.value;
			params.append('&').append(pair.label).append('=').append(URLEncoder.encode(value));
		}
		// The dialog is shown before the submit thread starts.
		v.progressDialog.show();
		new Thread(new ActionSubmitRunnable(v, item, params.toString(), v.imageUri)).start();
	}

	/** Sends the text of the send box with the action. */
	public static void sendAction(ActionView v, android.app.Activity activity, ActionItem item, String extra) {
		// Sends the box text as Content followed by the given extra: text "hi" and extra
		// "&ShareType=2" give "&Content=hi&ShareType=2". This needs a type 8 field to have been
		// built, since only addModel sets sendBox.
		String text = v.sendBox.getText().toString();
		v.progressDialog.show();
		new Thread(new ActionSubmitRunnable(v, item, "&Content=" + URLEncoder.encode(text) + extra, v.imageUri)).start();
	}

	/**
	 * These static accessors read or assign the private fields directly for the helper classes
	 * that are given this view.
	 */
	public static BaseActivity getActivity(ActionView v) {
		return v.activity;
	}

	public static ActionItem getAction(ActionView v) {
		return v.action;
	}

	public static ActionData getForm(ActionView v) {
		return v.form;
	}

	public static void setForm(ActionView v, ActionData form) {
		v.form = form;
	}

	public static LinearLayout getContainer(ActionView v) {
		return v.container;
	}

	public static LoadingDialog getProgressDialog(ActionView v) {
		return v.progressDialog;
	}

	public static Runnable getReloadRunnable(ActionView v) {
		return v.reloadRunnable;
	}

	public static boolean isLoaded(ActionView v) {
		return v.loaded;
	}

	public static void setLoaded(ActionView v, boolean loaded) {
		v.loaded = loaded;
	}

	public static boolean isResultPending(ActionView v) {
		return v.resultPending;
	}

	public static void setResultPending(ActionView v, boolean pending) {
		v.resultPending = pending;
	}

	public static int getPendingRequestCode(ActionView v) {
		return v.pendingRequestCode;
	}

	public static void setPendingRequestCode(ActionView v, int code) {
		v.pendingRequestCode = code;
	}

	public static int getPendingResultCode(ActionView v) {
		return v.pendingResultCode;
	}

	public static void setPendingResultCode(ActionView v, int code) {
		v.pendingResultCode = code;
	}

	public static Intent getPendingData(ActionView v) {
		return v.pendingData;
	}

	public static void setPendingData(ActionView v, Intent data) {
		v.pendingData = data;
	}

	public static ArrayList<ActionTextPair> getCheckedValues(ActionView v) {
		return v.checkedValues;
	}

	public static ArrayList<ActionEntryHolder> getFieldHolders(ActionView v) {
		return v.fieldHolders;
	}

	public static Controller getController(ActionView v) {
		return v.controller;
	}

	public static State getCurrentState(ActionView v) {
		return v.currentState;
	}

	public static ImagePreview getImagePreview(ActionView v) {
		return v.imagePreview;
	}

	public static View getPickerView(ActionView v) {
		return v.pickerView;
	}

	/**
	 * The panel of the upload field that holds the shown picture.
	 */
	public static View getPreviewView(ActionView v) {
		return v.imagePreview.previewPanel;
	}

	public static void setImageUri(ActionView v, Uri uri) {
		v.imageUri = uri;
	}
}
