/*
 * Builds comment rows showing an avatar, name, user badge, text, date, a grid of up to nine
 * photos, a delete control for deletable comments and a reply control. Each row view is inflated
 * once, and its child views are cached in a CommentItemHolder kept as the view's tag. The row is
 * then refilled for each position. Clicking a photo opens the image viewer activity with that
 * image's URL.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.ImageViewDialogActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.LayoutImageView;
import com.dangdang.shop.client2496416.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter extends ListAdapterBase {

	final WeShopCommentListView view;
	/**
	 * getCount and getItem read this list, and CommentListUpdater replaces it when later pages
	 * load.
	 */
	ArrayList items = null;
	private LayoutInflater inflater;
	BaseActivity activity;

	public CommentListAdapter(WeShopCommentListView commentListView, BaseActivity activity,
			ListPage listPage, ArrayList items) {
		super(activity, listPage, items);
		this.view = commentListView;
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
		this.items = items;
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
		return position;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent) {
		final CommentData comment = (CommentData) items.get(position);
		if (comment == null) {
			return convertView;
		}
		// Rows are only filled for non-null comments with a non-null avatarUrl; otherwise
		// convertView is returned as passed.
		if (comment.avatarUrl != null) {
			final CommentItemHolder holder;
			// A view without a tag is inflated afresh, and its child views are looked up once into
			// the holder stored as its tag.
			if ((convertView == null) || (convertView.getTag() == null)) {
				convertView = inflater.inflate(
						R.layout.shop_detailpage_comment_item,
						null);
				holder = new CommentItemHolder(view);
				holder.avatarImage = ((ImageView) convertView
						.findViewById(R.id.avatar));
				holder.nameText = ((TextView) convertView.findViewById(R.id.name));
				holder.badgeImage = ((ImageView) convertView.findViewById(R.id.info));
				holder.contentText = ((TextView) convertView.findViewById(R.id.content));
				holder.dateText = ((TextView) convertView.findViewById(R.id.date));
				holder.thumbImage = ((ImageView) convertView.findViewById(R.id.menu));
				holder.replyText = ((TextView) convertView
						.findViewById(R.id.btnDelete));
				holder.photoLayout = ((LayoutImageView) convertView
						.findViewById(R.id.image_view));
				convertView.setTag(holder);
			} else {
				holder = (CommentItemHolder) convertView.getTag();
			}
			// The photo grid is hidden when there are no images, so a reused row does not keep an
			// earlier comment's photos.
			if ((comment.images != null) && (comment.images.size() > 0)) {
				holder.photoLayout.setVisibility(View.VISIBLE);
				holder.photoLayout.setImageResource(activity, comment.images);
				// One Intent serves all photo listeners of this row, and each puts its own image
				// URL as SourceID before starting it.
				final Intent intent = new Intent(activity,
						ImageViewDialogActivity.class);
				if (comment.images.size() == 1) {
					holder.photoLayout.getSingleImage().setOnClickListener(
							new CommentFirstImageClickListener(this, intent, comment));
				}
				// Each image index that exists gets a listener on the matching grid view; for
				// example, three images wire image1 to image3. A single image also wires the
				// single-image view.
				if (comment.images.size() > 0) {
					holder.photoLayout.getImage1().setOnClickListener(
							new GoodsDetailClickListener(this, intent, comment));
				}
				if (comment.images.size() > 1) {
					holder.photoLayout.getImage2().setOnClickListener(
							new ProductImageClickListener1(this, intent, comment));
				}
				if (comment.images.size() > 2) {
					holder.photoLayout.getImage3().setOnClickListener(
							new ProductImageClickListener2(this, intent, comment));
				}
				if (comment.images.size() > 3) {
					holder.photoLayout.getImage4().setOnClickListener(new ProductImageClickListener3(this, intent, comment));
				}
				if (comment.images.size() > 4) {
					holder.photoLayout.getImage5().setOnClickListener(new SourceTab4ClickListener(this, intent, comment));
				}
				if (comment.images.size() > 5) {
					holder.photoLayout.getImage6().setOnClickListener(new SourceTab5ClickListener(this, intent, comment));
				}
				if (comment.images.size() > 6) {
					holder.photoLayout.getImage7().setOnClickListener(new SourceTab6ClickListener(this, intent, comment));
				}
				if (comment.images.size() > 7) {
					holder.photoLayout.getImage8().setOnClickListener(new SourceTab7ClickListener(this, intent, comment));
				}
				if (comment.images.size() > 8) {
					holder.photoLayout.getImage9().setOnClickListener(new CommentNinthImageClickListener(this, intent, comment));
				}
			} else {
				holder.photoLayout.setVisibility(View.GONE);
			}

			if (!comment.avatarUrl.equals("")) {
				holder.avatarImage.setVisibility(View.VISIBLE);
				// The avatar size is screenWidth by screenWidth * 739 / 1000 with integer
				// division, so a width of 1080 gives 1080 by 798.
				activity.imageCache.loadImage(activity,
						AppLog.buildImageUrl(activity, comment.avatarUrl,
								activity.screenWidth, activity.screenWidth * 739
										/ 1000), holder.avatarImage,
						activity.leftIcon, 0, 0, null, 0);
			} else {
				holder.avatarImage.setVisibility(View.GONE);
			}
			// Name, content and date each hide their view when empty, so a recycled row shows no
			// stale text.
			if (!comment.userName.equals("")) {
				holder.nameText.setVisibility(View.VISIBLE);
				holder.nameText.setText(comment.userName);
			} else {
				holder.nameText.setVisibility(View.GONE);
			}
			// userType 1 shows one badge, any other non-zero value shows the other, and 0 hides
			// it.
			if (comment.userType != 0) {
				holder.badgeImage.setVisibility(View.VISIBLE);
				if (comment.userType == 1) {
					holder.badgeImage
							.setImageResource(R.drawable.icon_shoper);
				} else {
					holder.badgeImage
							.setImageResource(R.drawable.icon_buyer);
				}
			} else {
				holder.badgeImage.setVisibility(View.GONE);
			}
			if (!comment.content.equals("")) {
				holder.contentText.setVisibility(View.VISIBLE);
				holder.contentText.setText(comment.content);
			} else {
				holder.contentText.setVisibility(View.GONE);
			}
			if (!comment.date.equals("")) {
				holder.dateText.setVisibility(View.VISIBLE);
				holder.dateText.setText(comment.date);
			} else {
				holder.dateText.setVisibility(View.GONE);
			}
			// Only deletable comments show and wire the delete control; the reply control below is
			// wired on every filled row.
			if (comment.deletable) {
				holder.replyText.setVisibility(View.VISIBLE);
				holder.replyText.setOnClickListener(
						new CommentDeleteClickListener(this, comment, position));
			} else {
				holder.replyText.setVisibility(View.GONE);
			}
			holder.thumbImage.setOnClickListener(new ReplyClickListener(
					this, comment, position));
		}
		return convertView;
	}
}
