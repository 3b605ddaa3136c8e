/*
 * Holds direct references to the views of the list_item_grv_dms layout so a caller can fill one
 * row without searching the view tree each time. A binding comes from one of the inflate methods,
 * which build the tree and then delegate to bind, or from bind alone on a tree that already
 * exists. bind looks up all twenty-six child views by id and builds the object only when every one
 * of them is present. Otherwise it throws, naming the first id that is absent. The references are
 * final and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dms.R;

public final class ListItemGrvDmsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is typed as ConstraintLayout because bind
   * casts the supplied view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final, so callers can read and update these views directly but cannot point the binding
   * at other views. Each field is non-null because bind refuses to construct the object if any
   * lookup fails.
   */
  @NonNull
  public final LinearLayout holderCheckbox;

  @NonNull
  public final LinearLayout holderOtherInfo;

  @NonNull
  public final ImageView ivCheckBox;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final LinearLayout layout4;

  /**
   * layout5 and parentCard are CardView while layout1 to layout4 are LinearLayout. Each declared
   * type must match the widget class in the layout, because bind assigns the lookup result
   * straight to that type and a mismatch fails there with ClassCastException.
   */
  @NonNull
  public final CardView layout5;

  @NonNull
  public final ConstraintLayout layout6;

  @NonNull
  public final CardView parentCard;

  /**
   * Text views come in pairs such as tvDate and tvDateTitle. Both halves of each pair are
   * required, so removing either one from the layout makes bind throw.
   */
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvDeliveryDate;

  @NonNull
  public final TextView tvDeliveryDateTitle;

  @NonNull
  public final TextView tvGrvNo;

  @NonNull
  public final TextView tvGrvNoTitle;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final TextView tvItemCountTitle;

  @NonNull
  public final TextView tvOtherInfo;

  @NonNull
  public final TextView tvSiteAddress;

  @NonNull
  public final TextView tvSiteInfo;

  @NonNull
  public final TextView tvSiteInfoTitle;

  @NonNull
  public final TextView tvSrInfo;

  @NonNull
  public final TextView tvSrTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValueTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null. The parameter order must match the call at the end of bind exactly, since
   * most parameters share the type TextView and a swap would still compile.
   */
  private ListItemGrvDmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout holderCheckbox, @NonNull LinearLayout holderOtherInfo,
      @NonNull ImageView ivCheckBox, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull LinearLayout layout3, @NonNull LinearLayout layout4, @NonNull CardView layout5,
      @NonNull ConstraintLayout layout6, @NonNull CardView parentCard, @NonNull TextView tvDate,
      @NonNull TextView tvDateTitle, @NonNull TextView tvDeliveryDate,
      @NonNull TextView tvDeliveryDateTitle, @NonNull TextView tvGrvNo,
      @NonNull TextView tvGrvNoTitle, @NonNull TextView tvItemCount,
      @NonNull TextView tvItemCountTitle, @NonNull TextView tvOtherInfo,
      @NonNull TextView tvSiteAddress, @NonNull TextView tvSiteInfo,
      @NonNull TextView tvSiteInfoTitle, @NonNull TextView tvSrInfo, @NonNull TextView tvSrTitle,
      @NonNull TextView tvValue, @NonNull TextView tvValueTitle) {
    this.rootView = rootView;
    this.holderCheckbox = holderCheckbox;
    this.holderOtherInfo = holderOtherInfo;
    this.ivCheckBox = ivCheckBox;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.layout6 = layout6;
    this.parentCard = parentCard;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvDeliveryDateTitle = tvDeliveryDateTitle;
    this.tvGrvNo = tvGrvNo;
    this.tvGrvNoTitle = tvGrvNoTitle;
    this.tvItemCount = tvItemCount;
    this.tvItemCountTitle = tvItemCountTitle;
    this.tvOtherInfo = tvOtherInfo;
    this.tvSiteAddress = tvSiteAddress;
    this.tvSiteInfo = tvSiteInfo;
    this.tvSiteInfoTitle = tvSiteInfoTitle;
    this.tvSrInfo = tvSrInfo;
    this.tvSrTitle = tvSrTitle;
    this.tvValue = tvValue;
    this.tvValueTitle = tvValueTitle;
  }

  /**
   * Returns the same view that was passed to bind, with no lookup or copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. Layout parameters declared on the root element are then not resolved
   * against any container, and the view is left detached.
   */
  @NonNull
  public static ListItemGrvDmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With true and a null parent,
   * parent.addView throws a NullPointerException.
   */
  @NonNull
  public static ListItemGrvDmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the returned view is the layout's own root
    // rather than the parent. Passing parent still lets the root's layout parameters be generated
    // for that parent.
    View root = inflater.inflate(R.layout.list_item_grv_dms, parent, false);
    // Attaching by hand afterwards keeps root pointing at the inflated ConstraintLayout, which is
    // what bind expects to cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the required ids, whether it was just inflated or
   * obtained elsewhere. ViewBindings.findChildViewById searches the children of rootView, not
   * rootView itself.
   */
  @NonNull
  public static ListItemGrvDmsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Each id is stored before its lookup, so on a break id still holds the one that failed.
      // Checks run in field order, so if both tvDate and tvValue were missing, the error would
      // name tvDate only.
      id = R.id.holderCheckbox;
      LinearLayout holderCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (holderCheckbox == null) {
        break missingId;
      }

      id = R.id.holderOtherInfo;
      LinearLayout holderOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (holderOtherInfo == null) {
        break missingId;
      }

      id = R.id.ivCheckBox;
      ImageView ivCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBox == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout4;
      LinearLayout layout4 = ViewBindings.findChildViewById(rootView, id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.layout5;
      CardView layout5 = ViewBindings.findChildViewById(rootView, id);
      if (layout5 == null) {
        break missingId;
      }

      id = R.id.layout6;
      ConstraintLayout layout6 = ViewBindings.findChildViewById(rootView, id);
      if (layout6 == null) {
        break missingId;
      }

      // parentCard is looked up like any other child, so it must sit below the root rather than be
      // the root itself.
      id = R.id.parentCard;
      CardView parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      TextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDateTitle;
      TextView tvDeliveryDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDateTitle == null) {
        break missingId;
      }

      id = R.id.tvGrvNo;
      TextView tvGrvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvGrvNo == null) {
        break missingId;
      }

      id = R.id.tvGrvNoTitle;
      TextView tvGrvNoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGrvNoTitle == null) {
        break missingId;
      }

      id = R.id.tvItemCount;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tvItemCountTitle;
      TextView tvItemCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountTitle == null) {
        break missingId;
      }

      id = R.id.tvOtherInfo;
      TextView tvOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherInfo == null) {
        break missingId;
      }

      id = R.id.tvSiteAddress;
      TextView tvSiteAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteAddress == null) {
        break missingId;
      }

      id = R.id.tvSiteInfo;
      TextView tvSiteInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteInfo == null) {
        break missingId;
      }

      id = R.id.tvSiteInfoTitle;
      TextView tvSiteInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSiteInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvSrInfo;
      TextView tvSrInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSrInfo == null) {
        break missingId;
      }

      id = R.id.tvSrTitle;
      TextView tvSrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSrTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Last lookup. Any further view to bind needs a check of the same shape here, plus a field,
      // a constructor parameter and an assignment, all in matching order.
      id = R.id.tvValueTitle;
      TextView tvValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout, which inflate guarantees but direct callers of bind
      // must ensure.
      return new ListItemGrvDmsBinding((ConstraintLayout) rootView, holderCheckbox,
          holderOtherInfo, ivCheckBox, layout1, layout2, layout3, layout4, layout5, layout6,
          parentCard, tvDate, tvDateTitle, tvDeliveryDate, tvDeliveryDateTitle, tvGrvNo,
          tvGrvNoTitle, tvItemCount, tvItemCountTitle, tvOtherInfo, tvSiteAddress, tvSiteInfo,
          tvSiteInfoTitle, tvSrInfo, tvSrTitle, tvValue, tvValueTitle);
    }
    // Turns the numeric id into its resource name, in package:id/entry form, for the message. This
    // runs only after a break, since the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view immediately rather than leaving a null field to fail later, when a
    // caller first touches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
