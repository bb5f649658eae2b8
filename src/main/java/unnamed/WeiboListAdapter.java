/*
 * Builds the rows of a CListFullView from ContentItems. An item whose cObject has type 2 gets a
 * rich listitemfull_weibo row, reused through a FullListViewHolder tag. That row shows the name,
 * time, text, counts and avatar, plus either the item's own picture or a reposted block. Every
 * other item gets a listitemfull row, inflated anew each time, with an icon, small image, title,
 * summary, date and action button. Afterwards, ListGroupItem rows act as refresh triggers while
 * the list is idle, and all other rows open their item on click.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.MyGridImageView;
import com.dangdang.shop.client2496416.view.CListFullView;

import java.util.ArrayList;

public final class WeiboListAdapter extends ListAdapterBase
{
  /**
   * Read only for its loading flag when binding group rows.
   */
  final CListFullView listView;
  /**
   * Package-visible because the image click listeners start activities from it.
   */
  BaseActivity activity;
  /**
   * The same list handed to the superclass; rows are looked up in it by position.
   */
  ArrayList items;
  private LayoutInflater inflater;

  WeiboListAdapter(CListFullView paramCListFullView, BaseActivity paramBaseActivity, ListPage paramListPage, ArrayList paramArrayList)
  {
    super(paramBaseActivity, paramListPage, paramArrayList);
    this.listView = paramCListFullView;
    this.items = paramArrayList;
    this.activity = paramBaseActivity;
    this.inflater = ((LayoutInflater)paramBaseActivity.getSystemService("layout_inflater"));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    // A null item returns the recycled view unchanged, without any binding.
    ContentItem localContentItem = (ContentItem)this.items.get(paramInt);
    if (localContentItem == null)
      return paramView;

    FullListViewHolder fFullListViewHolder;
    // set once a weibo row has been built, otherwise the plain list row is inflated below
    boolean bool = false;
    // Only type 2 builds a row here. A null cObject, type 0, type 1 or any other type leaves bool
    // false and falls through to the plain row.
    if ((localContentItem.cObject != null) && (localContentItem.cObject.type != 0)) {
      switch (localContentItem.cObject.type) {
      default:
        break;
      case 1:
        break;
      case 2:
        // A recycled view is reused only when its tag is a FullListViewHolder. Otherwise the weibo
        // layout is inflated, and its eleven child views are looked up once and kept in a new
        // holder.
        if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof FullListViewHolder)))
          fFullListViewHolder = (FullListViewHolder)paramView.getTag();
        else {
          fFullListViewHolder = new FullListViewHolder(this, (byte) 0);
          paramView = this.inflater.inflate(R.layout.listitemfull_weibo, null);
          fFullListViewHolder.icon = ((ImageView)paramView.findViewById(R.id.Avatar));
          fFullListViewHolder.thumbnail = ((ImageView)paramView.findViewById(R.id.Picture));
          fFullListViewHolder.titleView = ((TextView)paramView.findViewById(R.id.Name));
          fFullListViewHolder.priceView = ((TextView)paramView.findViewById(R.id.CreateTime));
          fFullListViewHolder.subtitleView = ((TextView)paramView.findViewById(R.id.Content));
          fFullListViewHolder.summaryView = ((TextView)paramView.findViewById(R.id.CommentNumber));
          fFullListViewHolder.badgeView = ((TextView)paramView.findViewById(R.id.ForwardNumber));
          fFullListViewHolder.container = ((RelativeLayout)paramView.findViewById(R.id.reTweet));
          fFullListViewHolder.labelView = ((TextView)paramView.findViewById(R.id.reTweetName));
          fFullListViewHolder.moreView = ((TextView)paramView.findViewById(R.id.reTweetContent));
          fFullListViewHolder.expandIcon = ((ImageView)paramView.findViewById(R.id.reTweetPicture));
          paramView.setTag(fFullListViewHolder);
        }

        // Each text part is shown when non-empty and hidden otherwise. Visibility is set both ways
        // because a reused row keeps whatever the previous item set.
        if (!localContentItem.cObject.weibo.userName.equals("")) {
          fFullListViewHolder.titleView.setVisibility(View.VISIBLE);
          fFullListViewHolder.titleView.setText(Html.fromHtml(localContentItem.cObject.weibo.userName));
        } else {
          fFullListViewHolder.titleView.setVisibility(View.GONE);
        }
        if (!localContentItem.cObject.weibo.createTime.equals("")) {
          fFullListViewHolder.priceView.setVisibility(View.VISIBLE);
          fFullListViewHolder.priceView.setText(Html.fromHtml(localContentItem.cObject.weibo.createTime));
        } else {
          fFullListViewHolder.priceView.setVisibility(View.GONE);
        }
        if (!localContentItem.cObject.weibo.content.equals("")) {
          fFullListViewHolder.subtitleView.setVisibility(View.VISIBLE);
          fFullListViewHolder.subtitleView.setText(Html.fromHtml(localContentItem.cObject.weibo.content));
        } else {
          fFullListViewHolder.subtitleView.setVisibility(View.GONE);
        }
        // The label is the resource string followed directly by the count, with no separator
        // added.
        fFullListViewHolder.summaryView.setText(this.activity.getString(R.string.comment)+localContentItem.cObject.weibo.commentCount);
        fFullListViewHolder.badgeView.setText(activity.getString(R.string.forward)+localContentItem.cObject.weibo.forwardCount);
        if (!localContentItem.cObject.weibo.avatarUrl.equals("")) {
          fFullListViewHolder.icon.setVisibility(View.VISIBLE);
          // 32 is converted by DensityUtil.dip2px and passed as both width and height, so the
          // requested avatar is square.
          int size = DensityUtil.dip2px(activity, 32.0F);
          this.activity.imageCache.loadImage(this.activity, AppLog.buildImageUrl(this.activity, localContentItem.cObject.weibo.avatarUrl, size, size), fFullListViewHolder.icon, this.activity.icon32, 0, 0, null, 0);
        } else {
          fFullListViewHolder.icon.setVisibility(View.GONE);
        }
        // A repost shows its own block and hides the item's thumbnail, so at most one of the two
        // pictures is visible.
        if (localContentItem.cObject.weibo.retweet != null) {
          fFullListViewHolder.container.setVisibility(View.VISIBLE);
          fFullListViewHolder.thumbnail.setVisibility(View.GONE);
          // A repost by the name "abc" is labeled "@abc:" before its content.
          fFullListViewHolder.labelView.setText("@"+localContentItem.cObject.weibo.retweet.name+":");
          fFullListViewHolder.moreView.setText(localContentItem.cObject.weibo.retweet.content);
          if (!localContentItem.cObject.weibo.retweet.pictureUrl.equals("")) {
            fFullListViewHolder.expandIcon.setVisibility(View.VISIBLE);
            // The picture is requested with 150, converted the same way, as width and 0 as height;
            // tapping it opens the full view through ReTweetImageClickListener.
            int i = DensityUtil.dip2px(this.activity, 150.0F);
            this.activity.imageCache.loadImage(this.activity, AppLog.buildImageUrl(this.activity, localContentItem.cObject.weibo.retweet.pictureUrl, i, 0), fFullListViewHolder.expandIcon, this.activity.leftIcon, 0, 0, null, 0);
            fFullListViewHolder.expandIcon.setClickable(true);
            fFullListViewHolder.expandIcon.setOnClickListener(new ReTweetImageClickListener(this, localContentItem));
          } else {
            fFullListViewHolder.expandIcon.setVisibility(View.GONE);
          }
        } else {
          // Without a repost, the reposted block is hidden, and the item's own picture, if
          // present, opens through TweetImageClickListener.
          fFullListViewHolder.container.setVisibility(View.GONE);
          if (!localContentItem.cObject.weibo.pictureUrl.equals("")) {
            fFullListViewHolder.thumbnail.setVisibility(View.VISIBLE);
            int j = DensityUtil.dip2px(this.activity, 150.0F);
            this.activity.imageCache.loadImage(this.activity, AppLog.buildImageUrl(this.activity, localContentItem.cObject.weibo.pictureUrl, j, 0), fFullListViewHolder.thumbnail, this.activity.leftIcon, 0, 0, null, 0);
            fFullListViewHolder.thumbnail.setClickable(true);
            fFullListViewHolder.thumbnail.setOnClickListener(new TweetImageClickListener(this, localContentItem));
          } else {
            fFullListViewHolder.thumbnail.setVisibility(View.GONE);
          }
        }

        // This is the only place bool becomes true, so only fully bound rich rows skip the plain
        // row below.
        bool = true;
      }
      // Rich rows all use listcolor1 with press feedback from ListItemTouchListener2, unlike plain
      // rows, which alternate colors.
      if (bool) {
      paramView.setOnTouchListener(new ListItemTouchListener2(this));
      paramView.setBackgroundColor(paramView.getResources().getColor(R.color.listcolor1));
      }
    }
    if (bool == false)
    {
      // Plain rows ignore the recycled view and are inflated on every call, so this debug message
      // is logged each time.
      AppLog.debug("微博列表 view new");

      paramView = this.inflater.inflate(R.layout.listitemfull, null);
      paramView.findViewById(R.id.loading).setVisibility(View.GONE);
      paramView.findViewById(R.id.listicon).setVisibility(View.VISIBLE);

      Object localObject1;
      if (!localContentItem.iconUrl.equals(""))
      {
        // The icon is sized wrap_content and requested with 0 and 0 as dimensions.
        localObject1 = (ImageView)paramView.findViewById(R.id.listicon);
        ((ImageView)localObject1).getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        ((ImageView)localObject1).getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.activity.imageCache.loadImage(this.activity, AppLog.buildImageUrl(this.activity, localContentItem.iconUrl, 0, 0), (ImageView)localObject1, this.activity.leftIcon, 0, 0, null, 0);
      }

      if (!localContentItem.smallImageUrl.equals(""))
      {
        MyGridImageView localMyGridImageView = (MyGridImageView)paramView.findViewById(R.id.imgsmall);
        localMyGridImageView.setVisibility(View.VISIBLE);
        // The small image is requested at 90 by 90 and opens through ImageViewerClickListener.
        this.activity.imageCache.loadImage(this.activity, AppLog.buildImageUrl(this.activity, localContentItem.smallImageUrl, 90, 90), localMyGridImageView, this.activity.leftIcon, 0, 0, null, 0);
        localMyGridImageView.setClickable(true);
        localMyGridImageView.setOnClickListener(new ImageViewerClickListener(this, localContentItem));
      }
      else
      {
        paramView.findViewById(R.id.imgsmall).setVisibility(View.GONE);
      }

      localObject1 = (TextView)paramView.findViewById(R.id.title);
      ((TextView)localObject1).setVisibility(View.VISIBLE);
      ((TextView)localObject1).setText(Html.fromHtml(localContentItem.title));

      // Unlike the title, the summary and date are checked for null as well as empty, and hidden
      // in either case.
      if ((localContentItem.summary != null) && (!localContentItem.summary.equals("")))
      {
        localObject1 = (TextView)paramView.findViewById(R.id.summary);
        ((TextView)localObject1).setText(Html.fromHtml(localContentItem.summary));
        ((TextView)localObject1).setVisibility(View.VISIBLE);
      }
      else
      {
        paramView.findViewById(R.id.summary).setVisibility(View.GONE);
      }

      if ((localContentItem.addDate != null) && (!localContentItem.addDate.equals("")))
      {
        localObject1 = (TextView)paramView.findViewById(R.id.adddate);
        ((TextView)localObject1).setText(Html.fromHtml(localContentItem.addDate));
        ((TextView)localObject1).setVisibility(View.VISIBLE);
      }
      else
      {
        paramView.findViewById(R.id.adddate).setVisibility(View.GONE);
      }
      Object localObject2;
      // number of actions that are not hidden
      int k = 0;
      for (int m = 0; m < localContentItem.actionItems.size(); m++) {
        if (!((ActionItem)localContentItem.actionItems.get(m)).hidden)
          k++;
      }
      Object localObject4 = (Button)paramView.findViewById(R.id.actionbtn);

      // More than two visible actions show the button with an ItemLinkClickListener. Exactly one
      // shows it labeled with that action's title. Zero or two hide it; for actions [hidden, A,
      // B], k is 2 and the button is hidden.
      if (k > 2)
      {
        ((Button)localObject4).setVisibility(View.VISIBLE);
        ((Button)localObject4).setOnClickListener(new ItemLinkClickListener(this, localContentItem));
      } else if (k == 1) {
        // Finds the first action that is not hidden; the break stops after binding it, so only
        // that one is used.
        for (int m = 0; m < localContentItem.actionItems.size(); m++)
        {
          if (((ActionItem)localContentItem.actionItems.get(m)).hidden)
            continue;
          ((Button)localObject4).setVisibility(View.VISIBLE);
          ((Button)localObject4).setText(((ActionItem)localContentItem.actionItems.get(m)).title);
          localObject2 = (ActionItem)localContentItem.actionItems.get(m);
          ((Button)localObject4).setOnClickListener(new RemoveItemClickListener(this, (ActionItem)localObject2, localContentItem));
          break;
        }
      } else {
        ((Button)localObject4).setVisibility(View.GONE);
      }

      // The touch listener is given the row position.
      paramView.setOnTouchListener(new ColorTouchListener(this, paramInt));

      // Backgrounds alternate by position: odd positions get listcolor1 and even ones listcolor2,
      // so row 0 is listcolor2 and row 1 is listcolor1.
      if (paramInt % 2 == 1)
        paramView.setBackgroundColor(paramView.getResources().getColor(R.color.listcolor1));
      else
        paramView.setBackgroundColor(paramView.getResources().getColor(R.color.listcolor2));
    }

    // Runs after both row kinds. While the list is not loading, a ListGroupItem row clears its
    // icon to transparent, shows its title, hides its summary and refreshes the list on click.
    // While loading, it gets no click listener here.
    if ((localContentItem instanceof ListGroupItem)) {
      if (!CListFullView.isLoading(this.listView)) {
        ImageView holder = (ImageView)paramView.findViewById(R.id.listicon);
        holder.setImageResource(R.drawable.transparent);
        TextView titleView = (TextView)paramView.findViewById(R.id.title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(Html.fromHtml(localContentItem.title));
        paramView.findViewById(R.id.summary).setVisibility(View.GONE);
        paramView.setOnClickListener(new FullViewRefreshListener(this));
      }
    } else {
      // Every other item opens through FirstSelectedClickListener.
      paramView.setClickable(true);
      paramView.setOnClickListener(new FirstSelectedClickListener(this, localContentItem));
    }
    return paramView;
  }
}
