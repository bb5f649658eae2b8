/*
 * List adapter that draws a menu bar's action items as inflated icon-and-label rows, reusing rows
 * through a MenuItemHolder2 tag. Types 100, 101, 102 and 105 get a fixed icon, a string label and
 * their own listener for home, option, refresh and download. Any other type gets an icon chosen
 * from its code, kind and title, or its remote icon, and a listener that launches the action. The
 * activity, menuBar and source fields are package-visible because those listeners read them.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuBarAdapter2 extends BaseAdapter
{
    /**
     * Untyped list that is expected to hold ActionItem entries; getView casts each one.
     */
    private ArrayList items;
    BaseActivity activity;
    final BaseMenuBar menuBar;
    /**
     * Image source passed to the download listener's save task.
     */
    String source;
    private LayoutInflater inflater;

    public MenuBarAdapter2(BaseMenuBar menubar, BaseActivity baseActivity, ArrayList arraylist,String _source)
    {
        super();
        this.menuBar = menubar;
        activity = baseActivity;
        items = arraylist;
        source = _source;
        // The string is the value of Context.LAYOUT_INFLATER_SERVICE.
        inflater = (LayoutInflater)baseActivity.getSystemService("layout_inflater");
    }

    public final int getCount()
    {
        return items.size();
    }

    public final Object getItem(int i)
    {
        return items.get(i);
    }

    public final long getItemId(int i)
    {
        // The position doubles as the id, so ids change when items move.
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        ActionItem actionitem = (ActionItem)items.get(i);
        MenuItemHolder2 menuitemholder2;
        // A null entry returns the convert view as it is, with nothing bound.
        if(actionitem == null)
        {
            return view;
        }
        
        // Only a view tagged with this holder type is reused. Untagged views and views with
        // another tag are inflated again, and their children are cached in a new holder.
        if(view == null || view.getTag() == null || !(view.getTag() instanceof MenuItemHolder2))
        {
            menuitemholder2 = new MenuItemHolder2(this);
            view = inflater.inflate(R.layout.menubar_item, null);
            menuitemholder2.icon = (ImageView)view.findViewById(R.id.icon);
            menuitemholder2.label = (TextView)view.findViewById(R.id.name);
            view.setTag(menuitemholder2);
        } 
        else
        {
            menuitemholder2 = (MenuItemHolder2)view.getTag();
        }
        
        // Each branch sets a new click listener, because a recycled row may still carry the
        // listener of a different item.
        switch (actionitem.type) 
        {
		case 100:
			menuitemholder2.icon.setBackgroundResource(R.drawable.button_icon_home);
			menuitemholder2.label.setText(menuBar.getResources().getString(R.string.backhome));
			view.setOnClickListener(new BackHomeClickListener(this));
			break;
		case 102:
			menuitemholder2.icon.setBackgroundResource(R.drawable.button_icon_refresh);
			menuitemholder2.label.setText(menuBar.getResources().getString(R.string.refresh));
			view.setOnClickListener(new RefreshClickListener(this));
			break;
			
		case 101:
			menuitemholder2.icon.setBackgroundResource(R.drawable.button_icon_option);
			menuitemholder2.label.setText(menuBar.getResources().getString(R.string.option));
			view.setOnClickListener(new OptionClickListener2(this));
			break;
			
		case 105:
			menuitemholder2.icon.setBackgroundResource(R.drawable.button_icon_save);
			menuitemholder2.label.setText(menuBar.getResources().getString(R.string.downloadimage));
			view.setOnClickListener(new DownloadClickListener(this));
			break;
		default:
			// pick a built-in icon from the action code and title; 0 means load it from imageUrl
			int iconRes = 0;
			// Any exception in these checks is swallowed and leaves iconRes at 0, so the item falls
			// back to its image URL.
			try 
			{
				Context context = activity;
				int kind = actionitem.kind;
		        int code = actionitem.code;
		        String title = actionitem.title;
		        // The checks run in order and the first match wins. For example, code 500 with a
		        // title that contains both the share2wb and share strings gets the share2wb icon,
		        // and code 500 with no title match ends at the write icon.
		        if(code == 401)
		        	iconRes = R.drawable.button_icon_dz;
		        else if(kind == 5 && code == 1 && title.indexOf(context.getString(R.string.annex)) != -1)
		        	iconRes = R.drawable.button_icon_attach;//附件
		        else if(code == 500 && title.indexOf(context.getString(R.string.share2wb)) != -1)
		        	iconRes = R.drawable.button_icon_twitter;//分享到微博
		        else if(code == 500 && title.indexOf(context.getString(R.string.share)) != -1)
		        	iconRes = R.drawable.button_icon_fenxiang;//分享
		        else if(code == 800)
		        	iconRes = R.drawable.button_icon_fav;//收藏
		        else if(code == 500 && title.indexOf(context.getString(R.string.reply2all)) != -1)
		        	iconRes = R.drawable.button_icon_replyall;//回复全部
		        else if(code == 500 && title.indexOf(context.getString(R.string.reply)) != -1)
		        	iconRes = R.drawable.button_icon_reply;//回复
		        else if(code == 500 && title.indexOf(context.getString(R.string.forwarding)) != -1)
		        	iconRes = R.drawable.button_icon_fw;//转发
		        else if(title.indexOf(context.getString(R.string.buy)) != -1 || title.indexOf(context.getString(R.string.offered)) != -1)
		        	iconRes = R.drawable.button_icon_buy;//购买
		        else if(title.indexOf(context.getString(R.string.evaluate)) != -1)
		        	iconRes = R.drawable.button_icon_pingjia;//评价
		        else if(title.indexOf(context.getString(R.string.wang)) != -1)
		        	iconRes = R.drawable.button_icon_wangwang;//旺旺
		        else if(title.indexOf(context.getString(R.string.shop)) != -1)
		        	iconRes = R.drawable.button_icon_view;//进入店铺
		        else if(code == 500)
		        	iconRes = R.drawable.button_icon_write;
			} 
			catch (Exception e) 
			{
			}
	        
	        // A remote icon is loaded only when no built-in icon matched and the URL is non-empty.
	        if(iconRes != 0)
                menuitemholder2.icon.setBackgroundResource(iconRes);
            else
            if(!actionitem.iconUrl.equals(""))
            {
            	// Requests the larger image by rewriting the size marker in the URL. The rewritten
            	// URL is stored back on the item, so later binds start from the changed URL.
            	actionitem.iconUrl = actionitem.iconUrl.replace("32x32", "64x64");
                BaseMenuBar.getImageLoader(menuBar).loadImage(activity, actionitem.iconUrl, menuitemholder2.icon, null, 0, 0, null, 0);
            }
            // An empty title leaves the label text as it is.
            if(!actionitem.title.equals(""))
            	menuitemholder2.label.setText(actionitem.title);
            // Unlike the fixed types, a tap here hides the bar and then launches this item's
            // action.
            view.setOnClickListener(new MenuItemClickListener(this, actionitem));
			break;
		}

        
        return view;
    }


}
