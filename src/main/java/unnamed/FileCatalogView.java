/*
 * A layout that shows the file browser list for FileListActivity: it inflates the catalog layout
 * into itself, hands the list view to the activity, and opens the root directory.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.dangdang.shop.client2496416.FileListActivity;
import com.dangdang.shop.client2496416.R;

import java.io.File;

/**
 * 模拟操作系统的文件显示组件
 *
 */
public final class FileCatalogView extends RelativeLayout
{
	/**
	 * 构造函数
	 * @param parent
	 * @param context
	 */
	public FileCatalogView(FileListActivity parent, Context context)
	{
	    super(context);
        
       //初始化布局
       inflate(context, R.layout.catalog, this);
       
       //绑定列表
   	   parent.catalogList = (ListView)findViewById(R.id.catalist);
   	   
   	   //初始化
   	   parent.initCatalog(null, null);
   	   
   	   // listFiles returns null when "/" cannot be read, and that null is passed on as is.
   	   FileListActivity.openDirectory(parent, "/", new File("/").listFiles());
    }
}
