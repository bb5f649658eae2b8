/*
 * A Binder that CheckNewService can return to clients; it adds no methods or state of its own.
 */
package unnamed;

import android.os.Binder;

import com.dangdang.shop.client2496416.CheckNewService;

public final class CheckNewBinder extends Binder
{
    /**
	 * 构造检测服务的远程通信
	 * @param parent
	 */
	public CheckNewBinder(CheckNewService parent)
    {
    }
}
