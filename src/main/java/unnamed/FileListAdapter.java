/*
 * Supplies the rows of the file browser list, one item per row, with row 0 as the entry that leads
 * up a level. Names, icons and summaries come from the activity's path list at the same position,
 * not from the item itself, so both lists must stay in the same order. Each bound row gets new
 * touch and click listeners that carry its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.FileListActivity;
import com.dangdang.shop.client2496416.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FileListAdapter extends BaseAdapter
{
	/** 数据容器 */
	private ArrayList items;
	/** 资源id */
	private int layoutId;
	/** 扩展对象 */
	private LayoutInflater inflater;
	final FileListActivity activity;
	
	/**
	 * 构造函数
	 * @param activity
	 * @param context
	 * @param items
	 */
	public FileListAdapter(FileListActivity activity, Context context, ArrayList items)
	{
		super();
		this.activity = activity;
		this.items = items;
		this.layoutId = R.layout.listitem;
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	
	@Override
	public final int getCount()
	{
		return this.items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
		View view = convertView == null ? this.inflater.inflate(this.layoutId, parent, false)
				: convertView;
    	//取得当前Item的数据类实例
    	String childItem = (String)this.items.get(position);
    	//检查是否有无内容的Item
		if(childItem != null)
        {
        	// Odd rows use listcolor1 and even rows listcolor2; FileItemTouchListener restores the
        	// same colors after a press.
        	if (position % 2 == 1)
        	{
        		view.setBackgroundColor(view.getResources().getColor(R.color.listcolor1));
            }
        	else
        	{
        		view.setBackgroundColor(view.getResources().getColor(R.color.listcolor2));
        	}
	        
	        view.setOnTouchListener(new FileItemTouchListener(this, position));
	        
	    	TextView title = (TextView) view.findViewById(R.id.title);
	    	title.setVisibility(View.VISIBLE);
	    	
	    	//依据目录或文件类型分别设置
	    	if (position > 0) {
	    		//文件或目录
	    		File file = new File((String) FileListActivity.getPaths(activity).get(position));
	    		
	    		// For rows above 0 the path comes from getPaths, not from items.
	    		if (file.isDirectory()){
	    			((ImageView)view.findViewById(R.id.listicon)).setImageDrawable(
	    					view.getResources().getDrawable(R.drawable.icon_dir));
	    			//隐藏摘要内容
		    		view.findViewById(R.id.summary).setVisibility(View.GONE);
	    		}else{
	    			((ImageView)view.findViewById(R.id.listicon)).setImageDrawable(
	    					view.getResources().getDrawable(R.drawable.icon_file));
	    			//摘要
	    			TextView summary = (TextView)view.findViewById(R.id.summary);
	    			Date date = new Date(file.lastModified());
	    			// Calendar months start at 0, hence the +1; every field but the year is padded
	    			// to two digits.
	    			Calendar c = Calendar.getInstance();
	    			c.setTime(date);
	    			//摘要文字
	    			String summaryText = String.format("%1$4d-%2$02d-%3$02d %4$02d:%5$02d",
	    					c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
	    					c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
	    			long filesize = file.length();
	    			String size_str = "";
	    			// Sizes are truncated, not rounded: 500 gives 500字节, 1536 gives 1KB and
	    			// 5,000,000 gives 4MB.
	    			if (filesize < 1024)
	    			{
	    				size_str = String.format("%d字节", filesize);
	    			}
	    			else if(filesize >=1024 && filesize < 1048576)
	    			{
	    				size_str = String.format("%dKB", filesize / 1024);
	    			}
	    			else if(filesize >= 1048576)
	    			{
	    				size_str = String.format("%dMB", filesize / 1024 / 1024);
	    			}
	    			// Four spaces separate the date from the size.
	    			summaryText += "    " + size_str;
	    			summary.setText(summaryText);
	    			summary.setVisibility(View.VISIBLE);
	    		}
	    		//title
	    		title.setText(file.getName());
	    	} else {
	    		//返回上一层
	    		((ImageView)view.findViewById(R.id.listicon)).setImageDrawable(
	    				view.getResources().getDrawable(R.drawable.icon_dirback));
	    		title.setText(R.string.prev);
	    		//隐藏摘要内容
	    		view.findViewById(R.id.summary).setVisibility(View.GONE);
	    	}
	    	
	    	// Every bound row reserves at least two lines for the title.
	    	title.setMinLines(2);
	    	
	    	view.findViewById(R.id.actionitems).setVisibility(View.GONE);

	    	view.setOnClickListener(new FileItemClickListener(this, position));
		}
		return view;
    }

}
