/*
 * Shows list items on a Baidu map with a my-location overlay and a button that toggles location
 * tracking. init finds the map, registers listener objects on the location client and on the
 * activity's resume, destroy, save and restore callbacks, shows the list info, and posts a
 * MapInitTask only when there are content items. mapView and popView are static, so every instance
 * shares them and callbacks reach them through getMapView and getPopView without an instance.
 * onDetachedFromWindow clears them only when the activity is finishing or changing configuration
 * and the static map is still this view's own. The other static accessors expose per-instance
 * state to the helper classes.
 */
package com.dangdang.shop.client2496416.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;

import java.util.ArrayList;

import unnamed.ListInfo;
import unnamed.ListMapViewStateRestorer;
import unnamed.MapDestroyCallback;
import unnamed.MapInitTask;
import unnamed.MapLocationListener;
import unnamed.MapLocationToggleListener;
import unnamed.MapMarkerOverlay;
import unnamed.MapResumeCallback;
import unnamed.MapSaveStateCallback;

/**
 * 地图列表（样式 10，showMap 为 1 时）：列表项的位置标记、弹出标题、定位跟随。
 */
public class CListMapView extends LinearLayout {
	/**
	 * Static and shared by all instances; each init overwrites it with its own map view.
	 */
	private static MapView mapView;
	private static View popView;
	private BaseActivity activity;
	private ListInfo result;
	private LocationClient locationClient;
	/**
	 * One LocationData object kept for the whole life of the view and reachable through
	 * getLocationData.
	 */
	private LocationData locationData = new LocationData();
	private MyLocationOverlay locationOverlay;
	private View locationButton;
	private boolean locating;
	private Handler uiHandler = new Handler();
	private ArrayList overlayItems = new ArrayList();
	private MapMarkerOverlay markerOverlay;
	/**
	 * Starts at -1, outside any list index.
	 */
	private int selectedIndex = -1;

	public CListMapView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.content_map, this);
	}

	public void init(BaseActivity activity, ListInfo listInfo) {
		this.activity = activity;
		this.result = listInfo;
		// Writes the static field, replacing any map left there by an earlier instance.
		mapView = (MapView) findViewById(R.id.mapview);
		locationButton = findViewById(R.id.maplocation);
		locationButton.setOnClickListener(new MapLocationToggleListener(this));
		locationClient = new LocationClient(activity);
		locationClient.registerLocationListener(new MapLocationListener(this));
		locationOverlay = new MyLocationOverlay(mapView);
		// The location overlay is added once, in init, before any markers exist.
		mapView.getOverlays().add(locationOverlay);
		activity.setResumeListener(new MapResumeCallback(this));
		activity.setDestroyListener(new MapDestroyCallback(this));
		activity.setSaveStateListener(new MapSaveStateCallback(this));
		activity.setRestoreStateListener(new ListMapViewStateRestorer(this));
		activity.showListInfo(listInfo);
		// With an empty contentItems list, MapInitTask is never posted, so init does no marker
		// setup.
		if (listInfo.contentItems.size() > 0) {
			// Posted rather than run, so it executes after init returns, on the handler's thread.
			uiHandler.post(new MapInitTask(this));
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// A map tab left for another sub tab stays in use by the activity's resume, save and
		// destroy callbacks, so the fields are cleared only when the activity closes or is recreated.
		if (activity != null && (activity.isFinishing() || activity.isChangingConfigurations())
				&& mapView == findViewById(R.id.mapview)) {
			// Because of the identity check, an older view that detaches late cannot clear a map
			// that a newer instance has already stored.
			mapView = null;
			popView = null;
		}
	}

	public static MapView getMapView() {
		return mapView;
	}

	public static View getPopView() {
		return popView;
	}

	public static View setPopView(View view) {
		return popView = view;
	}

	public static BaseActivity getActivity(CListMapView v) {
		return v.activity;
	}

	public static ListInfo getResult(CListMapView v) {
		return v.result;
	}

	public static MapController getMapController(CListMapView v) {
		// Reads the static map, so the argument does not affect the result.
		return mapView.getController();
	}

	public static LocationClient getLocationClient(CListMapView v) {
		return v.locationClient;
	}

	public static LocationData getLocationData(CListMapView v) {
		return v.locationData;
	}

	public static MyLocationOverlay getLocationOverlay(CListMapView v) {
		return v.locationOverlay;
	}

	public static View getLocationButton(CListMapView v) {
		return v.locationButton;
	}

	public static boolean isLocating(CListMapView v) {
		return v.locating;
	}

	public static boolean setLocating(CListMapView v, boolean locating) {
		return v.locating = locating;
	}

	/** 定位参数：打开 GPS，百度经纬度坐标，每 5 秒一次。 */
	public static void prepareLocation(CListMapView v) {
		// A new option object is built on each call and takes effect only through setLocOption on
		// this view's own client.
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		option.setScanSpan(5000);
		v.locationClient.setLocOption(option);
	}

	public static Handler getUiHandler(CListMapView v) {
		return v.uiHandler;
	}

	public static ArrayList getOverlayItems(CListMapView v) {
		return v.overlayItems;
	}

	public static MapMarkerOverlay getMarkerOverlay(CListMapView v) {
		return v.markerOverlay;
	}

	public static MapMarkerOverlay setMarkerOverlay(CListMapView v, MapMarkerOverlay overlay) {
		return v.markerOverlay = overlay;
	}

	public static int getSelectedIndex(CListMapView v) {
		return v.selectedIndex;
	}

	public static int setSelectedIndex(CListMapView v, int index) {
		return v.selectedIndex = index;
	}
}
