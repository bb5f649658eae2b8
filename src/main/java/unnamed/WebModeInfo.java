/*
 * Reads three window flags through ContentObject.bool. Each flag is read on its own, so landscape
 * and portrait may both be true.
 */
package unnamed;

import java.io.Serializable;

/** 网页模式的窗口设置：全屏、横屏、竖屏。 */
public class WebModeInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public boolean fullScreen, landscape, portrait;

	public WebModeInfo(JsonObjectReader ob) throws JsonException {
		fullScreen = ContentObject.bool(ob, "FullScreen");
		landscape = ContentObject.bool(ob, "Landscape");
		portrait = ContentObject.bool(ob, "Portrait");
	}
}
