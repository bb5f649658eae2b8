/*
 * Builds a product detail page from a PageParams bundle and keeps the selection state that the
 * click and touch listeners built here work on. The constructor inflates the layout, and init must
 * come next: it binds every child view, shows a loading dialog, sets cart visibility, then runs
 * setUI and setTab in that order. setUI fills the price, freight, discount, gallery, SKU, like,
 * comment, description, parameter, recommendation and shop sections, and hands this view to each
 * listener object. The SKU buttons, updatePrice and resetSubSkuSelection share skuIndex,
 * subSkuIndex, skuId and price, and read goods.skus as a flat grid indexed by skuIndex *
 * subSkus.size() + subSkuIndex. Static methods that take the view as their first argument read and
 * write the private fields from other classes.
 */
package com.dangdang.shop.client2496416.view;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils.TruncateAt;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dangdang.shop.client2496416.BaseActivity;
import com.dangdang.shop.client2496416.MyApplication;
import com.dangdang.shop.client2496416.R;
import com.dangdang.shop.client2496416.component.FlowLayout;
import com.dangdang.shop.client2496416.component.MyBorderTextView;
import com.dangdang.shop.client2496416.component.MyGallery;
import com.dangdang.shop.client2496416.component.MyListView;
import com.dangdang.shop.client2496416.component.MyRange;

import java.util.List;

import unnamed.AppLog;
import unnamed.DensityUtil;
import unnamed.ActionItem;
import unnamed.CommentImage;
import unnamed.ParamItem;
import unnamed.PageParams;
import unnamed.DiscountItem;
import unnamed.ItemInfo2;
import unnamed.LoadingDialog;
import unnamed.PicturesClickListener;
import unnamed.DetailScrollLockListener;
import unnamed.FirstLinkClickListener;
import unnamed.SecondLinkClickListener;
import unnamed.ThirdLinkClickListener;
import unnamed.ConditionalPriceClickListener;
import unnamed.SecondaryLinkClickListener;
import unnamed.ConditionalGoodsClickListener;
import unnamed.PrimaryLinkClickListener;
import unnamed.SpecChoiceClickListener;
import unnamed.SpecSelectClickListener;
import unnamed.CoverImageLayoutListener;
import unnamed.FilterClickListener;
import unnamed.DismissDialogListener2;
import unnamed.ServiceClickListener;
import unnamed.ExpandClickListener;
import unnamed.CollectClickListener;
import unnamed.BuyClickListener;
import unnamed.FirstTabClickListener;
import unnamed.SecondTabClickListener;
import unnamed.CommentListAdapter2;
import unnamed.DetailPageLoader;
import unnamed.TabSwitchClickListener;
import unnamed.GalleryTouchListener2;
import unnamed.AlbumItemClickListener3;
import unnamed.AutoSlideRunnable;
import unnamed.FavoriteClickListener;
import unnamed.ShareClickListener4;
import unnamed.PriceTextUpdater;
import unnamed.ShopClickListener;
import unnamed.SearchClickListener2;
import unnamed.GalleryImageAdapter2;
import unnamed.ExpandToggleClickListener;
import unnamed.ThumbnailAdapter;

/**
 * Turns off lint's API-level check for the whole class, which covers calls such as setLayerType in
 * init.
 */
@SuppressLint("NewApi")
public class WeShopDetailPageView extends LinearLayout
{

    /**
     * Stored by init and read by setUI, setTab, updatePrice and refreshLikeCount; it is null until
     * init runs, so calling those methods earlier throws a NullPointerException.
     */
    private PageParams itemInfo;
    /**
     * Copied from pageParams.goods.id in init; in this class it is read only through getItemId.
     */
    private long itemId;
    private String replyPrefix;
    private ActionItem actionItem;
    private LoadingDialog loadingDialog;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the view; getHandler
     * exposes it so other code can post work back to that thread.
     */
    private Handler handler = new Handler();
    private BaseActivity activity;
    private LinearLayout likeLayout;
    private LinearLayout shareLayout;
    private LinearLayout tabLayout;
    private MyGallery picGallery;
    private LinearLayout commentLayout;
    private LinearLayout descLayout;
    private LinearLayout paramListLayout;
    private ImageView likeImage;
    private TextView titleView;
    private ImageView shoperPicView;
    private TextView shoperNameView;
    private TextView shoperCommentView;
    private InputMethodManager inputMethodManager;
    /**
     * Starts at 1 so that the setTab call in init opens the description pane rather than comments
     * (0) or parameters (2).
     */
    private int currentTab = 1;
    private RelativeLayout commentTab;
    private RelativeLayout detailTab;
    private RelativeLayout propertyTab;
    private TextView commentTabText;
    private TextView detailTabText;
    private TextView propertyTabText;
    private View commentSelectView;
    private View detailSelectView;
    private View propertySelectView;
    private MyListView commentListView;
    private RelativeLayout recommend1Layout;
    private RelativeLayout recommend2Layout;
    private RelativeLayout recommend3Layout;
    private ImageView goodPicView;
    private TextView goodDescView;
    private LinearLayout errorLayout;
    private TextView morePicView;
    private TextView moreCommentView;
    private TextView reCommentView;
    private TextView errorText;
    /**
     * Kept apart from panelAnimating. setPanelCollapsed and isPanelCollapsed use this field, while
     * setPanelAnimating and isPanelAnimating use the other one.
     */
    private Boolean panelCollapsed = true;
    private CommentListAdapter2 commentAdapter;
    /**
     * Unit price of the current selection, not the total: updatePrice shows price *
     * rangeView.getProgress(), while setUI parses it from goods.price.amount when the item has no
     * SKU.
     */
    private double price;
    private boolean galleryTouched = false;
    private FlowLayout discountLayout;
    private RelativeLayout innerLayout;
    private ImageView expandView;
    private RelativeLayout paramLayout;
    private LinearLayout enterShopLayout;
    private LinearLayout msgLayout;
    private LinearLayout message2Layout;
    private TextView fromView;
    private RelativeLayout joinInSaleLayout;
    private RelativeLayout innerLayout3;
    private LinearLayout innerLayout1;
    private TextView freightView;
    private TextView storageView;
    /**
     * Allocated in setUI with one slot per entry of goods.skuValues just before addSkuButtons
     * fills it; it stays null when the item has no SKU.
     */
    private MyBorderTextView[] skuButtons;
    /**
     * Allocated only when hasMultiSku is true and filled again by each addSubSkuButtons call;
     * resetSubSkuSelection indexes it by sub-SKU position.
     */
    private MyBorderTextView[] subSkuButtons;
    /**
     * -1 means no SKU is chosen; addSkuButtons sets it to 0 when it creates the first button, so
     * any non-empty SKU list starts with the first value selected.
     */
    private int skuIndex = -1;
    /**
     * -1 means no sub-SKU is chosen; addSubSkuButtons checks the button at this position, and
     * updatePrice needs it to be set (or hasMultiSku to be false) before it reads a SKU entry.
     */
    private int subSkuIndex = -1;
    /**
     * Starts at 0, becomes the chosen SKU entry's id in updatePrice, or -1 when no SKU is
     * selected.
     */
    private long skuId = 0;
    private boolean panelAnimating = false;
    private LinearLayout moveLayout;
    private LinearLayout outerLayout;
    private TextView sourceView;
    private TextView priceView;
    private TextView orgPriceView;
    private TextView priceTextView;
    private TextView buyNowView;
    private TextView outerBuyNowView;
    private ImageView cartImageView;
    private TextView addCartView;
    private TextView cartCountView;
    private MyRange rangeView;
    private RelativeLayout relateGoodLayout;
    private EditText commentInput;
    private boolean slideBackward;
    private long replyCommentId;
    private long replyUserId;
    private FlowLayout skuLayout;
    private FlowLayout subSkuLayout;
    private TextView skuLabelView;
    private TextView subSkuLabelView;
    private TextView skuHeaderView;
    private LinearLayout favLayout;
    private TextView favNumView;
    private GridView favGridView;
    private LinearLayout inputCommentLayout;


    /**
     * Only inflates the layout and looks up the input method service; none of the fields bound by
     * findViewById exist until init is called.
     */
    public WeShopDetailPageView(Context context)
    {
        super(context);


        // The static View.inflate is called through the instance, and passing this as root
        // attaches the shop_detailpage layout as this LinearLayout's children, which is what lets
        // init find them with findViewById.
        this.inflate(context, R.layout.shop_detailpage, this);


        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Static accessors like this one take the instance explicitly; the setters below store a value
     * and return it unchanged, and none of them refresh any view.
     */
    public static InputMethodManager getInputMethodManager(WeShopDetailPageView view)
    {
        return view.inputMethodManager;
    }

    public static MyListView getCommentListView(WeShopDetailPageView view)
    {
        return view.commentListView;
    }

    public static CommentListAdapter2 getCommentAdapter(WeShopDetailPageView view)
    {
        return view.commentAdapter;
    }

    public static EditText getCommentInput(WeShopDetailPageView view)
    {
        return view.commentInput;
    }

    public static boolean isPanelAnimating(WeShopDetailPageView view)
    {
        return view.panelAnimating;
    }

    public static LinearLayout getCommentLayout(WeShopDetailPageView view)
    {
        return view.commentLayout;
    }

    public static LinearLayout getErrorLayout(WeShopDetailPageView view)
    {
        return view.errorLayout;
    }

    public static TextView getErrorText(WeShopDetailPageView view)
    {
        return view.errorText;
    }

    public static TextView getStorageView(WeShopDetailPageView view)
    {
        return view.storageView;
    }

    public static MyBorderTextView[] getSubSkuButtons(WeShopDetailPageView view)
    {
        return view.subSkuButtons;
    }

    public static MyBorderTextView[] getSkuButtons(WeShopDetailPageView view)
    {
        return view.skuButtons;
    }

    public static int getSkuIndex(WeShopDetailPageView view)
    {
        return view.skuIndex;
    }

    /**
     * Delegates to resetSubSkuSelection, so it needs skuIndex >= 0 and subSkuButtons allocated
     * whenever goods.subSkus is non-empty.
     */
    public static void refreshSubSku(WeShopDetailPageView view)
    {
        view.resetSubSkuSelection();
    }

    public static int getSubSkuIndex(WeShopDetailPageView view)
    {
        return view.subSkuIndex;
    }

    public static ImageView getGoodPicView(WeShopDetailPageView view)
    {
        return view.goodPicView;
    }

    /**
     * Only replaces the stored unit price; priceView keeps its text until updatePrice or other
     * code rewrites it.
     */
    public static double setPrice(WeShopDetailPageView view, double price)
    {
        view.price = price;
        return view.price;
    }

    public static long setReplyCommentId(WeShopDetailPageView view, long replyCommentId)
    {
        view.replyCommentId = replyCommentId;
        return view.replyCommentId;
    }

    public static BaseActivity getActivity(WeShopDetailPageView view)
    {
        return view.activity;
    }

    /**
     * Takes and returns a boxed Boolean, so null can be stored; code that unboxes the result of
     * isPanelCollapsed would then throw.
     */
    public static Boolean setPanelCollapsed(WeShopDetailPageView view, Boolean panelCollapsed)
    {
        view.panelCollapsed = panelCollapsed;
        return view.panelCollapsed;
    }

    public static String setReplyPrefix(WeShopDetailPageView view, String replyPrefix)
    {
        view.replyPrefix = replyPrefix;
        return view.replyPrefix;
    }

    public static CommentListAdapter2 setCommentAdapter(WeShopDetailPageView view, CommentListAdapter2 commentAdapter)
    {
        view.commentAdapter = commentAdapter;
        return view.commentAdapter;
    }

    /**
     * Adds to the current top margin instead of replacing it, so repeated calls accumulate: a
     * margin of 20 with offset -5 becomes 15, and another -5 makes it 10. The cast requires
     * moveLayout's parent to be a RelativeLayout, and init must have bound moveLayout first.
     */
    public static void addMoveLayoutTopMargin(WeShopDetailPageView view, int offset)
    {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.moveLayout.getLayoutParams();
        layoutParams.topMargin += offset;
        view.moveLayout.setLayoutParams(layoutParams);
    }

    //产生一个错误确认对话框
    public static void showErrorDialog(WeShopDetailPageView view, Context context, String strError)
    {
        // The dialog uses the context passed in, not the view's activity; its single neutral
        // button is labelled with R.string.close and gets a DismissDialogListener2 built with this
        // view.
        new AlertDialog.Builder(context).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(strError).setNeutralButton(R.string.close, new DismissDialogListener2(view)).show();

    }

    public static boolean setGalleryTouched(WeShopDetailPageView view, boolean galleryTouched)
    {
        view.galleryTouched = galleryTouched;
        return view.galleryTouched;
    }

    public static int setSkuIndex(WeShopDetailPageView view, int skuIndex)
    {
        view.skuIndex = skuIndex;
        return view.skuIndex;
    }

    public static long setReplyUserId(WeShopDetailPageView view, long replyUserId)
    {
        view.replyUserId = replyUserId;
        return view.replyUserId;
    }

    public static Handler getHandler(WeShopDetailPageView view)
    {
        return view.handler;
    }


    public static boolean setSlideBackward(WeShopDetailPageView view, boolean slideBackward)
    {
        view.slideBackward = slideBackward;
        return view.slideBackward;
    }


    public static int setSubSkuIndex(WeShopDetailPageView view, int subSkuIndex)
    {
        view.subSkuIndex = subSkuIndex;
        return view.subSkuIndex;
    }

    /**
     * Changes only the id; skuIndex and subSkuIndex keep their values, so the buttons and the
     * stored id can disagree until updatePrice runs.
     */
    public static long setSkuId(WeShopDetailPageView view, long skuId)
    {
        view.skuId = skuId;
        return view.skuId;
    }

    public static TextView getCartCountView(WeShopDetailPageView view)
    {
        return view.cartCountView;
    }


    public static boolean setPanelAnimating(WeShopDetailPageView view, boolean panelAnimating)
    {
        view.panelAnimating = panelAnimating;
        return view.panelAnimating;
    }

    public static boolean isGalleryTouched(WeShopDetailPageView view)
    {
        return view.galleryTouched;
    }

    public static MyGallery getGallery(WeShopDetailPageView view)
    {
        return view.picGallery;
    }


    public static PageParams getItemInfo(WeShopDetailPageView view)
    {
        return view.itemInfo;
    }

    public static Boolean isPanelCollapsed(WeShopDetailPageView view)
    {
        return view.panelCollapsed;
    }

    public static RelativeLayout getParamLayout(WeShopDetailPageView view)
    {
        return view.paramLayout;
    }

    public static ImageView getExpandView(WeShopDetailPageView view)
    {
        return view.expandView;
    }

    /**
     * When MyApplication.shopLoggedIn is false, this starts the activity for a result and
     * returns false so the caller can skip its action. The result comes back with request code
     * 60234.
     */
    public static boolean checkLogin(WeShopDetailPageView view)
    {
        boolean loggedIn = true;

        if (!MyApplication.shopLoggedIn)
        {
            // The launched BaseActivity gets an ActionItem of type 200001 under the extra key
            // "ActionItem"; the request code lets the host activity match the result.
            Intent loginAct = new Intent(view.activity, BaseActivity.class);
            ActionItem loginAction = new ActionItem();
            loginAction.type = 200001;

            loginAct.putExtra("ActionItem", loginAction);
            view.activity.startActivityForResult(loginAct, 60234);
            loggedIn = false;
        }

        return loggedIn;
    }

    public static LoadingDialog getLoadingDialog(WeShopDetailPageView view)
    {
        return view.loadingDialog;
    }

    public static long getItemId(WeShopDetailPageView view)
    {
        return view.itemId;
    }

    public static long getSkuId(WeShopDetailPageView view)
    {
        return view.skuId;
    }

    public static MyRange getRangeView(WeShopDetailPageView view)
    {
        return view.rangeView;
    }

    public static boolean isSlideBackward(WeShopDetailPageView view)
    {
        return view.slideBackward;
    }


    /**
     * Needs init to have run, because refreshLikeCount writes into likeTextView and favNumView,
     * which init binds.
     */
    public static void refreshLikeCountView(WeShopDetailPageView view)
    {
        view.refreshLikeCount();

    }

    public static ImageView getLikeImage(WeShopDetailPageView view)
    {
        return view.likeImage;
    }

    public static GridView getFavGrid(WeShopDetailPageView view)
    {
        return view.favGridView;
    }

    public static LinearLayout getFavLayout(WeShopDetailPageView view)
    {
        return view.favLayout;
    }

    public static ActionItem getActionItem(WeShopDetailPageView view)
    {
        return view.actionItem;
    }

    public static double getPrice(WeShopDetailPageView view)
    {
        return view.price;
    }

    public static TextView getPriceView(WeShopDetailPageView view)
    {
        return view.priceView;
    }

    public static String getReplyPrefix(WeShopDetailPageView view)
    {
        return view.replyPrefix;
    }

    public static long getReplyCommentId(WeShopDetailPageView view)
    {
        return view.replyCommentId;
    }

    public static long getReplyUserId(WeShopDetailPageView view)
    {
        return view.replyUserId;
    }


    /**
     * Order matters: the three fields are stored first because setUI and setTab read them, then
     * every view is bound, and only after that does setUI run.
     */
    public final void init(BaseActivity activity, ActionItem actionItem, PageParams pageParams)
    {
        this.activity = activity;
        this.actionItem = actionItem;
        this.itemInfo = pageParams;

        // pageParams and its goods must be non-null here; a null value throws before any view is
        // bound.
        this.itemId = pageParams.goods.id;
        moveLayout = (LinearLayout) findViewById(R.id.moveLayout);
        paramLayout = (RelativeLayout) findViewById(R.id.param);
        titleView = (TextView) findViewById(R.id.txtTitle);
        priceView = (TextView) findViewById(R.id.tvPrice);
        orgPriceView = (TextView) findViewById(R.id.tvInnerOrgPrice);
        skuLabelView = (TextView) findViewById(R.id.lblSku);
        skuLayout = (FlowLayout) findViewById(R.id.flSku);
        subSkuLabelView = (TextView) findViewById(R.id.lblSubSku);
        subSkuLayout = (FlowLayout) findViewById(R.id.flSubSku);
        commentLayout = (LinearLayout) findViewById(R.id.commentLayout);
        descLayout = (LinearLayout) findViewById(R.id.descLayout);
        paramListLayout = (LinearLayout) findViewById(R.id.paramLayout);
        // These three visibilities are provisional; setTab(currentTab) at the end of init sets
        // them again for the chosen tab.
        commentLayout.setVisibility(View.VISIBLE);
        descLayout.setVisibility(View.GONE);
        paramListLayout.setVisibility(View.GONE);
        tabLayout = (LinearLayout) findViewById(R.id.tabLayout);
        picGallery = (MyGallery) findViewById(R.id.goodsPicture);
        likeLayout = (LinearLayout) findViewById(R.id.likeLayout);
        likeImage = (ImageView) findViewById(R.id.imgLike);
        likeTextView = (TextView) findViewById(R.id.txtLike);
        shareLayout = (LinearLayout) findViewById(R.id.shareLayout);
        commentListView = (MyListView) findViewById(R.id.lvComment);
        innerLayout = (RelativeLayout) findViewById(R.id.innerLayout);
        expandView = (ImageView) findViewById(R.id.expand);
        storageView = (TextView) findViewById(R.id.storage);

        skuHeaderView = (TextView) findViewById(R.id.lblSkuHeader);
        shoperNameView = (TextView) findViewById(R.id.txtShoperName);
        shoperCommentView = (TextView) findViewById(R.id.shoperComment);
        shoperPicView = (ImageView) findViewById(R.id.imgShoperPic);
        relateGoodLayout = (RelativeLayout) findViewById(R.id.relateGoodLayout);
        recommend1Layout = (RelativeLayout) findViewById(R.id.recommend1);
        recommend2Layout = (RelativeLayout) findViewById(R.id.recommend2);
        recommend3Layout = (RelativeLayout) findViewById(R.id.recommend3);
        goodDescView = (TextView) findViewById(R.id.goodDesc);

        commentTab = (RelativeLayout) findViewById(R.id.commentTab);
        detailTab = (RelativeLayout) findViewById(R.id.detailTab);
        propertyTab = (RelativeLayout) findViewById(R.id.propertyTab);

        commentTabText = (TextView) findViewById(R.id.comment);
        detailTabText = (TextView) findViewById(R.id.detail);
        propertyTabText = (TextView) findViewById(R.id.property);

        commentSelectView = findViewById(R.id.commentselect);
        detailSelectView = findViewById(R.id.detailselect);
        propertySelectView = findViewById(R.id.propertyselect);

        errorLayout = (LinearLayout) findViewById(R.id.errorLayout);
        errorText = (TextView) findViewById(R.id.errortxt);
        goodPicView = (ImageView) findViewById(R.id.goodPic);
        // Software layering is applied to this one image view only.
        goodPicView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        morePicView = (TextView) findViewById(R.id.morepic);
        moreCommentView = (TextView) findViewById(R.id.moreComment);
        reCommentView = (TextView) findViewById(R.id.reComment);
        rangeView = (MyRange) findViewById(R.id.range);
        // The range control is made non-editable here; setUI later sets its maximum and its change
        // callback.
        rangeView.setEditable(false);
        cartImageView = (ImageView) findViewById(R.id.btnCart);
        buyNowView = (TextView) findViewById(R.id.btnBuyNow);
        addCartView = (TextView) findViewById(R.id.btnCartadd);
        cartCountView = (TextView) findViewById(R.id.cartcount);

        commentInput = (EditText) findViewById(R.id.txtComment);

        favLayout = (LinearLayout) findViewById(R.id.favlayout);
        favNumView = (TextView) findViewById(R.id.favnumtxt);
        favGridView = (GridView) findViewById(R.id.favlist);

        outerLayout = (LinearLayout) findViewById(R.id.outerLayout);
        sourceView = (TextView) findViewById(R.id.txtSource);
        priceTextView = (TextView) findViewById(R.id.txtPrice);
        innerLayout1 = (LinearLayout) findViewById(R.id.innerLayout1);
        innerLayout3 = (RelativeLayout) findViewById(R.id.innerLayout3);
        outerBuyNowView = (TextView) findViewById(R.id.btnouterBuyNow);

        inputCommentLayout = (LinearLayout) findViewById(R.id.inputCommentLayout);

        msgLayout = (LinearLayout) findViewById(R.id.msglayout);
        fromView = (TextView) findViewById(R.id.lblFrom);
        joinInSaleLayout = (RelativeLayout) findViewById(R.id.joinInSaleLayout);
        enterShopLayout = (LinearLayout) findViewById(R.id.enterShopLayout);
        message2Layout = (LinearLayout) findViewById(R.id.message2Layout);
        freightView = (TextView) findViewById(R.id.tvFreight);

        discountLayout = (FlowLayout) findViewById(R.id.discountlayout);

        // The dialog is shown before the page is filled and kept in a field so other code can
        // reach it through getLoadingDialog.
        loadingDialog = LoadingDialog.show(this.activity);

        // A missing ownerShop is treated as a shop without a cart. This method hides the cart
        // count when the cart is off but never shows it.
        if (itemInfo.ownerShop == null || !itemInfo.ownerShop.useShopCart)
        {
            addCartView.setVisibility(View.GONE);
            cartImageView.setVisibility(View.GONE);
            cartCountView.setVisibility(View.GONE);
        }
        else
        {
            addCartView.setVisibility(View.VISIBLE);
            cartImageView.setVisibility(View.VISIBLE);
        }

        // setUI must run before setTab: setTab(1) checks goodPicView's visibility, which setUI
        // decides from the description images.
        setUI();
        setTab(currentTab);

        AppLog.debug("ShopDebug", "weShopItemInfo.WsOwnerShop.useShopCart = " + (itemInfo.ownerShop != null && itemInfo.ownerShop.useShopCart));

        // The resume listener gets both this view and the same PageParams, and the touch dispatch
        // listener on mainView gets this view.
        this.activity.setResumeListener(new DetailPageLoader(this, itemInfo));
        this.activity.mainView.setOndispatchTouchEvent(new DetailScrollLockListener(this));

    }

    /**
     * Declared here but bound in init with the other views; refreshLikeCount writes the short like
     * label into it.
     */
    private TextView likeTextView;

    /**
     * Deprecation is suppressed for calls such as Resources.getColor(int) and
     * Html.fromHtml(String) in this method. setUI only adds listeners and rows and never clears
     * containers, so each extra call appends more discount tags, parameter rows and gallery
     * threads.
     */
    @SuppressWarnings("deprecation")
    public void setUI()
    {

        // When purchase is null or not available, neither branch runs, so BoughtInfo and the buy
        // button keep whatever the layout gave them.
        if (itemInfo.purchase != null && itemInfo.purchase.available && itemInfo.purchase.bought)
        {
            findViewById(R.id.BoughtInfo).setVisibility(View.GONE);
            buyNowView.setText(activity.getResources().getString(R.string.againbuy));

        }
        else if (itemInfo.purchase != null && itemInfo.purchase.available && !itemInfo.purchase.bought)
        {
            //buy in shop
            findViewById(R.id.BoughtInfo).setVisibility(View.VISIBLE);
            buyNowView.setText(activity.getResources().getString(R.string.shopbuy));
        }
        findViewById(R.id.BoughtInfo).setOnClickListener(new FilterClickListener(this));
        outerBuyNowView.setOnClickListener(new ServiceClickListener(this));

        // A template id above 0 uses the template's own display text; otherwise the label and raw
        // price are joined with a colon, so a price of 10 reads as the shipping-price label
        // followed by ":10".
        if (itemInfo.goods.freight != null)
            {
            freightView.setVisibility(View.VISIBLE);
            if (itemInfo.goods.freight.templateId > 0)
            {
                freightView.setText(itemInfo.goods.freight.template.getDisplayText());
            }
            else
            {
             freightView.setText(activity.getString(R.string.shippingprice) + ":" + itemInfo.goods.freight.price);
            }
        }
        else
        {
            freightView.setVisibility(View.GONE);
        }

        //优惠信息
        if (itemInfo.discounts != null && itemInfo.discounts.size() > 0)
        {
            discountLayout.setVisibility(View.VISIBLE);
            addDiscountViews(discountLayout, itemInfo.discounts);
        }
        else
        {
            discountLayout.setVisibility(View.GONE);
        }

        addCartView.setOnClickListener(new ExpandClickListener(this));
        cartImageView.setOnClickListener(new CollectClickListener(this));

        //直接购买
        buyNowView.setOnClickListener(new BuyClickListener(this));

        commentTab.setOnClickListener(new FirstTabClickListener(this));
        detailTab.setOnClickListener(new SecondTabClickListener(this));
        propertyTab.setOnClickListener(new TabSwitchClickListener(this));

        // notice must be non-null for equals to work, and an empty notice hides the whole title
        // line, title included.
        if (!itemInfo.goods.notice.equals(""))
        {
            titleView.setVisibility(View.VISIBLE);
            String notice = itemInfo.goods.notice;
            String title = itemInfo.goods.title;
            SpannableString ss = new SpannableString(notice + title);
            // The span starts after the notice, so only the title part is coloured: a 4-character
            // notice and a 10-character title give a span over 4..14 of the 14-character string.
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ShopNoticeFontColor)), notice.length(),
                    ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(ss);
        }
        else
        {
            titleView.setVisibility(View.GONE);
        }

        // With no picture list the gallery keeps no adapter and no auto-slide thread is started.
        if (itemInfo.goods.pictures != null)
        {
            GalleryImageAdapter2 adapter = new GalleryImageAdapter2(this, itemInfo.goods.pictures);
            // A spacing of -1 makes neighbouring gallery images overlap by one pixel so no gap
            // shows between them.
            picGallery.setSpacing(-1);
            picGallery.setOnTouchListener(new GalleryTouchListener2(this));
            picGallery.setOnItemClickListener(new AlbumItemClickListener3(this));
            picGallery.setAdapter(adapter);
            // A new thread is started on every setUI run that has pictures; the runnable gets this
            // view.
            new Thread(new AutoSlideRunnable(this)).start();
        }

        if (itemInfo.goods.liked)
        {
            likeImage.setImageResource(R.drawable.icon_like);
        }
        else
        {
            likeImage.setImageResource(R.drawable.icon_unlike);
        }

        // Writes both the short like label and the long like-count sentence; favLayout's
        // visibility is decided further down from likeCount.
        refreshLikeCount();

        likeLayout.setOnClickListener(new FavoriteClickListener(this));

        shareLayout.setOnClickListener(new ShareClickListener4(this));


        // The displayed text comes from getDisplayText, but price itself is parsed from amount, so
        // a non-numeric amount makes Double.parseDouble throw NumberFormatException. When there is
        // no display text, price stays at its previous value.
        if (itemInfo.goods.price != null && !itemInfo.goods.price.getDisplayText().equals(""))
        {
            priceView.setVisibility(View.VISIBLE);
            //优惠价格
            priceView.setText(itemInfo.goods.price.getDisplayText());
            price = Double.parseDouble(itemInfo.goods.price.amount);
        }
        else
        {
            priceView.setVisibility(View.GONE);
        }

        if (itemInfo.goods.originalPrice != null && !itemInfo.goods.originalPrice.getDisplayText().equals(""))
        {
            orgPriceView.setVisibility(View.VISIBLE);
            orgPriceView.setText(itemInfo.goods.originalPrice.getDisplayText());
            // The strike-through paint flag draws a line across the original price to set it
            // against the current price.
            orgPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        else
        {
            orgPriceView.setVisibility(View.GONE);
        }

        innerLayout.setOnClickListener(new ExpandToggleClickListener(this));

        // Needs skus to hold at least one entry with skus[0] non-null, because the header label is
        // taken from skus[0].skuName.
        if (itemInfo.goods.hasSku)
        {
            skuHeaderView.setVisibility(View.VISIBLE);

            skuHeaderView.setText(itemInfo.goods.skus[0].skuName + ":");

            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < itemInfo.goods.skuValues.size(); i++)
            {
                if (i != 0)
                {
                    // The Java literal is a single backslash, so values "Red" and "Blue" under the
                    // name "Color" give the header "Color:Red\Blue".
                    buffer.append("\\");
                }

                buffer.append((String) itemInfo.goods.skuValues.get(i));
            }

            skuHeaderView.setText(skuHeaderView.getText().toString() + buffer);
        }
        else
        {
            skuHeaderView.setVisibility(View.GONE);
        }

        if (itemInfo.goods.hasSku)
        {
            skuLabelView.setText(itemInfo.goods.skus[0].skuName + ":");
            // The array must exist before addSkuButtons, which stores each new button into it by
            // position.
            skuButtons = new MyBorderTextView[itemInfo.goods.skuValues.size()];
            addSkuButtons(skuLayout, itemInfo.goods.skuValues);

            if (itemInfo.goods.hasMultiSku)
            {
                subSkuLabelView.setText(itemInfo.goods.skus[0].subSkuName + ":");
                subSkuButtons = new MyBorderTextView[itemInfo.goods.subSkus.size()];
                addSubSkuButtons(subSkuLayout, itemInfo.goods.subSkus);
            }
            else
            {
                subSkuLabelView.setVisibility(View.GONE);
                subSkuLayout.setVisibility(View.GONE);
            }

            // Runs after the buttons exist because addSkuButtons has just set skuIndex to 0; with
            // an empty value list skuIndex stays -1 and updatePrice shows the base price with no
            // stock limit.
            updatePrice();
        }
        else
        {
            skuLabelView.setVisibility(View.GONE);
            skuLayout.setVisibility(View.GONE);
            subSkuLabelView.setVisibility(View.GONE);
            subSkuLayout.setVisibility(View.GONE);
            // The "#" in the shopstorage string is replaced by the stock count, for example 12,
            // and the quantity range is capped at that same count.
            storageView.setText(activity.getString(R.string.shopstorage).replace("#", String.valueOf(itemInfo.goods.storage)));
            rangeView.setMax(itemInfo.goods.storage);
        }

        if (itemInfo.goods.likeCount > 0)
        {
            String prefix = getResources().getString(R.string.totalof);
            String postfix = getResources().getString(R.string.peplelike);
            String mid = "" + itemInfo.goods.likeCount;
            SpannableString ss = new SpannableString(prefix + mid + postfix);
            // The span covers only the count: a 2-character prefix and a count of 35 give a
            // coloured range of 2..4.
            ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ShopBlueButtonColor_up)),
                    prefix.length(), prefix.length() + mid.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            favNumView.setText(ss);
            favLayout.setVisibility(View.VISIBLE);

            // The like-user thumbnails are laid out six per row.
            favGridView.setNumColumns(6);
            ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter(this, itemInfo.goods.likeUsers);
            favGridView.setAdapter(thumbnailAdapter);
        }
        else
        {
            favLayout.setVisibility(View.GONE);
        }

        // Registered after the price is first set, so quantity changes made later go through
        // PriceTextUpdater.
        rangeView.setOnChange(new PriceTextUpdater(this));

        if (itemInfo.comments != null)
        {
            if (itemInfo.comments.comments != null && itemInfo.comments.comments.size() > 0)
            {
                commentListView.setVisibility(View.VISIBLE);
                // The adapter is kept in a field, and getCommentAdapter and setCommentAdapter
                // expose it so other code can reach or replace it.
                commentAdapter = new CommentListAdapter2(this, itemInfo.comments.comments);
                commentListView.setAdapter(commentAdapter);

                if (itemInfo.comments != null && itemInfo.comments.nextPage != null)
                {
                    moreCommentView.setVisibility(View.VISIBLE);
                    moreCommentView.setOnClickListener(new ShopClickListener(this));
                }
            }
            else
            {
                commentListView.setVisibility(View.GONE);
            }

            // Attached whenever a comments object exists, even when its list is empty and the list
            // view is hidden.
            reCommentView.setOnClickListener(new SearchClickListener2(this));
        }

        if (itemInfo.description != null)
        {
            // html must be non-null; an empty string hides the text view, but the images below are
            // still checked on their own.
            if (!itemInfo.description.html.equals(""))
            {
                goodDescView.setVisibility(View.VISIBLE);
                goodDescView.setText(Html.fromHtml(itemInfo.description.html));
            }
            else
            {
                goodDescView.setVisibility(View.GONE);
            }

            // A null or empty images list hides the cover. One image shows just the cover; more
            // than one also shows the more-pictures link.
            if (itemInfo.description.images == null || itemInfo.description.images.size() <= 0)
            {
                goodPicView.setVisibility(View.GONE);
                morePicView.setVisibility(View.GONE);
            }
            else if (itemInfo.description.images.size() == 1)
            {
                goodPicView.setVisibility(View.VISIBLE);
                morePicView.setVisibility(View.GONE);
                // Only the first description image is loaded into the cover, requested at the
                // screen width.
                activity.imageCache.loadImage(activity, AppLog.buildImageUrl(activity, ((CommentImage) itemInfo.description.images.get(0)).url, activity.screenWidth, 0),
                        goodPicView, activity.leftIcon, 0, 0, null, 0);
            }
            else
            {
                goodPicView.setVisibility(View.VISIBLE);
                morePicView.setVisibility(View.VISIBLE);
                activity.imageCache.loadImage(activity, AppLog.buildImageUrl(activity, ((CommentImage) itemInfo.description.images.get(0)).url, activity.screenWidth, 0),
                        goodPicView, activity.leftIcon, 0, 0, null, 0);
                morePicView.setOnClickListener(new PicturesClickListener(this));
            }
        }

        // Each parameter becomes one row of name and value; rows are appended to paramListLayout,
        // and setTab(2) decides whether that pane shows.
        if (itemInfo.params != null && itemInfo.params.size() > 0)
        {
            for (int i = 0; i < itemInfo.params.size(); i++)
            {
                // A separator goes before every row except the first, so three parameters give two
                // separators.
                if (i != 0)
                {
                    View line = new View(this.activity);
                    line.setBackgroundColor(getResources().getColor(R.color.contentbg));
                    // The separator is 2 pixels high, with 5-pixel margins on all sides.
                    LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                    lineParam.setMargins(5, 5, 5, 5);
                    line.setLayoutParams(lineParam);

                    paramListLayout.addView(line);
                }

                //参数名
                TextView nameView = new TextView(this.activity);
                nameView.setText(((ParamItem) itemInfo.params.get(i)).name + ":");
                nameView.setTextColor(getResources().getColor(R.color.listsummarycolor));
                nameView.setGravity(Gravity.RIGHT);
                nameView.setTextSize(14);
                nameView.setMaxLines(1);
                nameView.setEllipsize(TruncateAt.END);

                // Both columns use MATCH_PARENT width with weights 3 and 1, so in a horizontal
                // LinearLayout the overflow is shared by weight: at a 400 px row width the name
                // gets 400 - 300 = 100 px and the value gets 400 - 100 = 300 px.
                LinearLayout.LayoutParams leftParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 3);

                //参数内容
                TextView detailView = new TextView(this.activity);
                // The three leading spaces keep the value text away from the right-aligned name.
                detailView.setText("   " + ((ParamItem) itemInfo.params.get(i)).value);
                detailView.setTextColor(getResources().getColor(R.color.listsummarycolor));
                detailView.setGravity(Gravity.LEFT);
                detailView.setTextSize(14);
                detailView.setMaxLines(1);
                detailView.setEllipsize(TruncateAt.END);

                LinearLayout.LayoutParams rightParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);

                //一行
                LinearLayout itemLayout = new LinearLayout(this.activity);
                // The same params object is used for the row itself and when the row is added to
                // paramListLayout.
                LinearLayout.LayoutParams layoutParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                itemLayout.setLayoutParams(layoutParam1);

                itemLayout.addView(nameView, leftParam1);
                itemLayout.addView(detailView, rightParam1);

                paramListLayout.addView(itemLayout, layoutParam1);
            }
        }

        if (itemInfo.recommends != null && itemInfo.recommends.size() > 0)
        {
            // All three slots are hidden first, and each is shown again only if the list has an
            // entry for it; entries past the third are never displayed.
            recommend1Layout.setVisibility(View.GONE);
            recommend2Layout.setVisibility(View.GONE);
            recommend3Layout.setVisibility(View.GONE);
            ImageView recommendGood1 = (ImageView) recommend1Layout.findViewById(R.id.recommendGood);
            TextView recommendPrice1 = (TextView) recommend1Layout.findViewById(R.id.recommendPrice);

            ImageView recommendGood2 = (ImageView) recommend2Layout.findViewById(R.id.recommendGood);
            TextView recommendPrice2 = (TextView) recommend2Layout.findViewById(R.id.recommendPrice);

            ImageView recommendGood3 = (ImageView) recommend3Layout.findViewById(R.id.recommendGood);
            TextView recommendPrice3 = (TextView) recommend3Layout.findViewById(R.id.recommendPrice);

            if (itemInfo.recommends.size() > 0)
            {
                // Each slot is a third of the screen wide; the image is 15dp shorter than the slot
                // to leave room for the price line, so at 1080 px wide and density 3 the image is
                // 360 by 315 px.
                recommendGood1.getLayoutParams().width = activity.screenWidth / 3;
                recommendGood1.getLayoutParams().height = activity.screenWidth / 3 - DensityUtil.dip2px(activity, 15);
                recommendPrice1.getLayoutParams().width = activity.screenWidth / 3;
                recommendGood1.setScaleType(ScaleType.CENTER_CROP);
                recommend1Layout.getLayoutParams().width = activity.screenWidth / 3;
                recommend1Layout.getLayoutParams().height = activity.screenWidth / 3;
                // Currency and amount are joined with no formatting, so "$" and "12.50" show as
                // "$12.50".
                recommendPrice1.setText(((ItemInfo2) itemInfo.recommends.get(0)).price.currency + ((ItemInfo2) itemInfo.recommends.get(0)).price.amount);
                activity.imageCache.loadImage(activity,
                        AppLog.buildImageUrl(activity, ((ItemInfo2) itemInfo.recommends.get(0)).picture, activity.screenWidth / 3, 0), recommendGood1,
                        activity.leftIcon, 0, 0, null, 0);
                recommend1Layout.setVisibility(View.VISIBLE);

                recommend1Layout.setOnClickListener(new FirstLinkClickListener(this));
            }

            if (itemInfo.recommends.size() >= 2)
            {
                recommendGood2.getLayoutParams().width = activity.screenWidth / 3;
                recommendGood2.getLayoutParams().height = activity.screenWidth / 3 - DensityUtil.dip2px(activity, 15);
                recommendPrice2.getLayoutParams().width = activity.screenWidth / 3;
                recommendGood2.setScaleType(ScaleType.CENTER_CROP);
                recommend2Layout.getLayoutParams().width = activity.screenWidth / 3;
                recommend2Layout.getLayoutParams().height = activity.screenWidth / 3;
                recommendPrice2.setText(((ItemInfo2) itemInfo.recommends.get(1)).price.currency + ((ItemInfo2) itemInfo.recommends.get(1)).price.amount);
                activity.imageCache.loadImage(activity,
                        AppLog.buildImageUrl(activity, ((ItemInfo2) itemInfo.recommends.get(1)).picture, activity.screenWidth / 3, 0), recommendGood2,
                        activity.leftIcon, 0, 0, null, 0);
                recommend2Layout.setVisibility(View.VISIBLE);

                recommend2Layout.setOnClickListener(new SecondLinkClickListener(this));
            }

            if (itemInfo.recommends.size() >= 3)
            {
                recommendGood3.getLayoutParams().width = activity.screenWidth / 3;
                recommendGood3.getLayoutParams().height = activity.screenWidth / 3 - DensityUtil.dip2px(activity, 15);
                recommendPrice3.getLayoutParams().width = activity.screenWidth / 3;
                recommendGood3.setScaleType(ScaleType.CENTER_CROP);
                recommend3Layout.getLayoutParams().width = activity.screenWidth / 3;
                recommend3Layout.getLayoutParams().height = activity.screenWidth / 3;
                recommendPrice3.setText(((ItemInfo2) itemInfo.recommends.get(2)).price.currency + ((ItemInfo2) itemInfo.recommends.get(2)).price.amount);
                activity.imageCache.loadImage(activity,
                        AppLog.buildImageUrl(activity, ((ItemInfo2) itemInfo.recommends.get(2)).picture, activity.screenWidth / 3, 0), recommendGood3,
                        activity.leftIcon, 0, 0, null, 0);
                recommend3Layout.setVisibility(View.VISIBLE);

                recommend3Layout.setOnClickListener(new ThirdLinkClickListener(this));
            }

        }
        else
        {
            relateGoodLayout.setVisibility(View.GONE);
        }

        // A non-zero sourceType switches to the outer layout with the source line and price,
        // hiding the inner sections. setTab, which init calls after setUI, sets the description
        // and parameter panes' visibility again.
        if (actionItem.sourceType != 0)
        {
            outerLayout.setVisibility(View.VISIBLE);
            innerLayout.setVisibility(View.GONE);
            innerLayout1.setVisibility(View.GONE);
            innerLayout3.setVisibility(View.GONE);
            paramLayout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            descLayout.setVisibility(View.GONE);
            paramListLayout.setVisibility(View.GONE);

            sourceView.setText(itemInfo.goods.source);
            // This price line joins currency and amount as raw strings, unlike the two-decimal
            // format in updatePrice.
            priceTextView.setText(itemInfo.goods.price.currency + itemInfo.goods.price.amount);
        }

        if (itemInfo.ownerShop != null)
        {
            shoperNameView.setText(itemInfo.ownerShop.name);
            // The shop comment must be non-null; an empty one hides the comment line.
            if (!itemInfo.ownerShop.comment.equals(""))
            {
                shoperCommentView.setVisibility(View.VISIBLE);
                shoperCommentView.setText(itemInfo.ownerShop.comment);
            }
            else
            {
                shoperCommentView.setVisibility(View.GONE);
            }
            activity.imageCache.loadImage(activity, AppLog.buildImageUrl(activity, itemInfo.ownerShop.picUrl, activity.screenWidth, 0), shoperPicView,
                    activity.leftIcon, 0, 0, null, 0);

            // Shops that join in sale show the join-in-sale block with the source name and two
            // click targets; other shops show the message block with its own listener.
            if (itemInfo.ownerShop.joinInSale)
            {
                joinInSaleLayout.setVisibility(View.VISIBLE);
                msgLayout.setVisibility(View.GONE);
                fromView.setText(itemInfo.ownerShop.fromName);

                message2Layout.setOnClickListener(new ConditionalPriceClickListener(this));
                // R.id.lblFrom
                fromView.setOnClickListener(new SecondaryLinkClickListener(this));
            }
            else
            {
                joinInSaleLayout.setVisibility(View.GONE);
                msgLayout.setVisibility(View.VISIBLE);
                msgLayout.setOnClickListener(new ConditionalGoodsClickListener(this));
            }

            enterShopLayout.setOnClickListener(new PrimaryLinkClickListener(this));
        }

        // pageTitle is passed as the title with null as the second argument.
        activity.showTitleAndList(itemInfo.pageTitle, null);
    }

    /**
     * Under 10 likes the label reads the plain like string, from 10 to 999 it shows the number,
     * and above 999 it is capped: 7 shows the label, 250 shows "250", 1500 shows "999+".
     */
    private void refreshLikeCount()
    {
        if (itemInfo.goods.likeCount >= 10)
        {
            if (itemInfo.goods.likeCount > 999)
            {
                likeTextView.setText("999+");
            }
            else
            {
                likeTextView.setText("" + itemInfo.goods.likeCount);
            }

        }
        else
        {
            likeTextView.setText(R.string.like);
        }

        // The sentence is rebuilt from the current likeCount every time, so the count shown in
        // favNumView follows changes made after setUI.
        String prefix = getResources().getString(R.string.totalof);
        String postfix = getResources().getString(R.string.peplelike);
        String mid = "" + itemInfo.goods.likeCount;
        SpannableString ss = new SpannableString(prefix + mid + postfix);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ShopBlueButtonColor_up)),
                prefix.length(), prefix.length() + mid.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        favNumView.setText(ss);
    }

    /*
     * 更新价格
     */
    private void updatePrice()
    {
        // With a SKU selected in a multi-SKU item, the steps are: enable the sub buttons that have
        // an entry for this SKU, take the first enabled position as subSkuIndex, rebuild the
        // buttons so the checked one matches, and apply the enabling again to the new buttons. If
        // no button is enabled, subSkuIndex keeps its previous value.
        if (skuIndex != -1)
        {
            if (itemInfo.goods.hasMultiSku)
            {
                resetSubSkuSelection();

                for (int i = 0; i < subSkuButtons.length; i++)
                {
                    if (subSkuButtons[i].isEnabled())
                    {
                        subSkuIndex = i;
                        break;
                    }
                }

                // addSubSkuButtons removes the old buttons first, so rebuilding does not duplicate
                // them; the checked button is the one at subSkuIndex.
                addSubSkuButtons(subSkuLayout, itemInfo.goods.subSkus);
                // The rebuilt buttons are new objects, so the enabled state from the first pass is
                // lost and has to be set again.
                resetSubSkuSelection();
            }

            if (subSkuIndex != -1 || !itemInfo.goods.hasMultiSku)
            {
                // The flat index is skuIndex * subSkus.size() + subSkuIndex; with 3 sub options,
                // skuIndex 1 and subSkuIndex 2 give entry 5. Without sub-SKUs it is just skuIndex.
                int index =
                        skuIndex * (itemInfo.goods.hasMultiSku ? itemInfo.goods.subSkus.size() : 1) + (itemInfo.goods.hasMultiSku ? subSkuIndex : 0);
                int storage = itemInfo.goods.skus[index].storage;
                storageView.setText(activity.getString(R.string.shopstorage)
                        .replace("#", String.valueOf(storage)));
                rangeView.setMax(storage);
                price = Double.parseDouble(itemInfo.goods.skus[index].price);
                // The shown amount is unit price times the quantity in rangeView, with two
                // decimals: 19.9 at quantity 3 shows 59.70 after the currency.
                priceView.setText(itemInfo.goods.price.currency + String.format("%.2f", price * rangeView.getProgress()));

                // skuId follows the same entry as the price and stock, so the id, price and range
                // maximum always come from one SKU.
                skuId = itemInfo.goods.skus[index].id;
            }
        }
        else
        {
            // With no SKU chosen, the quantity limit is a fixed 99999 and the base goods price is
            // used, with -1 as the SKU id.
            rangeView.setMax(99999);
            price = Double.parseDouble(itemInfo.goods.price.amount);
            priceView.setText(itemInfo.goods.price.currency + String.format("%.2f", price * rangeView.getProgress()));
            skuId = -1l;
        }
    }

    /**
     * 根据所选SKU启用或禁用子SKU按钮
     */
    private void resetSubSkuSelection()
    {
        // A null grid entry means that SKU and sub-SKU pair does not exist, so its button is
        // disabled. With 2 sub options and skuIndex 1, entries 2 and 3 are checked. skus must hold
        // at least (skuIndex + 1) * subSkus.size() entries.
        for (int i = 0; i < itemInfo.goods.subSkus.size(); i++)
        {
            if (itemInfo.goods.skus[skuIndex * itemInfo.goods.subSkus.size() + i] == null)
            {
                subSkuButtons[i].setEnabled(false);
            }
            else
            {
                subSkuButtons[i].setEnabled(true);
            }
        }
    }

    /**
     * 添加SKU按钮
     *
     * @param layout
     * @param list
     */
    private void addSkuButtons(FlowLayout layout, List<String> list)
    {
        // Unlike addSubSkuButtons this does not clear the layout first, so a second call appends
        // another full set of buttons.
        layout.setPAD_H(DensityUtil.dip2px(activity, 5));
        layout.setPAD_V(DensityUtil.dip2px(activity, 5));
        for (int i = 0; i < list.size(); i++)
        {
            MyBorderTextView tv1 = new MyBorderTextView(activity);
            tv1.setText(list.get(i));
            tv1.setGravity(Gravity.CENTER_HORIZONTAL);
            // These paddings are raw pixels, while the flow layout gaps above are converted from
            // 5dp.
            tv1.setPadding(30, 10, 30, 10);
            if (i == 0)
            {
                tv1.setChecked(true);
                // Only the first button starts checked, and the selection index is set to match
                // it.
                skuIndex = i;
                tv1.invalidate();
            }


            // Each button gets its own SpecChoiceClickListener holding this view.
            tv1.setOnClickListener(new SpecChoiceClickListener(this));

            layout.addView(tv1);
            skuButtons[i] = tv1;
        }
    }

    /**
     * 添加Sub-SKU按钮
     *
     * @param layout
     * @param list
     */
    private void addSubSkuButtons(FlowLayout layout, List<String> list)
    {
        // Clearing first lets updatePrice call this again for each SKU change without stacking old
        // buttons.
        layout.removeAllViews();
        layout.setPAD_H(DensityUtil.dip2px(activity, 5));
        layout.setPAD_V(DensityUtil.dip2px(activity, 5));
        for (int i = 0; i < list.size(); i++)
        {
            MyBorderTextView tv1 = new MyBorderTextView(activity);
            tv1.setText(list.get(i));
            tv1.setTextColor(Color.BLUE);
            tv1.setGravity(Gravity.CENTER_HORIZONTAL);
            tv1.setPadding(30, 10, 30, 10);

            // With subSkuIndex at -1 no button is checked; otherwise only the button at that
            // position is.
            if (subSkuIndex != -1)
            {
                if (i == subSkuIndex)
                {
                    tv1.setChecked(true);
                    tv1.invalidate();
                }
            }

            tv1.setOnClickListener(new SpecSelectClickListener(this));

            layout.addView(tv1);
            // Needs subSkuButtons to have at least list.size() slots; setUI sizes it from the same
            // subSkus list.
            subSkuButtons[i] = tv1;
        }
    }

    /**
     * 添加"特卖优惠信息"
     *
     * @param layout
     * @param list
     */
    private void addDiscountViews(FlowLayout layout, List<DiscountItem> list)
    {

        // Only the content text of each discount is shown, and tags are added to the layout
        // without removing earlier ones.
        layout.setPAD_H(DensityUtil.dip2px(activity, 5));
        layout.setPAD_V(DensityUtil.dip2px(activity, 5));

        for (int i = 0; i < list.size(); i++)
        {
            String strContent = list.get(i).content;

            TextView tv1 = new TextView(activity);
            tv1.setText(strContent);
            tv1.setTextColor(activity.getResources().getColor(R.color.ShopDiscountTxtColor));
            tv1.setBackgroundResource(R.drawable.bg_button_discount);
            tv1.setGravity(Gravity.CLIP_HORIZONTAL);
            tv1.setPadding(10, 5, 10, 5);
            layout.addView(tv1);
        }

    }

    /**
     * 切换tab
     *
     * @param tab
     */
    public void setTab(int tab)
    {
        // Values 0, 1 and 2 select comments, description and parameters; any other value is stored
        // in currentTab but changes no view. Each case sets the selector underline, the visible
        // pane, the comment input, the shared error message and the three tab text colours
        // together, so a new tab must set all of them.
        currentTab = tab;
        switch (currentTab)
        {
            case 0:
                commentSelectView.setVisibility(View.VISIBLE);
                detailSelectView.setVisibility(View.GONE);
                propertySelectView.setVisibility(View.GONE);
                commentLayout.setVisibility(View.VISIBLE);
                descLayout.setVisibility(View.GONE);
                paramListLayout.setVisibility(View.GONE);
                inputCommentLayout.setVisibility(View.VISIBLE);

                // A missing or empty list swaps the comment pane for an error message.
                if (itemInfo.comments == null || itemInfo.comments.comments == null || itemInfo.comments.comments.size() == 0)
                {
                    commentLayout.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorLayout.setGravity(Gravity.CENTER);
                    errorText.setText(R.string.shoperror5);
                }
                else
                {
                    commentLayout.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                }

                commentTabText.setTextColor(activity.getResources().getColor(R.color.TabBGColor));
                detailTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
                propertyTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
                break;
            case 1:
                commentSelectView.setVisibility(View.GONE);
                detailSelectView.setVisibility(View.VISIBLE);
                propertySelectView.setVisibility(View.GONE);
                commentLayout.setVisibility(View.GONE);
                paramListLayout.setVisibility(View.GONE);
                inputCommentLayout.setVisibility(View.GONE);

                // && binds tighter than ||, so the description counts as present when html is
                // non-empty or the image list is non-null and non-empty; html must be non-null for
                // equals.
                if (itemInfo.description != null
                        && (!itemInfo.description.html.equals("") || itemInfo.description.images != null
                        && itemInfo.description.images.size() > 0))
                {
                    errorLayout.setVisibility(View.GONE);
                    descLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorLayout.setGravity(Gravity.CENTER);
                    descLayout.setVisibility(View.GONE);
                    errorText.setText(R.string.shoperror1);
                }

                commentTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
                detailTabText.setTextColor(activity.getResources().getColor(R.color.TabBGColor));
                propertyTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));

                // A new CoverImageLayoutListener is registered every time this tab is chosen while
                // the cover image is visible.
                if (goodPicView.getVisibility() == View.VISIBLE)
                {
                    goodPicView.getViewTreeObserver().addOnGlobalLayoutListener(new CoverImageLayoutListener(this));
                }

                break;
            case 2:
                commentSelectView.setVisibility(View.GONE);
                detailSelectView.setVisibility(View.GONE);
                propertySelectView.setVisibility(View.VISIBLE);
                commentLayout.setVisibility(View.GONE);
                descLayout.setVisibility(View.GONE);
                // Set visible first, then hidden again below when there are no parameters, in
                // which case the error message takes its place.
                paramListLayout.setVisibility(View.VISIBLE);
                inputCommentLayout.setVisibility(View.GONE);
                if (itemInfo.params != null && itemInfo.params.size() > 0)
                {
                    errorLayout.setVisibility(View.GONE);
                    paramListLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    errorLayout.setVisibility(View.VISIBLE);
                    errorLayout.setGravity(Gravity.CENTER);
                    paramListLayout.setVisibility(View.GONE);
                    errorText.setText(R.string.shoperror2);
                }

                commentTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
                detailTabText.setTextColor(activity.getResources().getColor(R.color.listsummarycolor));
                propertyTabText.setTextColor(activity.getResources().getColor(R.color.TabBGColor));
                break;
            default:
                break;
        }
    }

}
