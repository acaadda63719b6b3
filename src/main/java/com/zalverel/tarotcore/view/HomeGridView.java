/*
 * Builds the grid-style home page. The constructor inflates LayoutRes.home into this view, finds
 * the title, four icon groups and two title-bar buttons, styles them from AppState's theme, and
 * wires each one to a click listener wrapped in a touch listener. It also picks one square button
 * size from AppState.screenSize, screenWidth and landscape, so those static values must be set
 * before construction. When the bounds change, onLayout places the four icons inside the grid
 * FrameLayout, either two by two or in one row, by rewriting their margins. refresh reapplies the
 * theme, and animateIn prepares the buttons and replays the grid's layout animation.
 */
package com.zalverel.tarotcore.view;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.IdRes;
import com.zalverel.tarotcore.IntegerRes;
import com.zalverel.tarotcore.LayoutRes;
import com.zalverel.tarotcore.activity.GalaxyActivity;
import com.zalverel.tarotcore.touch.TouchClickListener;
import com.zalverel.tarotcore.touch.TouchFeedbackListener;
import com.zalverel.tarotdb.ThemeImages;
import com.zalverel.tarotdb.model.ThemeSettings;
import com.zalverel.tarotdb.util.AppUtil;

/**
 * <p>The home screen Grid View style</p>
 */
public class HomeGridView extends LinearLayout implements HomePage {

    boolean animated = false;
    /**
     * Built in the constructor with a child delay of 0.3, a fraction of the animation duration. It
     * is attached to gridLayout and replayed by animateIn.
     */
    LayoutAnimationController layoutAnimation;

    // label raise amounts, read from resources
    int raiseOne = 20;
    int raiseTwo = 60;
    int raiseLandscape = 30;

    ImageView titleImage;
    /**
     * Holds the four icons. placeView casts their params to FrameLayout.LayoutParams, so each icon
     * must be a direct child of this FrameLayout.
     */
    FrameLayout gridLayout;
    View singleCardIcon;
    View spreadsIcon;
    View browseCardIcon;
    View profileIcon;
    /**
     * Styled when the theme shows labels, otherwise set to GONE in the constructor. refresh only
     * restyles labels and never changes their visibility.
     */
    LabelView singleCardLabel;
    LabelView profileLabel;
    LabelView spreadsLabel;
    LabelView browseCardLabel;
    /**
     * Given a square size by setButtonSizes, and passed to AppState.prepareButton in animateIn.
     */
    ImageView singleCardButton;
    ImageView profileButton;
    ImageView spreadsButton;
    ImageView browseCardButton;
    TextView aboutButton;
    TextView settingsButton;


    /**
     * The layout is inflated before any findViewById lookup, and the button size is chosen last,
     * after the four buttons exist.
     */
    public HomeGridView(final GalaxyActivity activity) {
        super(activity);
        layoutAnimation = new LayoutAnimationController(ViewAnimations.createLayoutAnimation(), 0.3f);

        setOrientation(LinearLayout.VERTICAL);

        final Resources r = getResources();
        final LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflating with this as the root adds the layout's views as children, so the lookups
        // below can find them.
        inflater.inflate(LayoutRes.home, this);

        // get main layout
        gridLayout = (FrameLayout)findViewById(IdRes.grid_layout);
        gridLayout.setLayoutAnimation(layoutAnimation);

        // find and manage title logo
        titleImage = (ImageView)findViewById(IdRes.home_title);

        // The title image may be missing from the layout, so its theming, click listener and width
        // are all skipped when it is null.
        if (titleImage != null) {

            // load our current title settings
            ThemeSettings settings = AppState.getTheme();

            // set image to current theme
            int resId = ThemeImages.getImageResource(getResources(), settings.titleStyle, true);
            titleImage.setImageResource(resId);

            // The title uses TouchClickListener like the four image buttons, while the text
            // title-bar buttons below use TouchFeedbackListener.
            titleImage.setOnTouchListener(new TouchClickListener(new HomeTitleClickListener(this, activity)));

            // title width comes from resources, converted to pixels
            LayoutParams lp = (LayoutParams)titleImage.getLayoutParams();

            // LayoutParams resolves to LinearLayout's here, since this class extends LinearLayout.
            // The resource value is treated as dp, so 200 becomes 200 dp converted to pixels.
            lp.width = AppUtil.dpToPx(r, r.getInteger(IntegerRes.home_title_width));
        }

        // get shift amount for button text
        raiseOne = r.getInteger(IntegerRes.home_raise_1);
        raiseTwo= r.getInteger(IntegerRes.home_raise_2);
        raiseLandscape = r.getInteger(IntegerRes.home_raise_landscape);

        // Get our views
        singleCardIcon = findViewById(IdRes.single_card_icon);
        spreadsIcon = findViewById(IdRes.spreads_icon);
        browseCardIcon = findViewById(IdRes.browse_card_icon);
        profileIcon = findViewById(IdRes.profile_icon);
        singleCardLabel = (LabelView)findViewById(IdRes.single_card_label);
        profileLabel = (LabelView)findViewById(IdRes.profile_label);
        spreadsLabel = (LabelView)findViewById(IdRes.spreads_label);
        browseCardLabel = (LabelView)findViewById(IdRes.browse_card_label);

        // labels are styled when shown, hidden otherwise
        if(AppState.getTheme().showLabels) {

            AppState.styleLabel(singleCardLabel);
            AppState.styleLabel(profileLabel);
            AppState.styleLabel(spreadsLabel);
            AppState.styleLabel(browseCardLabel);

        } else {

            // GONE rather than INVISIBLE, so hidden labels take up no space in the layout.
            singleCardLabel.setVisibility(GONE);
            profileLabel.setVisibility(GONE);
            spreadsLabel.setVisibility(GONE);
            browseCardLabel.setVisibility(GONE);
        }

        singleCardButton = (ImageView)findViewById(IdRes.single_card_button);
        singleCardButton.setOnTouchListener(new TouchClickListener(new SingleCardClickListener(this, activity)));

        profileButton = (ImageView)findViewById(IdRes.profile_button);
        profileButton.setOnTouchListener(new TouchClickListener(new ProfileClickListener(this, activity)));

        spreadsButton = (ImageView)findViewById(IdRes.spreads_button);
        spreadsButton.setOnTouchListener(new TouchClickListener(new HomeSpreadsClickListener(this, activity)));

        browseCardButton = (ImageView)findViewById(IdRes.browse_card_button);
        browseCardButton.setOnTouchListener(new TouchClickListener(new HomeBrowseClickListener(this, activity)));

        // title bar listeners
        aboutButton = (TextView)findViewById(IdRes.about_button);

        // Title-bar buttons are styled with true, while HomeListView styles its list entries with
        // false.
        AppState.styleButton(aboutButton, true);
        aboutButton.setOnTouchListener(new TouchFeedbackListener(new HomeAboutClickListener(this, activity)));

        settingsButton = (TextView)findViewById(IdRes.settings_button);

        AppState.styleButton(settingsButton, true);
        settingsButton.setOnTouchListener(new TouchFeedbackListener(new HomeSettingsClickListener(this, activity)));

        // button sizes depend on screen size and orientation
        if(AppState.screenSize >= Configuration.SCREENLAYOUT_SIZE_XLARGE) {

            // Sizes are tested from the largest down, so an xlarge screen never reaches the large
            // branch. For example, xlarge gives 250 dp buttons in landscape and 300 dp in
            // portrait.
            setButtonSizes(AppState.landscape ? 250 : 300);

        } else if(AppState.screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {

            setButtonSizes(AppState.landscape ? 200 : 240);

        } else if(AppState.screenSize <= Configuration.SCREENLAYOUT_SIZE_SMALL) {

            // SCREENLAYOUT_SIZE_UNDEFINED is 0, so an undefined size also lands in this small
            // branch.
            setButtonSizes(AppState.landscape ? 110 : 120);

        } else if(AppState.screenWidth <= 240){

            // Only normal-sized screens get here. A width of 240 or less in portrait gives 140 dp
            // buttons plus a 20 dp bottom margin under the grid.
            setButtonSizes(AppState.landscape ? 115 : 140);

                if (!AppState.landscape) {// if portrait mode

                LayoutParams lp = (LayoutParams)gridLayout.getLayoutParams();
                lp.bottomMargin = AppUtil.dpToPx(r, 20);
            }

        } else {

            // Remaining normal screens wider than 240 use 120 dp buttons in landscape and 140 dp
            // in portrait.
            setButtonSizes(AppState.landscape ? 120 : 140);
        }
    }



    /**
     * Re-reads the theme for the labels, the title image and the title-bar buttons. It does not
     * resize buttons, reposition icons or rebind listeners.
     */
    @Override
    public void refresh(GalaxyActivity activity) {

        if(AppState.getTheme().showLabels) {

            // set text (font and color) for label views
            AppState.styleLabel(singleCardLabel);
            AppState.styleLabel(profileLabel);
            AppState.styleLabel(spreadsLabel);
            AppState.styleLabel(browseCardLabel);
        }

        if (titleImage != null) {

            // load our current title settings
            ThemeSettings settings = AppState.getTheme();

            // set image to current theme
            int resId = ThemeImages.getImageResource(getResources(), settings.titleStyle, true);

            titleImage.setImageResource(resId);
        }

        // title bar buttons
        AppState.styleButton(aboutButton, true);
        AppState.styleButton(settingsButton, true);
    }



    @Override
    public void animateIn(GalaxyActivity activity) {

        // Each button is passed to AppState.prepareButton with its own byte index before the
        // grid's layout animation starts. invalidate then asks for a redraw.
        AppState.prepareButton((byte) 4, profileButton);
        AppState.prepareButton((byte) 1, singleCardButton);
        AppState.prepareButton((byte) 2, spreadsButton);
        AppState.prepareButton((byte) 3, browseCardButton);

        gridLayout.startLayoutAnimation();
        invalidate();
    }

    @Override
    public void setScrollView(ScrollView v) {
        // no scroll view in use with grid
    }

    @Override
    public void release() {
    }

    /**
     * Returns false for every request, so the grid home page handles no activity results.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {

        return false;
    }

    /**
     * Icons are repositioned only when the bounds changed, then the usual LinearLayout pass runs.
     * Small screens always use two by two; other screens use one row in landscape and two by two
     * in portrait.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {

        // only re-position the icons when the layout changed
        if(changed) {

            if(AppState.screenSize <= Configuration.SCREENLAYOUT_SIZE_SMALL) {

                layoutTwoByTwo(changed, left, top, right, bottom);

            } else {

                if (AppState.landscape)
                    layoutOneRow(changed, left, top, right, bottom);
                else
                    layoutTwoByTwo(changed, left, top, right, bottom);
            }
        }

        super.onLayout(changed, left, top, right, bottom);
    }

    // two by two layout of the icons
    protected void layoutTwoByTwo(boolean changed, int left, int top, int right, int bottom) {

        // Assumes buttons (and labels) are all the correct size
        int bWidth = singleCardIcon.getMeasuredWidth();
        int bHeight = singleCardIcon.getMeasuredHeight();

        // The second row starts one icon height plus this gap below the top of the grid.
        int spacer = AppUtil.dpToPx(getResources(), 20);

        // total width - 2 buttons / 3 spaces
        int hSpacer = (right - left - (bWidth * 2)) / 3;

        // Spacing uses this view's own bounds. For example, a width of 720 px and 200 px icons
        // give hSpacer (720-400)/3 = 106, so the columns start at 106 and 412. The 2 px lost to
        // integer division stay on the right.
        placeView(singleCardIcon, 0, hSpacer, bWidth, bHeight);
        placeView(spreadsIcon, 0, hSpacer + bWidth + hSpacer, bWidth, bHeight);

        // With 200 px icons and a spacer of 40 px, the second row starts at top 240.
        placeView(browseCardIcon, bHeight + spacer, hSpacer, bWidth, bHeight);
        placeView(profileIcon, bHeight + spacer, hSpacer + bWidth + hSpacer, bWidth, bHeight);
    }


    // single row layout of the icons
    protected void layoutOneRow(boolean changed, int left, int top, int right, int bottom) {

        // Assumes buttons (and labels) are all the correct size
        int bWidth = singleCardIcon.getMeasuredWidth();
        int bHeight = singleCardIcon.getMeasuredHeight();

        // total width - 5 spaces
        int hSpacer = (right - left - (bWidth * 4)) / 5;

        // For example, a width of 1280 px and 240 px icons give hSpacer (1280-960)/5 = 64, so the
        // icons start at 64, 368, 672 and 976. If the four icons are wider than the view, hSpacer
        // goes negative and the icons overlap.
        placeView(singleCardIcon, 0, hSpacer, bWidth, bHeight);
        placeView(spreadsIcon, 0, hSpacer + bWidth + hSpacer, bWidth, bHeight);
        placeView(browseCardIcon, 0, hSpacer + hSpacer + hSpacer + bWidth + bWidth, bWidth, bHeight);
        placeView(profileIcon, 0, hSpacer + hSpacer + hSpacer + hSpacer + bWidth + bWidth + bWidth, bWidth, bHeight);
    }


    // positions a view inside the grid's FrameLayout through its layout params
    public void placeView(View v, int top, int left, int width, int height) {

        // Parameters are top, then left. The view's params must be FrameLayout.LayoutParams or
        // this cast throws ClassCastException. Top gravity with a left margin positions the view
        // from its top-left corner.
        FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) v.getLayoutParams();

        p.gravity = Gravity.TOP;
        p.topMargin = top;
        p.leftMargin = left;
        p.width = width;
        p.height = height;
    }


    /**
     * Converts dp to pixels once and gives all four image buttons the same square size; for
     * example, setButtonSizes(140) makes each one 140 dp wide and high. The buttons are looked up
     * by id rather than through the fields.
     */
    public void setButtonSizes(int dp) {

        View view1 = findViewById(IdRes.single_card_button);
        View view2 = findViewById(IdRes.profile_button);
        View view3 = findViewById(IdRes.spreads_button);
        View view4 = findViewById(IdRes.browse_card_button);

        int size = AppUtil.dpToPx(getResources(), dp);

        ViewGroup.LayoutParams lp = view1.getLayoutParams();
        lp.height = size;
        lp.width = size;

        ViewGroup.LayoutParams lp2 = view2.getLayoutParams();
        lp2.height = size;
        lp2.width = size;

        ViewGroup.LayoutParams lp3 = view3.getLayoutParams();
        lp3.height = size;
        lp3.width = size;

        ViewGroup.LayoutParams lp4 = view4.getLayoutParams();
        lp4.height = size;
        lp4.width = size;
    }

}
