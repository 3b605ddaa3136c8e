/*
 * Binds the fragment_leader_board layout, a LinearLayout root holding a TabLayout, a ViewPager2
 * and three included rank items. inflate builds the tree and forwards it to bind, which looks up
 * each child by id. For the three rank entries, bind wraps the view it found in that entry's own
 * binding, so callers reach the inner views through rank1, rank2 and rank3. rank1 uses
 * RankItem2Binding while rank2 and rank3 share RankItemBinding, so the first entry exposes a
 * different set of fields from the other two.
 */
package com.velsator.welcome_screen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velsator.welcome_screen.R;

public final class FragmentLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RankItem2Binding rank1;

  @NonNull
  public final RankItemBinding rank2;

  @NonNull
  public final RankItemBinding rank3;

  @NonNull
  public final TabLayout tLayout;

  @NonNull
  public final ViewPager2 viewPage;

  private FragmentLeaderBoardBinding(@NonNull LinearLayout rootView, @NonNull RankItem2Binding rank1,
      @NonNull RankItemBinding rank2, @NonNull RankItemBinding rank3, @NonNull TabLayout tLayout,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.rank1 = rank1;
    this.rank2 = rank2;
    this.rank3 = rank3;
    this.tLayout = tLayout;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams; attaching is done below through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderBoardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rank1;
      View rank1 = ViewBindings.findChildViewById(rootView, id);
      if (rank1 == null) {
        break missingId;
      }
      // The included view goes to RankItem2Binding.bind as soon as it is found, before the
      // remaining ids are looked up.
      RankItem2Binding binding_rank1 = RankItem2Binding.bind(rank1);

      id = R.id.rank2;
      View rank2 = ViewBindings.findChildViewById(rootView, id);
      if (rank2 == null) {
        break missingId;
      }
      RankItemBinding binding_rank2 = RankItemBinding.bind(rank2);

      id = R.id.rank3;
      View rank3 = ViewBindings.findChildViewById(rootView, id);
      if (rank3 == null) {
        break missingId;
      }
      RankItemBinding binding_rank3 = RankItemBinding.bind(rank3);

      id = R.id.tLayout;
      TabLayout tLayout = ViewBindings.findChildViewById(rootView, id);
      if (tLayout == null) {
        break missingId;
      }

      id = R.id.viewPage;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new FragmentLeaderBoardBinding((LinearLayout) rootView, binding_rank1, binding_rank2,
          binding_rank3, tLayout, viewPage);
    }
    // id holds whichever of rank1, rank2, rank3, tLayout or viewPage failed first, checked in that
    // order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
