/*
 * Reads advert settings from a JSON reader through the ContentObject helpers: delay, interval,
 * background color, duration, image URL and action items.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** 网页模式的广告：延时、间隔（分钟）、图片、动作、背景色、显示时长。 */
public class AdvInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	public long delay;
	public int intervalMinutes, backgroundColor, duration;
	public String imageUrl;
	public ArrayList actions;

	public AdvInfo(JsonObjectReader ob) throws JsonException {
		// ContentObject.num returns an int, which is widened into the long delay.
		delay = ContentObject.num(ob, "Delay");
		intervalMinutes = ContentObject.num(ob, "IntervalMinutes");
		backgroundColor = ContentObject.num(ob, "BackgroundColor");
		duration = ContentObject.num(ob, "Duration");
		imageUrl = ContentObject.str(ob, "ImageUrl");
		actions = ContentObject.actions(ob, "ActionItems");
	}
}
