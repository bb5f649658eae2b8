/*
 * Runs on a worker thread to fetch one page of HTML content for a ContentShowView and stores the
 * result on that view. A synchronized check of the view's loading flag keeps two loaders from
 * working at once, and every path past that check clears the flag again. On success a
 * UpdateUIRunnable is posted to the view's handler; a failed status goes to the view's action
 * dialog, and an exception posts a NetworkErrorDialogRunnable.
 */
package unnamed;

import com.dangdang.shop.client2496416.view.ContentShowView;

// loading thread
public final class ContentPageLoader implements Runnable {
    final ContentShowView view;

    public ContentPageLoader(ContentShowView view) {
        this.view = view;
    }

    public final void run() {
          try {
              // Test and set happen under the view's lock, so two threads cannot both see loading
              // as false and both start a fetch.
              synchronized (view) {
                  if(view.loading) return;
                  AppLog.log("ZhuiDebug","screenwidth"+view.screenwidth+":");
                  view.loading = true;
              }

              //清空webcontent
              if(view.CurrentPage == 1){
                  // Later pages leave webcontent as it is, so only a first-page load starts from
                  // an empty buffer.
                  view.webcontent = new StringBuilder();
              }

              int noOptimize = view.p.getInt("NoOptimize",0);
              view.NightMode = view.p.getBoolean("NightMode",false);

              view.contentshowInfo = AppLog.fetchHtmlInfo(view.context, view.ai.zid, view.ai.actionId, view.url,  view.ai.actionParam,  view.CurrentPage,noOptimize,  view.NavID,  view.Refresh ,  view.screenwidth, view.ai,view.Refresh == "1");
                  // Refresh is set back to "0" right after the fetch, so a refresh request affects
                  // only the next fetch.
                  view.Refresh="0";
                  view.progressDialog.dismiss();
                  AppLog.log("ZhuiDebug","EndLoadingHtml");
                  // The flag is cleared in both branches; only the success branch posts a UI
                  // update.
                  if (!view.contentshowInfo.status.success)	{
                      view.loading = false;
                      view.progressDialog.dismiss();
                      StatusInfo status = view.contentshowInfo.status;
                      view.GetActionDialog(view.context,status);
                  }else {
                      view.mHandler.post(new UpdateUIRunnable(this));
                      view.loading = false;
                  }
          }catch (Exception e) {
              e.printStackTrace();
              view.loading = false;
              view.progressDialog.dismiss();
              // The dialog is posted to the handler so it is built on the handler's thread, with
              // the exception passed along for its message.
              view.mHandler.post(new NetworkErrorDialogRunnable(this, e));
          }
    }
}
