/*
 * Binds ModuleItem entries to rows of a wall list and chooses one of four layouts from
 * item.wallInfo.type. Type 1 uses the shop layout, type 2 the layout with avatar, content and
 * retweet views, type 3 the forum layout, and any other value the default title-and-image layout.
 * Each case reuses convertView only when its tag holds that case's holder type; otherwise it
 * inflates and styles a new row. After the switch, each bound row gets its even or odd background
 * for styles 8 and 9 and fresh touch and click listeners. The textColor field is shared scratch
 * state, rewritten whenever a row is inflated.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.ModulePageLayout;

import java.util.ArrayList;

public final class WeiboWallAdapter extends BaseAdapter {
	final ModulePageLayout layout;

	Context context;
	ModuleConfig config;
	/**
	 * Set from applyItemStyle each time a new row is inflated; only that inflation reads it.
	 */
	private int textColor;
	private ArrayList items;
	private LayoutInflater inflater;
	
	public WeiboWallAdapter(ModulePageLayout paramModulePageLayout, Context paramContext, ArrayList paramArrayList, ModuleConfig config) {
		this.layout = paramModulePageLayout;
		this.context = paramContext;
		this.items = paramArrayList;
		this.config = config;
		this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
	}
	
	public final int getCount() {
		return this.items.size();
	}
	
	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}
	
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	/**
	 * The holder type in a row's tag decides reuse, so a convertView built for another type is
	 * dropped and a new row is inflated. For example, a type 3 item offered a row tagged with a
	 * ThreeViewHolder inflates the forum layout.
	 */
	public final View getView(int position, View convertView, ViewGroup paramViewGroup) {
		View localView = convertView;
		ModuleItem item = (ModuleItem)this.items.get(position);
		TitleIconHolder localTitleIconHolder1;
		ModuleViewHolder mModuleViewHolder;
		FourViewHolder localFourViewHolder;
		ThreeViewHolder localThreeViewHolder;
		// A null item returns convertView unchanged. Every parsed item has a wallInfo: one sent
		// without it has type 0 and takes the default layout.
		if (item == null)
			return localView;

		// When wallInfo is null, nothing is bound and convertView is returned as passed.
		if (item.wallInfo != null) {
			switch (item.wallInfo.type) {
			// This case handles type 0 and every type other than 1, 2 and 3.
			default:
				// A view is reused only when this same case built it.
				if ((localView != null) && (localView.getTag() instanceof TitleIconHolder)) {
					localTitleIconHolder1 = (TitleIconHolder)localView.getTag();
				} else {
					localView = this.inflater.inflate(R.layout.moduleitem_wbwall_default, null);
					localTitleIconHolder1 = new TitleIconHolder(this);
					localTitleIconHolder1.titleView = ((TextView)localView.findViewById(R.id.wbwall_default_title));
					localTitleIconHolder1.iconView = ((ImageView)localView.findViewById(R.id.wbwall_default_image));
					textColor = ModulePageLayout.applyItemStyle(layout, localView, this.config.itemStyle);
					localTitleIconHolder1.titleView.setTextColor(textColor);
					// The background chosen here for styles 8 and 9 is set again after the switch
					// for the position being bound, so the color set after the switch is the one
					// that lasts.
					if (config.itemStyle > 7) {
						if (config.itemStyle == 8) {
							if (position % 2 == 0) {
								localView.setBackgroundColor(ModulePageLayout.getColorScheme(layout)
								        .evenRowColor);
							} else {
								localView.setBackgroundColor(ModulePageLayout.getColorScheme(layout)
								        .oddRowColor);
							}
						} else if (config.itemStyle == 9) {
							if (position % 2 == 0) {
								localView.setBackgroundColor(ModulePageLayout.getColorScheme(layout)
								        .altEvenRowColor);
							} else {
								localView.setBackgroundColor(ModulePageLayout.getColorScheme(layout)
								        .altOddRowColor);
							}
						}
					}
					localView.setTag(localTitleIconHolder1);
				}
				// title and imageUrl are compared without a null check, so the item must carry
				// non-null strings; an empty title hides the title view.
				if (!item.title.equals("")) {
					localTitleIconHolder1.titleView.setVisibility(View.VISIBLE);
					localTitleIconHolder1.titleView.setText(item.title);
				} else {
					localTitleIconHolder1.titleView.setVisibility(View.GONE);
				}
				if (!item.imageUrl.equals("")) {
					localTitleIconHolder1.iconView.setVisibility(View.VISIBLE);
					// The width comes from DensityUtil.limitWidth applied to the content width and
					// item.imageSize. The same width is used both to build the URL and as the
					// loader's width argument, with 0 given for the height.
					int j = DensityUtil.limitWidth(ModulePageLayout.getContentWidth(layout), item.imageSize, true);
					ModulePageLayout.getImageLoader(layout).loadImage(context, AppLog.buildImageUrl(context, item.imageUrl, j, 0), localTitleIconHolder1.iconView, ModulePageLayout.getDefaultImage(layout), j, 0, null, 0);
				} else {
					localTitleIconHolder1.iconView.setVisibility(View.GONE);
				}
				break;
			// This case needs item.wallInfo.weibo to be non-null, along with its userName,
			// createTime, content and avatarUrl strings.
			case 2:
				if ((localView != null) && (localView.getTag() instanceof ModuleViewHolder)) {
					mModuleViewHolder = (ModuleViewHolder)localView.getTag();
				} else {
					// The holder fields carry other roles here: priceView holds the comment count,
					// countView the forward count, containerLayout the retweet block, labelView
					// and badgeView the retweet's name and content, and arrowView the retweet's
					// picture.
					mModuleViewHolder = new ModuleViewHolder(this);
					localView = this.inflater.inflate(R.layout.listitemfull_weibo, null);
					mModuleViewHolder.iconView = ((ImageView) localView.findViewById(R.id.Avatar));
					mModuleViewHolder.thumbView = ((ImageView) localView.findViewById(R.id.Picture));
					mModuleViewHolder.titleView = ((TextView) localView.findViewById(R.id.Name));
					mModuleViewHolder.subtitleView = ((TextView) localView.findViewById(R.id.CreateTime));
					mModuleViewHolder.summaryView = ((TextView) localView.findViewById(R.id.Content));
					mModuleViewHolder.priceView = ((TextView) localView.findViewById(R.id.CommentNumber));
					mModuleViewHolder.countView = ((TextView) localView.findViewById(R.id.ForwardNumber));
					mModuleViewHolder.containerLayout = ((RelativeLayout) localView.findViewById(R.id.reTweet));
					mModuleViewHolder.labelView = ((TextView) localView.findViewById(R.id.reTweetName));
					mModuleViewHolder.badgeView = ((TextView) localView.findViewById(R.id.reTweetContent));
					mModuleViewHolder.arrowView = ((ImageView) localView.findViewById(R.id.reTweetPicture));
					// All seven text views take the single color returned by applyItemStyle.
					textColor = ModulePageLayout.applyItemStyle(layout, localView, this.config.itemStyle);
					mModuleViewHolder.titleView.setTextColor(textColor);
					mModuleViewHolder.subtitleView.setTextColor(textColor);
					mModuleViewHolder.summaryView.setTextColor(textColor);
					mModuleViewHolder.priceView.setTextColor(textColor);
					mModuleViewHolder.countView.setTextColor(textColor);
					mModuleViewHolder.labelView.setTextColor(textColor);
					mModuleViewHolder.badgeView.setTextColor(textColor);
					if (config.itemStyle > 7) {
						if (config.itemStyle == 8) {
							if (position % 2 == 0) {
								localView.setBackgroundColor(ModulePageLayout.getColorScheme(layout).evenRowColor);
							} else {
								localView.setBackgroundColor(ModulePageLayout.getColorScheme(layout).oddRowColor);
							}
						} else if (config.itemStyle == 9) {
							if (position % 2 == 0) {
								localView.setBackgroundColor(ModulePageLayout.getColorScheme(layout).altEvenRowColor);
							} else {
								localView.setBackgroundColor(ModulePageLayout.getColorScheme(layout).altOddRowColor);
							}
						}
					}
					localView.setTag(mModuleViewHolder);
				}
				// An empty value clears the text that a reused row shows.
				if (!item.wallInfo.weibo.userName.equals("")) {
					mModuleViewHolder.titleView.setText(Html.fromHtml(item.wallInfo.weibo.userName));
				} else {
					mModuleViewHolder.titleView.setText("");
				}
				if (!item.wallInfo.weibo.createTime.equals("")) {
					mModuleViewHolder.subtitleView.setText(Html.fromHtml(item.wallInfo.weibo.createTime));
				} else {
					mModuleViewHolder.subtitleView.setText("");
				}
				if (!item.wallInfo.weibo.content.equals("")) {
					mModuleViewHolder.summaryView.setText(Html.fromHtml(item.wallInfo.weibo.content));
				} else {
					mModuleViewHolder.summaryView.setText("");
				}
				// Each count is appended to a prefix string from resources; a commentCount of 5
				// shows the comment prefix followed by 5.
				mModuleViewHolder.priceView.setText(context.getString(R.string.comment) + item.wallInfo.weibo.commentCount);
				mModuleViewHolder.countView.setText(context.getString(R.string.forward) + item.wallInfo.weibo.forwardCount);
				// Without an avatar URL, the default avatar bitmap is set directly, which also
				// replaces any avatar left on a reused row.
				if (!item.wallInfo.weibo.avatarUrl.equals("")) {
					ModulePageLayout.getImageLoader(layout).loadImage(context, item.wallInfo.weibo.avatarUrl, mModuleViewHolder.iconView, ModulePageLayout.getDefaultAvatar(layout), 0, 0, null, 0);
				} else {
					mModuleViewHolder.iconView.setImageBitmap(ModulePageLayout.getDefaultAvatar(layout));
				}
				// A retweet takes the place of the post's own picture: the retweet block is shown,
				// thumbView is hidden, and only the retweet's picture can load, requested 150 dp
				// wide. Without a retweet, the block is hidden and the post's own picture, if any,
				// loads into thumbView.
				if (item.wallInfo.weibo.retweet != null) {
					mModuleViewHolder.containerLayout.setVisibility(View.VISIBLE);
					mModuleViewHolder.thumbView.setVisibility(View.GONE);
					// The retweet's name and content are set as plain text, not through
					// Html.fromHtml as the post's own fields are.
					mModuleViewHolder.labelView.setText("@" + item.wallInfo.weibo.retweet.userName + ":");
					mModuleViewHolder.badgeView.setText(item.wallInfo.weibo.retweet.content);
					if (!item.wallInfo.weibo.retweet.pictureUrl.equals("")) {
						mModuleViewHolder.arrowView.setVisibility(View.VISIBLE);
						int k = DensityUtil.dip2px(context, 150.0F);
						ModulePageLayout.getImageLoader(layout).loadImage(context, AppLog.buildImageUrl(context, item.wallInfo.weibo.retweet.pictureUrl, k, 0), mModuleViewHolder.arrowView, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
						// The opener receives this adapter and the item, so a tap refers to the
						// item bound last.
						mModuleViewHolder.arrowView.setClickable(true);
						mModuleViewHolder.arrowView.setOnClickListener(new MainImageOpener(this, item));
					} else {
						mModuleViewHolder.arrowView.setVisibility(View.GONE);
					}
				} else {
					mModuleViewHolder.containerLayout.setVisibility(View.GONE);
					// The post's own picture opens through ThumbImageOpener, while the retweet
					// picture opens through MainImageOpener.
					if (!item.wallInfo.weibo.pictureUrl.equals("")) {
						mModuleViewHolder.thumbView.setVisibility(View.VISIBLE);
						int m = DensityUtil.dip2px(context, 150.0F);
						ModulePageLayout.getImageLoader(layout).loadImage(context, AppLog.buildImageUrl(context, item.wallInfo.weibo.pictureUrl, m, 0), mModuleViewHolder.thumbView, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
						mModuleViewHolder.thumbView.setClickable(true);
						mModuleViewHolder.thumbView.setOnClickListener(new ThumbImageOpener(this, item));
					} else {
						mModuleViewHolder.thumbView.setVisibility(View.GONE);
					}
				}
				break;
			// The shop layout always shows an image view, falling back to the default bitmap when
			// no URL is found.
			case 1:
				if ((localView != null) && (localView.getTag() instanceof ThreeViewHolder)) {
					localThreeViewHolder = (ThreeViewHolder)localView.getTag();
				} else {
					localView = this.inflater.inflate(R.layout.moduleitem_wbwall_shop, null);
					localThreeViewHolder = new ThreeViewHolder(this);
					localThreeViewHolder.titleView = ((TextView) localView.findViewById(R.id.wbwall_shop_title));
					localThreeViewHolder.commentView = ((TextView) localView.findViewById(R.id.wbwall_shop_summary));
					localThreeViewHolder.iconView = ((ImageView) localView.findViewById(R.id.wbwall_shop_image));
					textColor = ModulePageLayout.applyItemStyle(layout, localView, this.config.itemStyle);
					localThreeViewHolder.titleView.setTextColor(textColor);
					localThreeViewHolder.commentView.setTextColor(textColor);
					if (config.itemStyle > 7) {
						if (config.itemStyle == 8) {
							if (position % 2 == 0) {
								localView.setBackgroundColor(ModulePageLayout.getColorScheme(layout).evenRowColor);
							} else {
								localView.setBackgroundColor(ModulePageLayout.getColorScheme(layout).oddRowColor);
							}
						} else if (config.itemStyle == 9) {
							if (position % 2 == 0) {
								localView.setBackgroundColor(ModulePageLayout.getColorScheme(layout).altEvenRowColor);
							} else {
								localView.setBackgroundColor(ModulePageLayout.getColorScheme(layout).altOddRowColor);
							}
						}
					}
					localView.setTag(localThreeViewHolder);
				}
				// The shop title is set as plain text, while the summary goes through
				// Html.fromHtml.
				if (!item.title.equals(""))
					localThreeViewHolder.titleView.setText(item.title);
				else
					localThreeViewHolder.titleView.setText("");
				if (!item.summary.equals("")) {
					localThreeViewHolder.commentView.setText(Html.fromHtml(item.summary));
				} else {
					localThreeViewHolder.commentView.setText("");
				}
				// Within this case the type is 1, so the first test fails and str takes
				// item.imageUrl.
				String str = "";
				if ((item.wallInfo.type == 2) && (item.wallInfo.weibo != null) && (item.imageUrl.equals(""))) {
					if ((item.wallInfo.weibo.retweet != null) && (!item.wallInfo.weibo.retweet.pictureUrl.equals(""))) {
						str = item.wallInfo.weibo.retweet.pictureUrl;
					}
				} else {
					str = item.imageUrl;
				}
				// An empty str shows the default image. The width is the content width less 20 dp.
				if (!str.equals("")) {
					// If the content width is 720 px and 20 dp converts to 40 px, the image is
					// requested 680 px wide.
					int i = ModulePageLayout.getContentWidth(layout) - DensityUtil.dip2px(context, 20.0F);
					ModulePageLayout.getImageLoader(layout).loadImage(context, AppLog.buildImageUrl(context, str, i, 0), localThreeViewHolder.iconView, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
				} else {
					localThreeViewHolder.iconView.setImageBitmap(ModulePageLayout.getDefaultImage(layout));
				}
				break;
			// This case reads item.wallInfo.forum, which must be non-null, with non-null title,
			// content, date and pictureUrl.
			case 3:
				if ((localView != null) && (localView.getTag() instanceof FourViewHolder)) {
					localFourViewHolder = (FourViewHolder)localView.getTag();
				} else {
					localFourViewHolder = new FourViewHolder(this);
					localView = this.inflater.inflate(R.layout.moduleitem_wbwall_forum, null);
					localFourViewHolder.titleView = ((TextView) localView.findViewById(R.id.wbwall_forum_title));
					localFourViewHolder.iconView = ((ImageView) localView.findViewById(R.id.wbwall_forum_image));
					// subtitleView holds the forum content and commentView its date; all forum
					// fields are set as plain text.
					localFourViewHolder.subtitleView = ((TextView) localView.findViewById(R.id.wbwall_forum_content));
					localFourViewHolder.commentView = ((TextView) localView.findViewById(R.id.wbwall_forum_date));
					textColor = ModulePageLayout.applyItemStyle(layout, localView, this.config.itemStyle);
					localFourViewHolder.titleView.setTextColor(textColor);
					localFourViewHolder.subtitleView.setTextColor(textColor);
					localFourViewHolder.commentView.setTextColor(textColor);
					if (this.config.itemStyle > 7) {
						if (this.config.itemStyle == 8) {
							if (position % 2 == 0) {
								localView.setBackgroundColor(ModulePageLayout.getColorScheme(layout).evenRowColor);
							} else {
								localView.setBackgroundColor(ModulePageLayout.getColorScheme(layout).oddRowColor);
							}
						} else if (this.config.itemStyle == 9) {
							if (position % 2 == 0) {
								localView.setBackgroundColor(ModulePageLayout.getColorScheme(layout).altEvenRowColor);
							} else {
								localView.setBackgroundColor(ModulePageLayout.getColorScheme(layout).altOddRowColor);
							}
						}
					}
					localView.setTag(localFourViewHolder);
				}
				if (!item.wallInfo.forum.title.equals("")) {
					localFourViewHolder.titleView.setText(item.wallInfo.forum.title);
				} else {
					localFourViewHolder.titleView.setText("");
				}
				if (!item.wallInfo.forum.content.equals("")) {
					localFourViewHolder.subtitleView.setText(item.wallInfo.forum.content);
				} else {
					localFourViewHolder.subtitleView.setText("");
				}
				if (!item.wallInfo.forum.date.equals("")) {
					localFourViewHolder.commentView.setText(item.wallInfo.forum.date);
				} else {
					localFourViewHolder.commentView.setText("");
				}
				if (!item.wallInfo.forum.pictureUrl.equals("")) {
					localFourViewHolder.iconView.setVisibility(View.VISIBLE);
					// The content width times 3 is divided by 2 in integer arithmetic before the
					// float cast and dip2px; a content width of 301 gives 451.
					int i = DensityUtil.dip2px(context, (float) (ModulePageLayout.getContentWidth(layout) * 3 / 2));
					ModulePageLayout.getImageLoader(layout).loadImage(context, AppLog.buildImageUrl(context, item.wallInfo.forum.pictureUrl, i, 0), localFourViewHolder.iconView, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
					localFourViewHolder.iconView.setClickable(true);
					// Tapping the forum picture opens it through ForumImageOpener with this item.
					localFourViewHolder.iconView.setOnClickListener(new ForumImageOpener(this, item));
				} else {
					localFourViewHolder.iconView.setVisibility(View.GONE);
				}
				break;
			}
			// Each case either reuses a row or inflates one, so localView is set by this point
			// whenever a case ran.
			if (localView != null) {
				// Styles 8 and 9 pick the even or odd color from the position being bound.
				if (config.itemStyle == 8) {
					localView.setBackgroundColor(position % 2 == 0 ? ModulePageLayout.getColorScheme(layout).evenRowColor : ModulePageLayout.getColorScheme(layout).oddRowColor);
				} else if (config.itemStyle == 9) {
					localView.setBackgroundColor(position % 2 == 0 ? ModulePageLayout.getColorScheme(layout).altEvenRowColor : ModulePageLayout.getColorScheme(layout).altOddRowColor);
				}
				// Fresh listeners bind this position and item, replacing those from the row's
				// previous use.
				localView.setClickable(true);
				localView.setOnTouchListener(new NavItemTouchListener(this, position));
				localView.setOnClickListener(new ModuleOpenClickListener(this, item));
			}
		}
		return localView;
	}
}
