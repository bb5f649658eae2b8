/*
 * Builds list rows from ContentItem entries. For list styles 0 and 5, a content object of type 1,
 * 3 or 4 gets a shop, forum or info row, each with its own holder class. Every other item gets a
 * generic row with an icon, title, summary, date and action button. A recycled view is reused only
 * when its tag holds the holder class the row needs. Every row then gets touch highlighting, a
 * base background and a tap listener, and the action button listeners may remove the item and
 * rebuild this adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.CListView;

import java.util.ArrayList;

/**
 * 滑动列表适配器
 */
public final class ListAdapter2 extends ListAdapterBase {
	/**
	 * Backing list for getCount and getItem. UpdateListRunnable reassigns it to the list view's
	 * content items and then calls notifyDataSetChanged.
	 */
	ArrayList items;
	/**
	 * Supplies resources, strings, the image cache and placeholder icons, and is the context in
	 * which row listeners launch actions.
	 */
	BaseActivity activity;
	/**
	 * Gives the list style on each bind and lets the row listeners reach the list view's shared
	 * content list.
	 */
	final CListView listView;
	private LayoutInflater inflater;
	
	ListAdapter2(CListView listView, BaseActivity activity, final ListPage listPage,
			ArrayList items) {
		super(activity, listPage, items);
		this.listView = listView;
		this.items = items;
		this.activity = activity;
		this.inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The id is just the position, so ids shift when rows are removed and the list is rebuilt.
		return position;
	}
	
	@Override
	public final View getItemView(int position, View view, ViewGroup parent) {
		// v starts as the recycled view and is replaced by a new inflation whenever its tag is
		// missing or holds a different holder class.
		View v = view;
		final ContentItem item = (ContentItem) items.get(position);
		// A null entry returns the recycled view as is, with nothing bound and no listeners
		// attached.
		if (item == null)
			return v;

		// Each typed row sets this once it is filled; while it stays false, the generic row path
		// further down runs.
		boolean isContentSet = false;
		// Typed rows apply only to list styles 5 and 0, and only to items whose content object has
		// a nonzero type.
		if ((CListView.getListStyle(listView) == 5 || CListView.getListStyle(listView) == 0) && item.cObject != null
				&& item.cObject.type != 0) {
			if (item.cObject.type == 10
					&& activity.getString(R.string.showMap).equals("0"))
				;
			else {
				// Only types 1, 3 and 4 set isContentSet. Type 2, type 10 and any other type leave
				// it false and fall through to the generic row.
				switch (item.cObject.type) {
				case 1:
					MixedViewHolder shopHolder;
					// A view tagged with another holder class would fail the cast below, so it is
					// replaced rather than reused.
					if (v == null || v.getTag() == null
							|| v.getTag() instanceof MixedViewHolder == false) {
						shopHolder = new MixedViewHolder(this, (byte) 0);

						// Style 5 inflates listitem_shop_b and style 0 inflates listitem_shop_s;
						// both layouts must carry every id looked up below.
						if (CListView.getListStyle(listView) == 5)
							v = inflater
									.inflate(
											R.layout.listitem_shop_b,
											null);
						else
							v = inflater
									.inflate(
											R.layout.listitem_shop_s,
											null);

						shopHolder.icon = (ImageView) v
								.findViewById(R.id.listicon);
						shopHolder.title = (TextView) v
								.findViewById(R.id.title);
						shopHolder.originalPriceText = (TextView) v
								.findViewById(R.id.OriginalPrice);
						shopHolder.priceText = (TextView) v
								.findViewById(R.id.PromotionPrice);
						shopHolder.subtitle = (TextView) v
								.findViewById(R.id.DealNumber);
						shopHolder.badgeIcon = (ImageView) v
								.findViewById(R.id.Source);
						shopHolder.badgeText = (TextView) v
								.findViewById(R.id.Status);

						// Storing the holder in the tag lets the next reuse of this view skip the
						// findViewById lookups.
						v.setTag(shopHolder);
					} else {
						shopHolder = (MixedViewHolder) v.getTag();
					}
					// Each optional field sets VISIBLE when present and GONE otherwise. Both
					// branches are needed because a reused row keeps the previous item's
					// visibility.
					if (item.cObject.shop.image.equals("")== false) {
						shopHolder.icon.setVisibility(View.VISIBLE);
						int reqWidth = 0;

						// The icon is requested square: width and height both come from dip2px of
						// 95 in style 5 and of 50 otherwise.
						if (CListView.getListStyle(listView) == 5)
							reqWidth = DensityUtil.dip2px(activity,
									95.0F);
						else
							reqWidth = DensityUtil.dip2px(activity,
									50.0F);
						
						final int reqHeight = reqWidth;
						String imgUrl = AppLog.buildImageUrl(activity,
								item.cObject.shop.image, reqWidth,
								reqHeight);

						activity.imageCache.loadImage(activity, imgUrl,
								shopHolder.icon, activity.leftIcon, 0, 0,
								null, 0);
					} else {
						shopHolder.icon.setVisibility(View.GONE);
					}
					if (item.cObject.shop.title.equals("")== false) {
						shopHolder.title.setVisibility(View.VISIBLE);
						shopHolder.title.setText(Html.fromHtml(item.cObject.shop.title));
					} else {
						shopHolder.title.setVisibility(View.GONE);
					}
					// Only "0" hides the promotion price. The HL string picks the format: "0" puts
					// the yuan string before the raw price, "2" puts a fixed suffix after the
					// formatted price, and any other value puts the yuan string before the
					// formatted price.
					if (item.cObject.shop.promotionPrice.equals("0")== false) {
						shopHolder.priceText
								.setVisibility(View.VISIBLE);
						if (activity.getString(R.string.HL).equals("0"))
							shopHolder.priceText.setText(activity
									.getString(R.string.yuan)
									+ item.cObject.shop.promotionPrice);
						else if (activity.getString(R.string.HL).equals(
								"2"))
							shopHolder.priceText.setText(DensityUtil
									.formatPrice(item.cObject.shop.promotionPrice)
									+ "\u5186");
						else
							shopHolder.priceText.setText(activity
									.getString(R.string.yuan)
									+ DensityUtil.formatPrice(item.cObject.shop.promotionPrice));
					} else {
						shopHolder.priceText.setVisibility(View.GONE);
					}
					// The original price must be neither "0" nor empty. It always uses the raw
					// value with the yuan prefix and is drawn struck through.
					if (item.cObject.shop.originalPrice.equals("0")== false&& item.cObject.shop.originalPrice.equals("")== false) {
						shopHolder.originalPriceText.setVisibility(View.VISIBLE);
						shopHolder.originalPriceText.setText(activity
								.getString(R.string.yuan)
								+ item.cObject.shop.originalPrice);
						shopHolder.originalPriceText.getPaint().setFlags(
								Paint.STRIKE_THRU_TEXT_FLAG);
					} else {
						shopHolder.originalPriceText.setVisibility(View.GONE);
					}
					// Only a positive deal count is shown, placed between the recentlytraded and
					// orders strings. A count of 12 gives those two strings around 12, joined
					// without spaces.
					if (item.cObject.shop.dealCount > 0) {
						shopHolder.subtitle.setVisibility(View.VISIBLE);
						shopHolder.subtitle.setText(activity
								.getString(R.string.recentlytraded)
								+ item.cObject.shop.dealCount
								+ activity.getString(R.string.orders));
					} else {
						shopHolder.subtitle.setVisibility(View.GONE);
					}

					// Status 0 has no color, as in a new holder. Unlisted codes use the same color as 3.
					if (item.cObject.shop.status != 0) {
						switch (item.cObject.shop.status) {
						case 1:
							shopHolder.badgeColor = 0xff8d8d8d;
							break;
						case 2:
							shopHolder.badgeColor = 0xff50892b;
							break;
						case 3:
							shopHolder.badgeColor = 0xffff4204;
							break;
						case 4:
							shopHolder.badgeColor = 0xff14a3a9;
							break;
						default:
							shopHolder.badgeColor = 0xffff4204;
							break;
						}
					} else {
						shopHolder.badgeColor = 0;
					}
					// The badge background uses the color picked above. For status 0 that color is
					// 0, a fully transparent ARGB value.
					if (item.cObject.shop.statusText.equals("")== false ) {
						shopHolder.badgeText.setVisibility(View.VISIBLE);
						shopHolder.badgeText.setBackgroundColor(shopHolder.badgeColor);
						shopHolder.badgeText.setText(item.cObject.shop.statusText);
					} else {
						shopHolder.badgeText.setVisibility(View.GONE);
					}
					if (item.cObject.shop.source.equals("")== false) {
						shopHolder.badgeIcon.setVisibility(View.VISIBLE);

						// A nonzero id from getDrawableId shows that drawable from resources. An
						// id of 0 means the source string is loaded through the image cache
						// instead.
						int imgId = DensityUtil.getDrawableId(activity,
								item.cObject.shop.source);
						Drawable drawable = null;
						if (imgId == 0) {
							String imgUrl = "";
							imgUrl = item.cObject.shop.source;

							// The badge's current size is used as the target size, and a view that
							// has not been laid out yet reports 0 for both.
							int reqWidth = shopHolder.badgeIcon.getWidth();
							int reqHeight = shopHolder.badgeIcon.getHeight();

							activity.imageCache.loadImage(activity, imgUrl,
									shopHolder.badgeIcon, activity.leftIcon,
									reqWidth, reqHeight, "png", 1);
						} else {
							drawable = listView.getResources()
									.getDrawable(imgId);
							shopHolder.badgeIcon.setImageDrawable(drawable);
						}
					} else {
						shopHolder.badgeIcon.setVisibility(View.GONE);
					}

					isContentSet = true;
					break;
				case 2:
					break;
				case 3:
					ForumHolder forumHolder;
					// Same reuse rule as the shop row: only a view tagged with a ForumHolder is
					// kept.
					if (v == null
							|| v.getTag() == null
							|| v.getTag() instanceof ForumHolder == false) {
						forumHolder = new ForumHolder(this, (byte) 0);

						v = inflater.inflate(
								R.layout.listitem_forum, null);

						forumHolder.titleView = (TextView) v
								.findViewById(R.id.title);
						forumHolder.creatorView = (TextView) v
								.findViewById(R.id.Creator);
						forumHolder.createTimeView = (TextView) v
								.findViewById(R.id.CreateTime);
						forumHolder.pageView = (TextView) v
								.findViewById(R.id.PageView);
						forumHolder.replyNumberView = (TextView) v
								.findViewById(R.id.ReplyNumber);

						v.setTag(forumHolder);
					} else {
						forumHolder = (ForumHolder) v.getTag();
					}

					// Creator and title are rendered from HTML, while the create time is set as
					// plain text.
					if (item.cObject.forum.creator.equals("")== false) {
						forumHolder.creatorView
								.setVisibility(View.VISIBLE);
						forumHolder.creatorView.setText(Html
								.fromHtml(item.cObject.forum.creator));
					} else {
						forumHolder.creatorView.setVisibility(View.GONE);
					}

					if (item.cObject.forum.createTime.equals("")== false) {
						forumHolder.createTimeView
								.setVisibility(View.VISIBLE);
						forumHolder.createTimeView
								.setText(item.cObject.forum.createTime);
					} else {
						forumHolder.createTimeView.setVisibility(View.GONE);
					}

					if (item.cObject.forum.title.equals("")== false) {
						forumHolder.titleView.setVisibility(View.VISIBLE);
						forumHolder.titleView.setText(Html
								.fromHtml(item.cObject.forum.title));
					} else {
						forumHolder.titleView.setVisibility(View.GONE);
					}

					// The view and reply counts are set on every bind and are never hidden; each
					// follows its label string.
					forumHolder.pageView.setText(activity
							.getString(R.string.chack)
							+ item.cObject.forum.viewCount);
					forumHolder.replyNumberView
							.setText(activity
									.getString(R.string.comment)
									+ item.cObject.forum.replyCount);

					isContentSet = true;
					break;
				case 4:
					InfoHolder infoHolder;
					// Only a view tagged with an InfoHolder is reused; any other view is replaced
					// by listitem_info.
					if (v == null || v.getTag() == null
							|| v.getTag() instanceof InfoHolder == false) {
						infoHolder = new InfoHolder(this, (byte) 0);

						v = (View) inflater.inflate(
								R.layout.listitem_info, null);

						infoHolder.titleView = (TextView) v
								.findViewById(R.id.title);
						infoHolder.summaryView = (TextView) v
								.findViewById(R.id.summary);
						infoHolder.createTimeView = (TextView) v
								.findViewById(R.id.CreateTime);

						v.setTag(infoHolder);
					} else {
						infoHolder = (InfoHolder) v.getTag();
					}

					// The time is set as plain text, while the title and summary are rendered from
					// HTML.
					if (item.cObject.info.createTime.equals("")== false) {
						infoHolder.createTimeView
								.setVisibility(View.VISIBLE);
						infoHolder.createTimeView
								.setText(item.cObject.info.createTime);
					} else {
						infoHolder.createTimeView.setVisibility(View.GONE);
					}

					if (item.cObject.info.title.equals("")== false) {
						infoHolder.titleView.setVisibility(View.VISIBLE);
						infoHolder.titleView.setText(Html
								.fromHtml(item.cObject.info.title));
					} else {
						infoHolder.titleView.setVisibility(View.GONE);
					}

					if (item.cObject.info.summary.equals("")== false) {
						infoHolder.summaryView
								.setVisibility(View.VISIBLE);
						infoHolder.summaryView.setText(Html
								.fromHtml(item.cObject.info.summary));
					} else {
						infoHolder.summaryView.setVisibility(View.GONE);
					}

					isContentSet = true;
					break;
				}
			}
		}

		// Generic row path, reached by styles other than 0 and 5, by items without a typed content
		// object, and by unhandled types.
		if (isContentSet == false) {

			AppLog.debug("普通列表 view new");

			ListTextViewHolder listTextViewHolder;

			// A recycled typed row fails this check and is replaced by a new listitem layout.
			if (v == null || v.getTag() == null
					|| v.getTag() instanceof ListTextViewHolder == false) {
				v = inflater
						.inflate(R.layout.listitem, null);

				listTextViewHolder = new ListTextViewHolder(this, (byte) 0);
				listTextViewHolder.title = (TextView) v
						.findViewById(R.id.title);
				listTextViewHolder.icon = (ImageView) v
						.findViewById(R.id.listicon);
				listTextViewHolder.extraText = (TextView) v
						.findViewById(R.id.adddate);
				listTextViewHolder.actionButton = (Button) v
						.findViewById(R.id.actionbtn);
				listTextViewHolder.summary = (TextView) v
						.findViewById(R.id.summary);

				// Style settings run only at inflation. Style 0 lets the icon take its own size.
				// Other styles limit the title to one line and the summary to two, both ending in
				// an ellipsis, and hide the date view.
				if (CListView.getListStyle(listView) == 0) {
					listTextViewHolder.icon.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
					listTextViewHolder.icon.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
				} else {
					listTextViewHolder.title.setTextSize(18f);
					listTextViewHolder.title.setMaxLines(1);
					listTextViewHolder
							.title
							.setEllipsize(TextUtils.TruncateAt.END);

					listTextViewHolder.summary.setTextSize(15f);
					listTextViewHolder.summary.setMaxLines(2);
					listTextViewHolder
							.summary
							.setEllipsize(TextUtils.TruncateAt.END);

					listTextViewHolder.extraText
							.setVisibility(View.GONE);
				}

				v.setTag(listTextViewHolder);
			} else {
				listTextViewHolder = (ListTextViewHolder) v
						.getTag();
			}

			// Style 5 builds the icon URL from imgUrl through buildImageUrl; other styles load img
			// directly.
			if (CListView.getListStyle(listView) == 5) {
				if (item.imgUrl.equals("")== false) {
					listTextViewHolder.icon
							.setVisibility(View.VISIBLE);

					String imgUrl = AppLog.buildImageUrl(activity,
							item.imgUrl, 0);

					activity.imageCache.loadImage(activity, imgUrl,
							listTextViewHolder.icon, activity.icon32, 0,
							0, null, 0);
				} else {
					listTextViewHolder.icon.setVisibility(View.GONE);
				}
			} else {
				if (item.img.equals("")== false) {
					listTextViewHolder.icon
							.setVisibility(View.VISIBLE);

					String imgUrl = item.img;

					activity.imageCache.loadImage(activity, imgUrl,
							listTextViewHolder.icon, activity.icon32, 0,
							0, null, 0);
				} else {
					listTextViewHolder.icon.setVisibility(View.GONE);
				}
			}

			// 内容
			if (item.summary != null && item.summary.equals("")== false) {
				listTextViewHolder.summary.setText(Html
						.fromHtml(item.summary));
				listTextViewHolder.summary
						.setVisibility(View.VISIBLE);

				// In style 5 the title gets one line when a summary is shown, and the else branch
				// gives it two lines when there is none.
				if (CListView.getListStyle(listView) == 5) {
					listTextViewHolder.title.setMaxLines(1);
				}
			} else {
				listTextViewHolder.summary.setVisibility(View.GONE);
				if (CListView.getListStyle(listView) == 5) {
					listTextViewHolder.title.setMaxLines(2);
				}
			}

			// 标题
			if (item.title.equals("")== false) {
				listTextViewHolder.title.setVisibility(View.VISIBLE);
				listTextViewHolder.title.setText(Html
						.fromHtml(item.title));
			} else {
				listTextViewHolder.title.setVisibility(View.GONE);
			}

			// 时间
			if (item.addDate != null && item.addDate.equals("")== false) {
				// This runs on every bind, so a present date is shown even in styles where
				// inflation hid the date view.
				listTextViewHolder.extraText.setText(Html
						.fromHtml(item.addDate));
				listTextViewHolder.extraText.setVisibility(View.VISIBLE);
			} else {
				listTextViewHolder.extraText.setVisibility(View.GONE);
			}

			// 动作按钮
			{
				// Counts non-default actions, and actionItems must not be null here. Two or more
				// show a ">>" button opening the full list. Exactly one shows a button bound to that
				// action. Zero hides the button.
				int itemActionCount = 0;
				for (int i = 0; i < item.actionItems.size(); i++) {
					if (((ActionItem) item.actionItems.get(i)).isDefault == false)
						itemActionCount++;
				}

				// Example: actions [default A, B, C] count 2, so the button reads ">>" and opens
				// the whole action list; [default A, B] counts 1.
				if (itemActionCount >= 2) {
					listTextViewHolder.actionButton
							.setVisibility(View.VISIBLE);
					listTextViewHolder.actionButton.setText(">>");

					listTextViewHolder.actionButton
							.setOnClickListener(new ItemDetailClickListener(
									this, item));
				} else if (itemActionCount == 1) {
					// The first loop takes the button title and the second loop finds the same
					// action for the listener. With [default A, B], the button reads B's title and
					// launches B.
					String defaultBtnText = "";
					for (int i = 0; i < item.actionItems.size(); i++) {
						if (((ActionItem) item.actionItems.get(i)).isDefault == false) {
							listTextViewHolder.actionButton
									.setVisibility(View.VISIBLE);
							defaultBtnText = ((ActionItem) item.actionItems.get(i)).title;

							break;
						}
					}

					listTextViewHolder.actionButton
							.setText(defaultBtnText);
					// This first-action starting value is always replaced, since exactly one
					// non-default action exists in this branch.
					ActionItem actionItem = (ActionItem) item.actionItems
							.get(0);

					for (int i = 0; i < item.actionItems.size(); i++) {
						if (((ActionItem) item.actionItems.get(i)).isDefault == false) {
							actionItem = (ActionItem) item.actionItems.get(i);

							break;
						}
					}

					listTextViewHolder.actionButton
							.setOnClickListener(new ActionClickListener2(
									this, actionItem, item));
				} else {
					// Hiding the button is needed because a reused row may still show it from its
					// previous item.
					listTextViewHolder.actionButton.setVisibility(View.GONE);
				}
			}
		}

		// Every row, typed or generic, gets its listeners reattached on each bind so that a
		// recycled view acts on its current item. The background is reset to listcolor1, the same
		// color the touch listener restores after a press.
		v.setClickable(true);
		v.setOnTouchListener(new TouchHighlightListener(this));
		v.setBackgroundColor(v.getResources().getColor(R.color.listcolor1));
		v.setOnClickListener(new ItemOpenClickListener(this, item));

		return v;
	}

}
