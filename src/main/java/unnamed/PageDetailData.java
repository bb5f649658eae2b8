/*
 * Parses a goods detail page into four sections that are always present (goods, extra, side and
 * promo) plus a list of related goods. Each section reads its own sub-object through the
 * ContentObject helpers. Related goods are added only when the key exists on a non-null object;
 * otherwise the list stays empty.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** 商品详细：商品（图片、价格、购买按钮）、附加区、侧边按钮、促销区、相关商品。 */
public class PageDetailData implements Serializable {
	private static final long serialVersionUID = 1L;
	public Goods goods;
	public Extra extra;
	public Side side;
	public Promo promo;
	public ArrayList relatedGoods = new ArrayList();

	/**
	 * Only the related-goods read checks ob for null itself; the sections get their objects from
	 * ContentObject.obj.
	 */
	public PageDetailData(JsonObjectReader ob) throws JsonException {
		goods = new Goods(ContentObject.obj(ob, "Goods"));
		extra = new Extra(ContentObject.obj(ob, "Extra"));
		side = new Side(ContentObject.obj(ob, "Side"));
		promo = new Promo(ContentObject.obj(ob, "Promo"));
		// Each related entry becomes a GoodsItem, in the reply's order.
		if (ob != null && ob.has("RelatedGoods")) {
			JsonArray array = ob.getJsonArray("RelatedGoods");
			for (int i = 0; i < array.values.size(); i++) {
				relatedGoods.add(new GoodsItem(array.getJsonObject(i)));
			}
		}
	}

	public static class Goods implements Serializable {
		private static final long serialVersionUID = 1L;
		public ActionItem buyAction;
		public String[] imageUrls;
		public String title, subtitle, price, marketPrice, note, tag, remark;
		public ButtonInfo buyButton;

		Goods(JsonObjectReader ob) throws JsonException {
			buyAction = ContentObject.action(ob, "BuyAction");
			// A missing ImageUrls gives an empty array, so imageUrls has length 0 rather than
			// null. Each entry is converted with String.valueOf, so a null element becomes the
			// text "null".
			JsonArray array = ob != null && ob.has("ImageUrls") ? ob.getJsonArray("ImageUrls") : new JsonArray();
			imageUrls = new String[array.values.size()];
			for (int i = 0; i < imageUrls.length; i++) {
				imageUrls[i] = String.valueOf(array.values.get(i));
			}
			title = ContentObject.str(ob, "Title");
			subtitle = ContentObject.str(ob, "Subtitle");
			price = ContentObject.str(ob, "Price");
			marketPrice = ContentObject.str(ob, "MarketPrice");
			note = ContentObject.str(ob, "Note");
			tag = ContentObject.str(ob, "Tag");
			remark = ContentObject.str(ob, "Remark");
			// Always constructed, like the four sections, so buyButton is never null after
			// parsing.
			buyButton = new ButtonInfo(ContentObject.obj(ob, "BuyButton"));
		}
	}

	public static class Extra implements Serializable {
		private static final long serialVersionUID = 1L;
		public ActionItem action;
		public String title, text, subText;

		Extra(JsonObjectReader ob) throws JsonException {
			action = ContentObject.action(ob, "ActionItem");
			title = ContentObject.str(ob, "Title");
			text = ContentObject.str(ob, "Text");
			subText = ContentObject.str(ob, "SubText");
		}
	}

	public static class Side implements Serializable {
		private static final long serialVersionUID = 1L;
		public ActionItem action;
		public ButtonInfo button;

		Side(JsonObjectReader ob) throws JsonException {
			action = ContentObject.action(ob, "ActionItem");
			button = new ButtonInfo(ContentObject.obj(ob, "Button"));
		}
	}

	public static class Promo implements Serializable {
		private static final long serialVersionUID = 1L;
		public ActionItem action;
		public String title, imageUrl, icon;

		Promo(JsonObjectReader ob) throws JsonException {
			action = ContentObject.action(ob, "ActionItem");
			title = ContentObject.str(ob, "Title");
			imageUrl = ContentObject.str(ob, "ImageUrl");
			icon = ContentObject.str(ob, "Icon");
		}
	}
}
