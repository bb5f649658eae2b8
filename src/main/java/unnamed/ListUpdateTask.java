/*
 * Runs after a successful page load to merge the fetched reply rows into the list chosen by
 * listType: 1 selects the first adapter and 2 the second. It drops the adapter's last row and
 * appends the new rows. When a next page exists, it adds a see-more row and advances that list's
 * page index. It then refreshes the adapter and resizes the list view.
 */
package unnamed;

import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.WeiboDetailPageView;

import java.util.ArrayList;

final class ListUpdateTask implements Runnable {
    private PageLoadTask2 task;

    ListUpdateTask(PageLoadTask2 task) {
        this.task = task;
    }

    public final void run() {
        switch (this.task.view.listType) {
            case 1 :
                // An empty page leaves the list untouched, so its last row is not removed.
                if (this.task.view.pageData.detail.replies.items.size() > 0) {
                    try {
                        // The last row is removed before appending. When that row is the see-more
                        // entry from the previous page, this keeps a single see-more row, at the
                        // bottom.
                        this.task.view.firstListAdapter.items
                                .remove(this.task.view.firstListAdapter.getCount() - 1);
                        for (PageItem pageItem : (ArrayList<PageItem>) this.task.view.pageData
                                .detail.replies.items) {
                            this.task.view.firstListAdapter.items.add(pageItem);
                        }
                        if (this.task.view.pageData.detail.replies.nextPage != null) {
                            this.task.view.firstListAdapter.items.add(
                                    new SeeMoreItem(this.task.view.activity
                                            .getString(R.string.seemore)));
                            // The next page number is the loaded page's index plus one, so after
                            // page 2 the first list asks for page 3.
                            WeiboDetailPageView.setFirstListPage(this.task.view,
                                    this.task.view.pageData.page.index + 1);
                        }
                        this.task.view.firstListAdapter.notifyDataSetChanged();
                        // This runs after notifyDataSetChanged, so the height is measured over the
                        // new row count.
                        this.task.view.setListViewHeightBasedOnChildren(this.task.view.listView);
                    } catch (Exception e) {
                        // A failure, for example removing index -1 from an empty adapter, is
                        // printed and the rest of the merge is skipped.
                        e.printStackTrace();
                    }
                }
                break;
            // Same steps as case 1, applied to the second adapter and setSecondListPage.
            case 2 :
                if (this.task.view.pageData.detail.replies.items.size() > 0) {
                    try {
                        this.task.view.secondListAdapter.items
                                .remove(this.task.view.secondListAdapter.getCount() - 1);
                        for (PageItem pageItem : (ArrayList<PageItem>) this.task.view.pageData
                                .detail.replies.items) {
                            this.task.view.secondListAdapter.items.add(pageItem);
                        }
                        if (this.task.view.pageData.detail.replies.nextPage != null) {
                            this.task.view.secondListAdapter.items.add(
                                    new SeeMoreItem(this.task.view.activity
                                            .getString(R.string.seemore)));
                            WeiboDetailPageView.setSecondListPage(this.task.view,
                                    this.task.view.pageData.page.index + 1);
                        }
                        this.task.view.secondListAdapter.notifyDataSetChanged();
                        this.task.view.setListViewHeightBasedOnChildren(this.task.view.listView);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                break;
        }
        // progressDialog is closed in every case, including an empty page or an unknown listType.
        this.task.view.progressDialog.dismiss();
    }
}
