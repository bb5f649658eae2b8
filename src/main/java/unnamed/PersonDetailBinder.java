/*
 * Copies a PersonPageData into the views of a PersonDetailPageView. The profile section fills the
 * avatar, name, gender mark, two text lines, three stat boxes and the follow and letter buttons;
 * the weibo page section sets a WeiboListAdapter2 on the list and shows a "more" view when a more
 * action exists. A part whose data is null or whose text is empty is set to GONE rather than left
 * with old content. Click listeners built here read activity from this binder when they launch
 * actions.
 */
package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.view.PersonDetailPageView;

// shows the person's profile, buttons and weibo list on the page
public final class PersonDetailBinder implements Runnable {
    /**
     * Package-visible because the click listeners created in run use it as their launch context.
     */
    final BaseActivity activity;
    private PersonPageData data;
    private PersonDetailPageView view;

    public PersonDetailBinder(PersonDetailPageView view, PersonPageData data, BaseActivity activity) {
        this.view = view;
        this.data = data;
        this.activity = activity;
    }

    public final void run() {
        // Null data leaves every view on the page as it was.
        if(data != null) {
            PersonProfile profile = data.profileSection.profile;
            if(profile != null) {
                PersonDetailPageView.getProfileLayout(view).setVisibility(LinearLayout.VISIBLE);
                if(profile != null) {
                    if(!profile.avatarUrl.equals("")) {
                        PersonDetailPageView.getAvatarView(view).setVisibility(LinearLayout.VISIBLE);
                        // The avatar is requested square at 64 dp converted to pixels, with the
                        // activity's leftIcon as the placeholder while it loads.
                        int size = DensityUtil.dip2px(activity, 64F);
                        PersonDetailPageView.getActivity(view).imageCache.loadImage(activity, AppLog.buildImageUrl(activity, profile.avatarUrl, size, size), PersonDetailPageView.getAvatarView(view), PersonDetailPageView.getActivity(view).leftIcon, 0, 0, null, 0);
                    } else {
                        PersonDetailPageView.getAvatarView(view).setVisibility(LinearLayout.GONE);
                    }
                    if(!profile.name.equals("")) {
                        PersonDetailPageView.getNameView(view).setVisibility(TextView.VISIBLE);
                        PersonDetailPageView.getNameView(view).setText(profile.name);
                    } else {
                        PersonDetailPageView.getNameView(view).setVisibility(TextView.GONE);
                    }
                    // There is no third state: any profile not marked male gets the female mark.
                    if(profile.male) {
                        PersonDetailPageView.getGenderView(view).setBackgroundResource(R.drawable.weibo_user_male);
                    } else {
                        PersonDetailPageView.getGenderView(view).setBackgroundResource(R.drawable.weibo_user_female);
                    }
                    if(!profile.detailText.equals("")) {
                        PersonDetailPageView.getDetailTextView(view).setVisibility(TextView.VISIBLE);
                        PersonDetailPageView.getDetailTextView(view).setText(profile.detailText);
                    } else {
                        PersonDetailPageView.getDetailTextView(view).setVisibility(TextView.GONE);
                    }
                    if(!profile.extraText.equals("")) {
                        PersonDetailPageView.getExtraTextView(view).setVisibility(TextView.VISIBLE);
                        PersonDetailPageView.getExtraTextView(view).setText(profile.extraText);
                    } else {
                        PersonDetailPageView.getExtraTextView(view).setVisibility(TextView.GONE);
                    }
                    // Each stat box gets a third of the screen width minus 10 px, by integer
                    // division: on a 720 px screen, 720 / 3 - 10 = 230.
                    PersonDetailPageView.getFirstStatLayout(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                    PersonDetailPageView.getSecondStatLayout(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                    PersonDetailPageView.getThirdStatLayout(view).getLayoutParams().width = PersonDetailPageView.getScreenWidth(view) / 3 - 10;
                    // Appending "" turns the count into text before it is shown.
                    PersonDetailPageView.getFirstStatCountView(view).setText(profile.firstStat.count + "");
                    PersonDetailPageView.getFirstStatLabelView(view).setText(profile.firstStat.label);
                    PersonDetailPageView.getSecondStatCountView(view).setText(profile.secondStat.count + "");
                    PersonDetailPageView.getSecondStatLabelView(view).setText(profile.secondStat.label);
                    PersonDetailPageView.getThirdStatCountView(view).setText(profile.thirdStat.count + "");
                    PersonDetailPageView.getThirdStatLabelView(view).setText(profile.thirdStat.label);
                    // One listener per box; each reads its stat's action from the captured profile
                    // when clicked.
                    PersonDetailPageView.getFirstStatLayout(view).setOnClickListener(new PersonStatOneClickListener(this, profile));
                    PersonDetailPageView.getSecondStatLayout(view).setOnClickListener(new PersonStatTwoClickListener(this, profile));
                    PersonDetailPageView.getThirdStatLayout(view).setOnClickListener(new PersonStatThreeClickListener(this, profile));
                }
                PersonButton button = data.profileSection.followButton;
                if(button != null) {
                    PersonDetailPageView.getFollowButton(view).setVisibility(Button.VISIBLE);
                    PersonDetailPageView.getFollowButton(view).setText(button.text);
                    // An active follow button uses the follow background with white text, an
                    // inactive one the letter background with the detail_person_other colour; both
                    // keep the click listener.
                    if(button.active) {
                        PersonDetailPageView.getFollowButton(view).setBackgroundResource(R.drawable.bg_button_follow);
                        PersonDetailPageView.getFollowButton(view).setTextColor(0xffffffff);
                    } else {
                        PersonDetailPageView.getFollowButton(view).setBackgroundResource(R.drawable.bg_button_letter);
                        PersonDetailPageView.getFollowButton(view).setTextColor(view.getResources().getColor(R.color.detail_person_other));
                    }
                    PersonDetailPageView.getFollowButton(view).setOnClickListener(new PersonFollowClickListener(this, button));
                } else {
                    PersonDetailPageView.getFollowButton(view).setVisibility(Button.GONE);
                }
                PersonButton button1 = data.profileSection.letterButton;
                if(button1 != null) {
                    PersonDetailPageView.getLetterButton(view).setVisibility(Button.VISIBLE);
                    // An inactive letter button is only disabled: its text and click listener are
                    // not set here, so they stay as the layout or an earlier bind left them.
                    if(button1.active) {
                        PersonDetailPageView.getLetterButton(view).setEnabled(true);
                        PersonDetailPageView.getLetterButton(view).setText(button1.text);
                        PersonDetailPageView.getLetterButton(view).setOnClickListener(new PersonLetterClickListener(this, button1));
                    } else {
                        PersonDetailPageView.getLetterButton(view).setEnabled(false);
                    }
                } else {
                    PersonDetailPageView.getLetterButton(view).setVisibility(Button.GONE);
                }
            } else {
                // With no profile the whole profile block is hidden and the follow and letter
                // button data are not read.
                PersonDetailPageView.getProfileLayout(view).setVisibility(LinearLayout.GONE);
            }
            PersonWeiboPage weibo_page = data.weiboPage;
            if(weibo_page != null) {
                PersonDetailPageView.getWeiboListView(view).setVisibility(ListView.VISIBLE);
                // A new adapter is built on every run, so binding again replaces the whole list.
                WeiboListAdapter2 adapter = new WeiboListAdapter2(view, activity, weibo_page.items);
                PersonDetailPageView.getWeiboListView(view).setAdapter(adapter);
                // The more view appears only when the page carries a moreAction.
                if(weibo_page.moreAction != null) {
                    PersonDetailPageView.getMoreView(view).setVisibility(TextView.VISIBLE);
                    PersonDetailPageView.getMoreView(view).setOnClickListener(new PersonAlbumMoreClickListener(this, weibo_page));
                } else {
                    PersonDetailPageView.getMoreView(view).setVisibility(TextView.GONE);
                }
            } else {
                // Without a weibo page both the list and the more view are hidden.
                PersonDetailPageView.getWeiboListView(view).setVisibility(ListView.GONE);
                PersonDetailPageView.getMoreView(view).setVisibility(TextView.GONE);
            }
        }
    }
}
