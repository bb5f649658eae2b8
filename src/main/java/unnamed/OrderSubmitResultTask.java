/*
 * Posted to the cart view's handler by OrderSubmitTask2 when a submission fails; it shows the
 * server's status message through the cart view.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.WeShopOrderCartView;

final class OrderSubmitResultTask
  implements Runnable
{
  private OrderSubmitTask2 task;
  private SubmitResult result;

  OrderSubmitResultTask(OrderSubmitTask2 paramOrderSubmitTask, SubmitResult paramSubmitResult)
  {
    this.task = paramOrderSubmitTask;
    this.result = paramSubmitResult;
  }

  public final void run()
  {
    WeShopOrderCartView.showMessage(this.task.host.listener.cartView, WeShopOrderCartView.getActivity(this.task.host.listener.cartView), this.result.status.message);
  }
}
