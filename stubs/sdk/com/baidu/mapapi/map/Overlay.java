// Stand-in for the Baidu map SDK v2.x Overlay: base of what a MapView holds in getOverlays().
package com.baidu.mapapi.map;

public class Overlay {
}
