/*
 * Builds a vertical page from server module descriptions, adding one child view per module in list
 * order. loadModule resets the view and the per-gallery touch lists, then addModule picks a view
 * and adapter by module type and wires click listeners. For the two gallery kinds it also starts a
 * background auto-scroll thread. The adapters and listeners built here receive this layout as
 * their first argument, and the static accessors give them the shared image cache, placeholder
 * bitmap, screen width, colour scheme and touch lists.
 */
package com.dangdang.shop.client2496416.component;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import unnamed.AppLog;
import unnamed.AutoScrollRunnable;
import unnamed.CustomModuleView;
import unnamed.GalleryItemClickListener;
import unnamed.ModuleAutoScrollTask;
import unnamed.GridModuleView;
import unnamed.ImageCache;
import unnamed.ImageModuleView;
import unnamed.ListModuleView;
import unnamed.ModuleConfig;
import unnamed.ModuleItem;
import unnamed.ModuleItemAdapter;
import unnamed.ModuleItemAdapter2;
import unnamed.ModuleItemOpenClickListener;
import unnamed.ModuleItemViewClickListener;
import unnamed.ModuleListAdapter;
import unnamed.ModuleListView;
import unnamed.ModulePageInfo;
import unnamed.ModulePageTouchHandler;
import unnamed.ModuleSpinnerSelectListener;
import unnamed.PointGalleryView;
import unnamed.SearchClickListener;
import unnamed.SearchModuleView;
import unnamed.SimpleGalleryView;
import unnamed.TextModuleView;
import unnamed.WeiboWallAdapter;

/**
 * Draws the modules of a module page one under another. Module kinds (Module.type): 1 grid, 2 list,
 * 3 gallery with page dots, 4 images, 5 texts, 6 search box, 7 weibo wall, 8 row list, 9 banner
 * gallery, 10 custom layout.
 */
public class ModulePageLayout extends LinearLayout {
	/**
	 * The activity that item clicks work from: the host screen, or the context itself when loaded
	 * without a host.
	 */
	private Activity activity;
	/**
	 * Full screen width in pixels, divided by the column count to size the images requested for
	 * image modules.
	 */
	private int contentWidth;
	private ImageCache imageLoader;
	/**
	 * Placeholder shown while images load; the same app icon bitmap is also returned as the
	 * default avatar.
	 */
	private Bitmap defaultImage;
	private Colors colorScheme = new Colors();
	/**
	 * Both lists are cleared on each loadModule, so entries left by a previous page's galleries
	 * cannot keep isChildTouching true.
	 */
	private ArrayList<Boolean> touchStates = new ArrayList<Boolean>();
	private ArrayList<Boolean> firstPositionStates = new ArrayList<Boolean>();

	/** Row and divider colours of the striped item styles 8 and 9. */
	public static final class Colors {
		public int evenRowColor = 0xfff7f7f7;
		public int oddRowColor = 0xffffffff;
		public int altEvenRowColor = 0xffeef3f8;
		public int altOddRowColor = 0xfff8f8f8;
		public int primaryDividerColor = 0xffdddddd;
		public int secondaryDividerColor = 0xffeeeeee;
	}

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		contentWidth = context.getResources().getDisplayMetrics().widthPixels;
		imageLoader = new ImageCache(context);
		defaultImage = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
	}

	/** Draws the page's modules; activity is null on the home page. */
	public boolean loadModule(ModulePageInfo page, BaseActivity host) {
		// Without a host, the context must be an Activity or this cast throws ClassCastException.
		activity = host != null ? host : (Activity) getContext();
		if (host != null) {
			// Every touch on the host's content area is passed to a handler bound to this layout
			// and that host.
			host.mainView.setOndispatchTouchEvent(new ModulePageTouchHandler(this, host));
		}
		// Clearing first makes a repeat loadModule replace the page instead of appending to it.
		removeAllViews();
		touchStates.clear();
		firstPositionStates.clear();
		for (ModulePageInfo.Module module : page.modules) {
			addModule(module, module.config);
		}
		// Always true; a module of unknown type is skipped rather than reported.
		return true;
	}

	private void addModule(ModulePageInfo.Module module, ModuleConfig cfg) {
		Context ctx = getContext();
		// Types outside 1 to 10 match no case and add nothing to the page.
		switch (module.type) {
		case 1:
			GridModuleView grid = new GridModuleView(this, ctx);
			// A column count of 0 or less falls back to 4 columns.
			grid.grid.setNumColumns(cfg.columnCount > 0 ? cfg.columnCount : 4);
			grid.grid.setAdapter(new ModuleItemAdapter2(this, ctx, module.items, cfg, cfg.textColor, true));
			addView(grid);
			break;
		case 2:
			ListModuleView list = new ListModuleView(this, ctx);
			list.list.setAdapter(new ModuleItemAdapter2(this, ctx, module.items, cfg, cfg.textColor, false));
			addView(list);
			break;
		case 3:
			PointGalleryView points = new PointGalleryView(this, ctx);
			points.pointView.setPageCount(module.items.size());
			points.gallery.setAdapter(new ModuleItemAdapter(this, ctx, module.items, 0, cfg));
			points.gallery.setOnItemClickListener(new GalleryItemClickListener(this, module.items));
			points.gallery.setOnItemSelectedListener(new ModuleSpinnerSelectListener(this, points));
			addView(points);
			// Each gallery module of this kind gets its own auto-scroll thread, started as the
			// view is added.
			new Thread(new AutoScrollRunnable(this, points, module.items)).start();
			break;
		case 4:
		case 5:
			LinearLayout row = null;
			// A column count of 0 or less falls back to one item per row.
			int columns = cfg.columnCount > 0 ? cfg.columnCount : 1;
			for (int i = 0; i < module.items.size(); i++) {
				// A new row starts at every multiple of columns, so row is set before the first
				// item is added. E.g. 5 items in 3 columns give rows of 3 and 2; each item has
				// width 0 and weight 1, so the two items in the last row each take half of it.
				if (i % columns == 0) {
					row = new LinearLayout(ctx);
					addView(row);
				}
				ModuleItem item = module.items.get(i);
				if (module.type == 4) {
					ImageModuleView image = new ImageModuleView(this, ctx);
					// Asks for an image one column wide, e.g. 720 / 3 = 240 px, and shows the
					// placeholder until it arrives.
					imageLoader.loadImage(ctx, AppLog.buildImageUrl(ctx, item.imageUrl, contentWidth / columns, 0),
							image.image, defaultImage, 0, 0, null, 0);
					image.setOnClickListener(new ModuleItemOpenClickListener(this, item));
					row.addView(image, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
				} else {
					TextModuleView text = new TextModuleView(this, ctx, cfg, false);
					text.text.setText(item.title);
					text.setOnClickListener(new ModuleItemViewClickListener(this, item));
					row.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
				}
			}
			break;
		case 6:
			SearchModuleView search = new SearchModuleView(this, ctx);
			search.searchButton.setOnClickListener(new SearchClickListener(this, search, cfg));
			addView(search);
			break;
		case 7:
			ModuleListView wall = new ModuleListView(this, ctx);
			wall.list.setAdapter(new WeiboWallAdapter(this, ctx, module.items, cfg));
			addView(wall);
			break;
		case 8:
			ModuleListView rows = new ModuleListView(this, ctx);
			rows.list.setAdapter(new ModuleListAdapter(this, ctx, module.items, cfg));
			addView(rows);
			break;
		case 9:
			SimpleGalleryView banner = new SimpleGalleryView(this, ctx);
			banner.gallery.setAdapter(new ModuleItemAdapter(this, ctx, module.items, 1, cfg));
			banner.gallery.setOnItemClickListener(new GalleryItemClickListener(this, module.items));
			addView(banner);
			new Thread(new ModuleAutoScrollTask(this, banner, module.items, cfg)).start();
			break;
		case 10:
			// A custom module carries only the name of its layout, which CustomModuleView receives
			// as given.
			addView(new CustomModuleView(this, ctx, module.layoutName));
			break;
		}
	}

	public static Activity getActivity(ModulePageLayout l) {
		return l.activity;
	}

	public static int getContentWidth(ModulePageLayout l) {
		return l.contentWidth;
	}

	public static ImageCache getImageLoader(ModulePageLayout l) {
		return l.imageLoader;
	}

	public static Bitmap getDefaultImage(ModulePageLayout l) {
		return l.defaultImage;
	}

	public static Bitmap getDefaultAvatar(ModulePageLayout l) {
		return l.defaultImage;
	}

	public static Colors getColorScheme(ModulePageLayout l) {
		return l.colorScheme;
	}

	/** Sets the item's background for its style and returns the text colour of that style. */
	public static int applyItemStyle(ModulePageLayout l, View v, int style) {
		// Style 0 leaves the background alone. Other styles alternate by parity, with even styles
		// getting white and odd styles a light grey. Styles 5, 6 and 7 get blue text and every
		// other style the dark grey of style 0; e.g. style 6 gives white with blue text, and style
		// 3 grey with dark grey text.
		if (style == 0) {
			return 0xff333333;
		}
		v.setBackgroundColor(style % 2 == 0 ? 0xffffffff : 0xfff2f2f2);
		return style > 4 && style < 8 ? 0xff1a4f8b : 0xff333333;
	}

	/** Frame colour of framed text items. */
	public static int getFrameStyle(ModulePageLayout l) {
		return l.colorScheme.primaryDividerColor;
	}

	public static ArrayList<Boolean> getTouchStates(ModulePageLayout l) {
		return l.touchStates;
	}

	public static ArrayList<Boolean> getFirstPositionStates(ModulePageLayout l) {
		return l.firstPositionStates;
	}

	/** True while a gallery is touched or shows other than its first item. */
	public static boolean isChildTouching(ModulePageLayout l) {
		return l.touchStates.contains(Boolean.TRUE) || l.firstPositionStates.contains(Boolean.FALSE);
	}
}
