/*
 * Connects the bizli_user_row_list layout, rooted in a ConstraintLayout, to an icon and six text
 * views. inflate creates the tree and delegates to bind. bind looks up the seven ids in a fixed
 * order and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find. The fields are final, so a binding
 * always refers to the views found at bind time.
 */
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class BizliUserRowListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvFormNo;

  @NonNull
  public final TextView tvIssue;

  @NonNull
  public final TextView tvMtyp;

  @NonNull
  public final TextView txtTypeName;

  /**
   * Only bind calls this, once all seven lookups are non-null; values are stored unchanged.
   */
  private BizliUserRowListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView tvAddress, @NonNull TextView tvExpire, @NonNull TextView tvFormNo,
      @NonNull TextView tvIssue, @NonNull TextView tvMtyp, @NonNull TextView txtTypeName) {
    this.rootView = rootView;
    this.icon = icon;
    this.tvAddress = tvAddress;
    this.tvExpire = tvExpire;
    this.tvFormNo = tvFormNo;
    this.tvIssue = tvIssue;
    this.tvMtyp = tvMtyp;
    this.txtTypeName = txtTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizliUserRowListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizliUserRowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the inflated root is returned; the attach
    // step below needs a non-null parent.
    View root = inflater.inflate(R.layout.bizli_user_row_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizliUserRowListBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, which is the missing one whenever a break occurs.
    int id;
    // Each null result breaks out of this labeled block; completing every lookup reaches the
    // return.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Id names mix styles, so tv_address maps to tvAddress while tvFormNo and txtTypeName are
      // used as they are.
      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_expire;
      TextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvFormNo;
      TextView tvFormNo = ViewBindings.findChildViewById(rootView, id);
      if (tvFormNo == null) {
        break missingId;
      }

      id = R.id.tv_issue;
      TextView tvIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue == null) {
        break missingId;
      }

      id = R.id.tv_mtyp;
      TextView tvMtyp = ViewBindings.findChildViewById(rootView, id);
      if (tvMtyp == null) {
        break missingId;
      }

      id = R.id.txtTypeName;
      TextView txtTypeName = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new BizliUserRowListBinding((ConstraintLayout) rootView, icon, tvAddress, tvExpire,
          tvFormNo, tvIssue, tvMtyp, txtTypeName);
    }
    // getResourceName gives the message a readable id name; it throws Resources.NotFoundException
    // if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
