/*
 * Binds the assign_user_item_shimmer layout to typed fields. Its root is a ShimmerFrameLayout
 * holding four plain View placeholders. inflate builds the layout and passes its root to bind.
 * bind casts the root once, then finds the four children by id and throws a NullPointerException
 * naming the first missing one.
 */
package com.velsator.work_note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velsator.work_note.R;

public final class AssignUserItemShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Same object as rootView: bind stores the cast root under this name as well.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View skeletonName;

  @NonNull
  public final View skeletonProfile;

  @NonNull
  public final View skeletonRole;

  @NonNull
  public final View skeletonSubText;

  private AssignUserItemShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull View skeletonName,
      @NonNull View skeletonProfile, @NonNull View skeletonRole, @NonNull View skeletonSubText) {
    this.rootView = rootView;
    this.shimmerLayout = shimmerLayout;
    this.skeletonName = skeletonName;
    this.skeletonProfile = skeletonProfile;
    this.skeletonRole = skeletonRole;
    this.skeletonSubText = skeletonSubText;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssignUserItemShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssignUserItemShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the shimmer root; parent must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.assign_user_item_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssignUserItemShimmerBinding bind(@NonNull View rootView) {
    // The root view itself is the shimmer layout.
    ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) rootView;

    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Because the cast above runs first, a root of another type fails with a ClassCastException
    // before any child is checked. Inside the block the order is fixed: if skeletonName and
    // skeletonProfile exist but skeletonRole does not, id ends as R.id.skeletonRole and
    // skeletonSubText is never looked up.
    missingId: {
      id = R.id.skeletonName;
      View skeletonName = ViewBindings.findChildViewById(rootView, id);
      if (skeletonName == null) {
        break missingId;
      }

      id = R.id.skeletonProfile;
      View skeletonProfile = ViewBindings.findChildViewById(rootView, id);
      if (skeletonProfile == null) {
        break missingId;
      }

      id = R.id.skeletonRole;
      View skeletonRole = ViewBindings.findChildViewById(rootView, id);
      if (skeletonRole == null) {
        break missingId;
      }

      id = R.id.skeletonSubText;
      View skeletonSubText = ViewBindings.findChildViewById(rootView, id);
      if (skeletonSubText == null) {
        break missingId;
      }

      return new AssignUserItemShimmerBinding((ShimmerFrameLayout) rootView, shimmerLayout,
          skeletonName, skeletonProfile, skeletonRole, skeletonSubText);
    }
    // getResourceName converts the recorded id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
