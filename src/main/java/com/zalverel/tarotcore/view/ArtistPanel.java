/*
 * Builds a scrolling artist page from the artist_layout resource and lets callers append headings,
 * text, images, spacers and link buttons to its content layout in the order they call. Previous
 * and next buttons route clicks back to this panel, which asks the owning ArtistActivity to show
 * the neighbouring position. setPosition must be called so those buttons hide at the ends of the
 * artist catalog. The HomePage hooks do nothing here.
 */
package com.zalverel.tarotcore.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalverel.tarotcore.AppNav;
import com.zalverel.tarotcore.IdRes;
import com.zalverel.tarotcore.LayoutRes;
import com.zalverel.tarotcore.activity.ArtistActivity;
import com.zalverel.tarotcore.activity.GalaxyActivity;
import com.zalverel.tarotcore.app.AppState;
import com.zalverel.tarotcore.touch.TouchClickListener;
import com.zalverel.tarotcore.touch.TouchFeedbackListener;
import com.zalverel.tarotdb.util.AppUtil;

import java.util.List;

public class ArtistPanel extends RelativeLayout implements HomePage, View.OnClickListener
  {
  protected ArtistActivity activity;
  /**
   * Index of the artist currently shown; onClick steps from it, and setPosition sets it and
   * updates which buttons are visible.
   */
  int position;
    TextView previousButton;
    TextView nextButton;
  LinearLayout contentLayout;


  public ArtistPanel(ArtistActivity activity)
    {
    super(activity);
    this.activity = activity;
    LayoutInflater li = LayoutInflater.from(activity);
    // Inflating into this before the findViewById calls is required, since every view looked up
    // below comes from this layout.
    li.inflate(LayoutRes.artist_layout, this);

    contentLayout = (LinearLayout) this.findViewById(IdRes.add_to_layout);

    ImageView line = (ImageView) this.findViewById(IdRes.footerDivider);
    AppState.applyStyle(line);

    View view = this.findViewById(IdRes.buttons);
    AppState.styleButtonBar(view);

    view = this.findViewById(android.R.id.list);
    AppState.styleList(view);

      previousButton = (TextView) this.findViewById(IdRes.previous_button);
      AppState.styleLinkButton(previousButton, false);

      nextButton = (TextView) this.findViewById(IdRes.next_button);
      AppState.styleLinkButton(nextButton, false);

      // Both buttons report back to this panel, so onClick tells them apart by comparing the
      // clicked view with the stored fields.
      nextButton.setOnTouchListener(new TouchFeedbackListener(this));
      previousButton.setOnTouchListener(new TouchFeedbackListener(this));
    }


  /**
   * Each call appends to the end of contentLayout, so text appears in call order; gravity sets the
   * view's placement within the layout.
   */
  public void addTextView(String string, int gravity)
    {
    TextView textView = new TextView(getContext());
    textView.setText(string);
    AppState.applyStyle(textView);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    params.gravity = gravity;
    contentLayout.addView(textView, params);

    }

  /**
   * The margins go through AppUtil.dpToPx before use, and with a null listener the image gets no
   * touch handler at all.
   */
  public void addImageButton(int resId, int topPadding, int bottomPadding, OnClickListener listener)
    {
    Context context = getContext();
    Resources res = context.getResources();

    ImageView imageView = new ImageView(context);
    imageView.setImageResource(resId);

    if (listener != null)
      imageView.setOnTouchListener(new TouchClickListener(listener));

    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.CENTER_HORIZONTAL;
    params.topMargin = AppUtil.dpToPx(res, topPadding);
    params.bottomMargin = AppUtil.dpToPx(res, bottomPadding);

    contentLayout.addView(imageView, params);

    }


  /**
   * The spacer spans the full width and only takes up vertical room, its height passed through
   * AppUtil.dpToPx.
   */
  public void addSpacer(int height)
    {
    Context context = getContext();
    Resources res = context.getResources();

    View spacer = new View(context);
    int h = AppUtil.dpToPx(res, height);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, h);
    contentLayout.addView(spacer, params);

    }

  /**
   * Width and height go through AppUtil.dpToPx and are then scaled by screen class, with
   * FIT_CENTER keeping the image's aspect inside that box.
   */
  public void addScaledImage(int resId, int width, int height, int topPadding, int bottomPadding, OnClickListener listener)
    {
    Context context = getContext();
    Resources res = context.getResources();

    ImageView imageView = new ImageView(context);
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    imageView.setImageResource(resId);

    if (listener != null)
      imageView.setOnTouchListener(new TouchClickListener(listener));

    int w = AppUtil.dpToPx(res, width);
    int h = AppUtil.dpToPx(res, height);

    // enlarge the image on bigger screens
    if (AppState.isXLargeScreen())
      {
      // Doubling by shift: if dpToPx yields 150 pixels, an extra-large screen gets 300.
      w = w << 1;
      h = h << 1;
      }
    else if (AppState.isLargeScreen())
      {
      // The cast truncates: 150 pixels becomes 187, not 188, on a large screen.
      w = (int) (w * 1.25);
      h = (int) (h * 1.25);
      }


    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, h);
    params.gravity = Gravity.CENTER_HORIZONTAL;
    params.topMargin = AppUtil.dpToPx(res, topPadding);
    params.bottomMargin = AppUtil.dpToPx(res, bottomPadding);

    contentLayout.addView(imageView, params);

    }

  @Override
  public void setScrollView(ScrollView scrollview)
    {
    }

  @Override
  public void attachData(GalaxyActivity parentActivity)
    {
    }

  @Override
  public void detachData(GalaxyActivity parent)
    {
    }

  @Override
  public void refresh()
    {

    }

  @Override
  public boolean onActivityResult(int requestCode, int resultCode, Intent data)
    {
    // Always reports the result as not handled.
    return false;
    }


  /**
   * No bounds check happens here; setPosition hides a button at either end so it cannot be clicked
   * past the catalog.
   */
  @Override
  public void onClick(View v)
    {
    if (v == nextButton)
      activity.showPosition(position + 1);
    else if (v == previousButton)
      activity.showPosition(position - 1);

    }

  /**
   * With five artists, position 0 hides previous and position 4 hides next; with one artist both
   * are hidden, and with none the size minus one is -1, so next is hidden.
   */
  public void setPosition(int position)
      {
      this.position = position;
      List artists = AppNav.ArtistCatalog.getArtists();

      if (this.position == 0)
        {
        previousButton.setVisibility(View.GONE);
        }
        else
        previousButton.setVisibility(View.VISIBLE);


      if (this.position >= artists.size()-1)
        {
        nextButton.setVisibility(View.GONE);
        }
        else
        nextButton.setVisibility(View.VISIBLE);
      }


  public void addHeading(String heading, int justification)
    {
      TextView headingView = new TextView(getContext());
      headingView.setGravity(justification);
      headingView.setText(heading);

      AppState.styleHeading(headingView, false);

      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      // Top and bottom margins are both 5 dp, converted once and shared.
      params.topMargin = params.bottomMargin = AppUtil.dpToPx(getResources(), 5);
      contentLayout.addView(headingView, params);
    }

  public void addTextButton(String text, OnClickListener listener)
    {
      TextView link = new TextView(getContext());
      link.setText(text);
      link.setGravity(Gravity.CENTER_HORIZONTAL);
      AppState.styleLinkButton(link, false);

      // The listener is wrapped in TouchFeedbackListener, which receives the touches in place of a
      // direct click listener.
      link.setOnTouchListener(new TouchFeedbackListener(listener));

      LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      contentLayout.addView(link, lparams);

    }


  public void addUrlLink(String label, String link)
    {

    // The label is shown as the button text and the link goes to ArtistLinkListener.
    addTextButton(label, new ArtistLinkListener(this, link));

    }

  public void addNamedUrlLink(String name, String url, String label)
    {
    // The name becomes the button text, while label and url go to ArtistNamedLinkListener in that
    // order.
    addTextButton(name, new ArtistNamedLinkListener(this, label, url));
    }

  }
