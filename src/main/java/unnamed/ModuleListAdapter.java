/*
 * Binds ModuleItem entries to list rows for a module page. The constructor fixes the icon size
 * from the configured level. getView either reuses a recycled row through the ListItemHolder in
 * its tag or inflates and styles a new one, then fills icon, title, summary and date. It also
 * attaches fresh listeners: a touch listener carrying the position and a click listener carrying
 * the item. The item list is stored as passed, so its size and order are exactly what the list
 * shows.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.ModulePageLayout;

import java.util.ArrayList;

public final class ModuleListAdapter extends BaseAdapter {
    final ModulePageLayout layout;

    private ArrayList items;
    private LayoutInflater inflater;
    Context context;
    ModuleConfig config;
    private int iconSize;

    public ModuleListAdapter(ModulePageLayout paramModulePageLayout, Context paramContext, ArrayList paramArrayList, ModuleConfig config) {
        layout = paramModulePageLayout;
        this.items = paramArrayList;
        this.context = paramContext;
        this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
        this.config = config;

         // Level 1 gives 32 dp, level 2 gives 64 dp, and level 3 or any other value gives 96 dp,
         // each passed through DensityUtil.dip2px for this context.
         switch (config.iconSizeLevel) {
            case 1:
            	iconSize = DensityUtil.dip2px(context, 32);
                break;
            case 2:
            	iconSize = DensityUtil.dip2px(context, 64);
                break;
            case 3:
            	iconSize = DensityUtil.dip2px(context, 96);
                break;
            default:
            	iconSize = DensityUtil.dip2px(context, 96);
                break;
        }
    }

    public final int getCount() {
        return items.size();
    }

    public final Object getItem(int paramInt) {
        return this.items.get(paramInt);
    }

    /**
     * The id is just the position, so an id follows the slot rather than the item when the list
     * changes.
     */
    public final long getItemId(int paramInt) {
        return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        ModuleItem mModuleItem = (ModuleItem)this.items.get(paramInt);
        ListItemHolder holder;
        View row;
        // A recycled row is reused only when it carries a tag; every new row gets its holder as
        // tag, so a tagged row is taken to be a ListItemHolder.
        if (paramView != null && paramView.getTag() != null) {
        	holder = (ListItemHolder)paramView.getTag();
        	row = paramView;
        } else {
            row = this.inflater.inflate(R.layout.listitem, null);
        	holder = new ListItemHolder(this, (byte)0);
        	holder.title = (TextView)row.findViewById(R.id.title);
        	holder.icon = (ImageView)row.findViewById(R.id.listicon);
        	holder.date = (TextView)row.findViewById(R.id.adddate);
        	holder.summary = (TextView)row.findViewById(R.id.summary);
            
        	// Everything in this block runs only for a newly inflated row. The returned int is the
        	// text color for title, summary and date.
        	int i = ModulePageLayout.applyItemStyle(layout, row, this.config.itemStyle);
        	holder.title.setTextColor(i);
            holder.summary.setTextColor(i);
            holder.date.setTextColor(i);
            
            // The divider is looked up and shown only for a nonzero dividerStyle: style 1 uses the
            // primary color and any other nonzero style the secondary one. Reused rows keep the
            // divider state they were built with.
            if (this.config.dividerStyle != 0) {
            	holder.divider = row.findViewById(R.id.dividerview);
            	holder.divider.setVisibility(View.VISIBLE);
                if (this.config.dividerStyle == 1)
                	holder.divider.setBackgroundColor(ModulePageLayout.getColorScheme(layout).primaryDividerColor);
                else
                	holder.divider.setBackgroundColor(ModulePageLayout.getColorScheme(layout).secondaryDividerColor);
            }
        	row.setTag(holder);
        }

        // Styles 8 and 9 pick the even or odd color from the position being bound.
        if (this.config.itemStyle > 7) {
            if (this.config.itemStyle == 8) {
                if (paramInt % 2 == 0) {
                	row.setBackgroundColor(ModulePageLayout.getColorScheme(layout).evenRowColor);
                } else {
                	row.setBackgroundColor(ModulePageLayout.getColorScheme(layout).oddRowColor);
                }
            } else if (this.config.itemStyle == 9) {
                if (paramInt % 2 == 0) {
                	row.setBackgroundColor(ModulePageLayout.getColorScheme(layout).altEvenRowColor);
                } else {
                	row.setBackgroundColor(ModulePageLayout.getColorScheme(layout).altOddRowColor);
                }
            }
            
        }

        // An empty imageUrl hides the icon. Otherwise the icon is sized to iconSize in both
        // directions and the image URL is built for that size before loading. imageUrl is not
        // null-checked, unlike summary and date.
        if (!mModuleItem.imageUrl.equals("")) {
        	holder.icon.setVisibility(View.VISIBLE);
        	holder.icon.getLayoutParams().width = iconSize;
        	holder.icon.getLayoutParams().height = iconSize;
        	ModulePageLayout.getImageLoader(layout).loadImage(context, AppLog.buildImageUrl(context, mModuleItem.imageUrl, iconSize), holder.icon, ModulePageLayout.getDefaultImage(layout), 0, 0, null, 0);
        } else {
        	holder.icon.setVisibility(View.GONE);
        }
        holder.title.setVisibility(View.VISIBLE);
        holder.title.setText(Html.fromHtml(mModuleItem.title));
        // With a summary the title needs at least one line; without one, it takes at least two.
        if (mModuleItem.summary != null && !mModuleItem.summary.equals("")) {
        	holder.title.setMinLines(1);
        	holder.summary.setText(Html.fromHtml(mModuleItem.summary));
        	holder.summary.setVisibility(View.VISIBLE);
        } else {
        	holder.title.setMinLines(2);
        	holder.summary.setVisibility(View.GONE);
        }
        if (mModuleItem.date != null && !mModuleItem.date.equals("")) {
        	holder.date.setText(Html.fromHtml(mModuleItem.date));
        	holder.date.setVisibility(View.VISIBLE);
        } else {
        	holder.date.setVisibility(View.GONE);
        }
    	// New listeners are made on every bind, so a reused row reports the current position and
    	// item, not those it was first built for.
    	row.setClickable(true);
    	row.setOnTouchListener(new ItemTouchListener(this, paramInt));
    	row.setOnClickListener(new ItemClickListener2(this, mModuleItem));
        return row;
    }
}
