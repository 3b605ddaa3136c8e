/*
 * Binds the list_item_oc_chalan_details layout, a FrameLayout root containing a CardView, to
 * eleven final fields. inflate creates the view tree and defers to bind. bind resolves every id in
 * a fixed order and either returns a fully populated binding or throws a NullPointerException
 * naming the first id that is absent. Besides text views, it exposes two LinearLayout fields and a
 * plain View, each required like the rest.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dms.R;

public final class ListItemOcChalanDetailsBinding implements ViewBinding {
  /**
   * The FrameLayout root is what getRoot returns; the card inside it is exposed separately as
   * parentCard.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView parentCard;

  @NonNull
  public final TextView tvBuyItemTitle;

  @NonNull
  public final TextView tvItemFactorOcDetails;

  @NonNull
  public final TextView tvItemInfoOcDetails;

  @NonNull
  public final TextView tvQtyOcDetails;

  /**
   * Despite the tv prefix, this field is a LinearLayout, following the widget in the layout. bind
   * assigns the lookup result straight to this type, so a mismatch fails with ClassCastException
   * there.
   */
  @NonNull
  public final LinearLayout tvQtyOcDetailsLayout;

  @NonNull
  public final TextView tvRateOcDetails;

  @NonNull
  public final LinearLayout tvRateOcDetailsLayout;

  @NonNull
  public final TextView tvSampleOcDetails;

  @NonNull
  public final TextView tvValueOcDetails;

  /**
   * viewid is typed as plain View, so bind only checks that some view carries this id, not what
   * class it is.
   */
  @NonNull
  public final View viewid;

  /**
   * Private; only bind calls it, after all eleven lookups succeed. Several adjacent parameters are
   * TextView or LinearLayout, so a swapped argument would compile and silently bind the wrong
   * view.
   */
  private ListItemOcChalanDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull CardView parentCard, @NonNull TextView tvBuyItemTitle,
      @NonNull TextView tvItemFactorOcDetails, @NonNull TextView tvItemInfoOcDetails,
      @NonNull TextView tvQtyOcDetails, @NonNull LinearLayout tvQtyOcDetailsLayout,
      @NonNull TextView tvRateOcDetails, @NonNull LinearLayout tvRateOcDetailsLayout,
      @NonNull TextView tvSampleOcDetails, @NonNull TextView tvValueOcDetails,
      @NonNull View viewid) {
    this.rootView = rootView;
    this.parentCard = parentCard;
    this.tvBuyItemTitle = tvBuyItemTitle;
    this.tvItemFactorOcDetails = tvItemFactorOcDetails;
    this.tvItemInfoOcDetails = tvItemInfoOcDetails;
    this.tvQtyOcDetails = tvQtyOcDetails;
    this.tvQtyOcDetailsLayout = tvQtyOcDetailsLayout;
    this.tvRateOcDetails = tvRateOcDetails;
    this.tvRateOcDetailsLayout = tvRateOcDetailsLayout;
    this.tvSampleOcDetails = tvSampleOcDetails;
    this.tvValueOcDetails = tvValueOcDetails;
    this.viewid = viewid;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved and the view stays detached.
   */
  @NonNull
  public static ListItemOcChalanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemOcChalanDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the FrameLayout itself is returned. A true attachToParent with a
    // null parent throws at addView below.
    View root = inflater.inflate(R.layout.list_item_oc_chalan_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemOcChalanDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Checks run in constructor-argument order. If tvQtyOcDetails and viewid were both absent, the
    // message names tvQtyOcDetails, because its break happens first.
    missingId: {
      id = R.id.parentCard;
      CardView parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.tvBuyItemTitle;
      TextView tvBuyItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyItemTitle == null) {
        break missingId;
      }

      id = R.id.tvItemFactorOcDetails;
      TextView tvItemFactorOcDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFactorOcDetails == null) {
        break missingId;
      }

      id = R.id.tvItemInfoOcDetails;
      TextView tvItemInfoOcDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvItemInfoOcDetails == null) {
        break missingId;
      }

      id = R.id.tvQtyOcDetails;
      TextView tvQtyOcDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyOcDetails == null) {
        break missingId;
      }

      // The layout lookups use the same rule as the text views: a missing LinearLayout aborts the
      // whole bind.
      id = R.id.tvQtyOcDetailsLayout;
      LinearLayout tvQtyOcDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvQtyOcDetailsLayout == null) {
        break missingId;
      }

      id = R.id.tvRateOcDetails;
      TextView tvRateOcDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvRateOcDetails == null) {
        break missingId;
      }

      id = R.id.tvRateOcDetailsLayout;
      LinearLayout tvRateOcDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvRateOcDetailsLayout == null) {
        break missingId;
      }

      id = R.id.tvSampleOcDetails;
      TextView tvSampleOcDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSampleOcDetails == null) {
        break missingId;
      }

      id = R.id.tvValueOcDetails;
      TextView tvValueOcDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvValueOcDetails == null) {
        break missingId;
      }

      id = R.id.viewid;
      View viewid = ViewBindings.findChildViewById(rootView, id);
      if (viewid == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout. Views from inflate satisfy this; views
      // passed to bind directly must too.
      return new ListItemOcChalanDetailsBinding((FrameLayout) rootView, parentCard, tvBuyItemTitle,
          tvItemFactorOcDetails, tvItemInfoOcDetails, tvQtyOcDetails, tvQtyOcDetailsLayout,
          tvRateOcDetails, tvRateOcDetailsLayout, tvSampleOcDetails, tvValueOcDetails, viewid);
    }
    // Only reached through a break, so id is always one that findChildViewById failed to locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
