/*
 * Click on the "more" view under the person's weibo list: launches the page's moreAction through
 * ActionLauncher, with the binder's activity as context.
 */
package unnamed;

import android.view.View;

final class PersonAlbumMoreClickListener implements View.OnClickListener {
    private PersonDetailBinder binder;
    private PersonWeiboPage album;

    PersonAlbumMoreClickListener(PersonDetailBinder binder, PersonWeiboPage album) {
        this.binder = binder;
        this.album = album;
    }

    public final void onClick(View v) {
        ActionLauncher.launch(binder.activity, album.moreAction, null);
    }
}
