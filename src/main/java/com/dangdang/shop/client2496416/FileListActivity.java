/*
 * Shows a FileCatalogView and, once initCatalog runs, backs catalogList with a FileListAdapter
 * over items. paths and items are parallel lists. Index 0 holds the directory path itself. Each
 * later index holds a file's absolute path in paths and its bare name in items, so a row position
 * selects the path to open.
 */
package com.dangdang.shop.client2496416;

import android.os.Bundle;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileCatalogView;
import unnamed.FileListAdapter;

/**
 * File picker for an upload field: browses directories from "/"; row 0 goes up. A chosen file is returned as
 * the result Intent's action.
 */
public class FileListActivity extends BaseActivity {
	public ListView catalogList;
	private ArrayList paths;
	private ArrayList items;
	private FileListAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.mainView.removeAllViews();
		mainView.addView(new FileCatalogView(this, this));
		showTitleAndList(getString(R.string.selectfile), null);
	}

	/**
	 * Sets the adapter on catalogList, so that list must already be assigned; a null path leaves
	 * both new lists empty.
	 */
	public void initCatalog(String path, File[] files) {
		paths = new ArrayList();
		items = new ArrayList();
		adapter = new FileListAdapter(this, this, items);
		catalogList.setAdapter(adapter);
		if (path != null)
			openDirectory(this, path, files);
	}

	public static ArrayList getPaths(FileListActivity a) {
		return a.paths;
	}

	/**
	 * Rebuilds both lists in place and notifies the adapter, which was created with items; a null
	 * files array leaves only the directory row.
	 */
	public static void openDirectory(FileListActivity a, String path, File[] files) {
		a.paths.clear();
		a.items.clear();
		a.paths.add(path);
		a.items.add(path);
		if (files != null) {
			for (File f : files) {
				a.paths.add(f.getAbsolutePath());
				a.items.add(f.getName());
			}
		}
		a.adapter.notifyDataSetChanged();
	}
}
