/*
 * CartSubmitClickListener posts this to the cart view's handler, and it moves the submission onto
 * a new thread running OrderSubmitTask2.
 */
package unnamed;

final class CartSubmitRunnable
    implements Runnable
{
    final CartSubmitClickListener listener;

    CartSubmitRunnable(CartSubmitClickListener submitListener)
    {
        this.listener = submitListener;
    }

    @Override
    public final void run()
    {
        new Thread(new OrderSubmitTask2(this)).start();
    }
}
