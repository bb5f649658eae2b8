/*
 * Binds ModuleItem entries to grid cells or list rows, reusing inflated views through a
 * ViewHolder3 tag. getView sizes the image from layoutType and loads it through the page's image
 * loader, then sets the title. It attaches fresh touch and click listeners on each bind. Colours,
 * content width, default image and loader all come from the ModulePageLayout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.TextView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.ModulePageLayout;

import java.util.ArrayList;

/**
 * Adapter for a module's items, built as a grid or a list at construction. Style, divider and
 * striping come from moduleConfig. Style and divider are applied only when a row is first
 * inflated, striping on every bind.
 */
public final class ModuleItemAdapter2 extends BaseAdapter {
	/**
	 * The touch listener also reads this page to restore a row's style and striping.
	 */
	final ModulePageLayout layout;
	public ModuleItemAdapter2(ModulePageLayout layout, Context context, ArrayList items, ModuleConfig moduleConfig, int fontColor, boolean isGrid) {
		super();
        this.layout = layout;
		this.context = context;
		this.items = items;
		this.moduleConfig = moduleConfig;
		this.layoutType = moduleConfig.layoutType;
		this.fontColor=fontColor;
		this.hideText=moduleConfig.hideText;
		this.isGrid=isGrid;
		this.inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
	}
	private ArrayList items;
	Context context;
	private int layoutType;
	private int fontColor;
	private boolean hideText;
	private LayoutInflater inflater;
	ModuleConfig moduleConfig;
	
	boolean isGrid;

	public final int getCount() {
		return 	items.size();
		
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		final ModuleItem item = (ModuleItem) items.get(position);
		// A null entry returns the recycled view unchanged, and that view may itself be null.
		if (item == null) {
			return convertView;
		}
		ViewHolder3 holder;
		View view = null;
		// A recycled view is reused only if it carries a holder tag; any other view is replaced by
		// a fresh inflation.
		if (convertView != null && convertView.getTag() != null) {
			holder = (ViewHolder3) convertView.getTag();
			view = convertView;
		} else {
			holder = new ViewHolder3();
			if (isGrid) {
				view = inflater.inflate(R.layout.moduleitem_grid,null);
				holder.image = (ImageView) view
						.findViewById(R.id.modulegrid_image);
				holder.text = (TextView) view.findViewById(R.id.modulegrid_text);
			}
			else {
				if(moduleConfig.layoutType==4){
					view = inflater.inflate(R.layout.moduleitem_list_nomargin,null);
				}
				else{
					view = inflater.inflate(R.layout.moduleitem_list,null);
				}
				holder.image = (ImageView) view
						.findViewById(R.id.modulelist_image);
				holder.text = (TextView) view.findViewById(R.id.modulelist_text);
				// List rows replace the title colour with the value returned by applyItemStyle and
				// keep it in the field, so it applies to every later bind.
				fontColor = ModulePageLayout.applyItemStyle(layout, view, moduleConfig.itemStyle);			
				// Divider style 0 leaves holder.view unset. Style 1 uses the primary divider
				// colour, and any other value uses the secondary one.
				if(moduleConfig.dividerStyle!=0){
					holder.view = view.findViewById(R.id.modulelist_view);
					holder.view.setVisibility(View.VISIBLE);
					if(moduleConfig.dividerStyle==1){
						holder.view.setBackgroundColor(ModulePageLayout.getColorScheme(layout).primaryDividerColor);	
					}
					else{
						holder.view.setBackgroundColor(ModulePageLayout.getColorScheme(layout).secondaryDividerColor);
					}
				}
			}
			if(hideText){
				holder.text.setVisibility(View.GONE);
			}
			else{
				holder.text.setVisibility(View.VISIBLE);
			}
			view.setTag(holder);
		}
		// Styles 8 and 9 alternate the background by even or odd position, each with its
		// own colour pair, on every bind.
		if(!isGrid && moduleConfig.itemStyle>7){
			if(moduleConfig.itemStyle==8){
				if(position%2==0)
					view.setBackgroundColor(ModulePageLayout.getColorScheme(layout).evenRowColor);
					else
					view.setBackgroundColor(ModulePageLayout.getColorScheme(layout).oddRowColor);								
				}
			else if(moduleConfig.itemStyle==9){
				if(position%2==0)
					view.setBackgroundColor(ModulePageLayout.getColorScheme(layout).altEvenRowColor);
					else
					view.setBackgroundColor(ModulePageLayout.getColorScheme(layout).altOddRowColor);		
				}
			}
		if (!item.imageUrl.equals("")) {
			// A URL with a "{0}" placeholder gets a fixed size token. Type 0 is treated as 3 for
			// this item only.
			if (item.imageUrl.indexOf("{0}") != -1) {
				String attImg = item.imageUrl;
				int type=layoutType;
				if(type==0){
					type=3;
				}
				// Types 1 to 3 fix a square of 32, 48 or 64 dp, converted to pixels. Type 4
				// requests the 64x64 image but sizes the view to the content width on both sides.
				// Any other type keeps the placeholder in the URL and leaves the view size alone.
				switch (type) {
				case 1:
					attImg = attImg.replace("{0}", "32x32");
					holder.image.getLayoutParams().width = DensityUtil.dip2px(context,
							32);
					holder.image.getLayoutParams().height = DensityUtil.dip2px(context,
							32);
					break;
				case 2:
					attImg = attImg.replace("{0}", "48x48");
					holder.image.getLayoutParams().width = DensityUtil.dip2px(context,
							48);
					holder.image.getLayoutParams().height = DensityUtil.dip2px(context,
							48);
					break;
				case 3:
					attImg = attImg.replace("{0}", "64x64");
					holder.image.getLayoutParams().width = DensityUtil.dip2px(context,
							64);
					holder.image.getLayoutParams().height = DensityUtil.dip2px(context,
							64);
					break;
				case 4:
					attImg = attImg.replace("{0}", "64x64");
					holder.image.getLayoutParams().width = ModulePageLayout.getContentWidth(layout);
					holder.image.getLayoutParams().height = ModulePageLayout.getContentWidth(layout);
					break;
		}
				ModulePageLayout.getImageLoader(layout).loadImage(context, attImg, holder.image, ModulePageLayout.getDefaultImage(layout), 0,0 , null,2);
		}
			else {
				// Without a placeholder, the requested pixel size goes to AppLog.buildImageUrl
				// instead.
				switch (layoutType) {
				case 0:
					if(isGrid){
						// Every cell is contentWidth / columnCount wide and as tall as the tallest
						// scaled item, so the cells line up. With width 360 over 3 columns the
						// width is 120; items of 100x150 and 100x100 scale to 180 and 120, so 180
						// is used and the shorter one is pinned to the top with FIT_START. A zero
						// width or column count throws and is swallowed, leaving the size
						// unchanged.
						try{
							int tempwidth=ModulePageLayout.getContentWidth(layout)/moduleConfig.columnCount;
							int tempheight=((ModuleItem)items.get(0)).imageHeight*tempwidth/((ModuleItem)items.get(0)).imageWidth;
							for(int i=0;i<items.size();i++){
								if(tempheight<=((ModuleItem)items.get(i)).imageHeight*tempwidth/((ModuleItem)items.get(i)).imageWidth)
									tempheight=((ModuleItem)items.get(i)).imageHeight*tempwidth/((ModuleItem)items.get(i)).imageWidth;
							}
							holder.image.getLayoutParams().width = tempwidth;
							holder.image.getLayoutParams().height = tempheight;
							if(tempwidth*item.imageHeight/item.imageWidth<tempheight){
								holder.image.setScaleType(ScaleType.FIT_START);
							}
						}
						catch(Exception e){
							
						}
					}
					// Grid cells and list rows both load at a width from DensityUtil.limitWidth,
					// passing height 0 for the URL.
					int wight = DensityUtil.limitWidth(ModulePageLayout.getContentWidth(layout), item.imageWidth, true);
					ModulePageLayout.getImageLoader(layout).loadImage(context, AppLog.buildImageUrl(context, item.imageUrl, wight,
							0), holder.image, ModulePageLayout.getDefaultImage(layout), wight, 0, null, 0);
					break;
				case 1:
					wight = DensityUtil.dip2px(context, 32);
					holder.image.getLayoutParams().width = wight;
					holder.image.getLayoutParams().height = wight;
					ModulePageLayout.getImageLoader(layout).loadImage(context, AppLog.buildImageUrl(context, item.imageUrl, wight,
							wight), holder.image, ModulePageLayout.getDefaultImage(layout), 0,0 , null, 0);
					break;
				case 2:
					wight = DensityUtil.dip2px(context, 48);
					holder.image.getLayoutParams().width = wight;
					holder.image.getLayoutParams().height = wight;
					ModulePageLayout.getImageLoader(layout).loadImage(context, AppLog.buildImageUrl(context, item.imageUrl, wight,
						wight), holder.image, ModulePageLayout.getDefaultImage(layout), 0,0 , null, 0);
					break;
				case 3:
					wight = DensityUtil.dip2px(context, 64);
					holder.image.getLayoutParams().width = wight;
					holder.image.getLayoutParams().height = wight;
					ModulePageLayout.getImageLoader(layout).loadImage(context, AppLog.buildImageUrl(context, item.imageUrl, wight,
							wight), holder.image, ModulePageLayout.getDefaultImage(layout), 0,0 , null, 0);
					break;
				case 4:
					// A list row fills the content width and keeps the aspect ratio: a 400x200
					// image at width 720 gets height 360. An image width of 0 falls back to wrap
					// content and requests height 0. Grid cells load nothing here.
					if(!isGrid){
						int width=ModulePageLayout.getContentWidth(layout);
						int height=item.imageWidth!=0?item.imageHeight*width/item.imageWidth:0;
						holder.image.getLayoutParams().width = width;
						holder.image.getLayoutParams().height = item.imageWidth!=0?height:ViewGroup.LayoutParams.WRAP_CONTENT;
						holder.image.setScaleType(ScaleType.FIT_XY);
						ModulePageLayout.getImageLoader(layout).loadImage(context, AppLog.buildImageUrl(context, item.imageUrl, width,
								height), holder.image, ModulePageLayout.getDefaultImage(layout), 0,0 , null, 0);
					}
					break;
				}
			}
		}
		else {
			// An empty URL clears any image left on a recycled view.
			holder.image.setImageDrawable(null);
		}
		if (!item.title.equals("")&&!hideText) {
			holder.text.setVisibility(View.VISIBLE);
			holder.text.setText(item.title);
			holder.text.setTextColor(fontColor);
		}
		else{
			holder.text.setVisibility(View.GONE);
		}
		// Listeners are replaced on every bind, so touch restoring uses the current position and a
		// click uses the current item.
		view.setOnTouchListener(new ModuleItemTouchListener(
				this,
				position));
		view.setOnClickListener(new ModuleItemClickListener(this, item));
		return view;
	}

}
