/*
 * Inflates R.layout.fragment_super_hero_board and exposes its ConstraintLayout root and seventeen
 * children as typed final fields. The children are a RecyclerView plus three parallel groups built
 * around firstBlock, secondBlock and thirdBlock. Both inflate overloads end in bind, which looks
 * up each child by id in declaration order and stops at the first one absent. Only a binding with
 * every field resolved is returned; otherwise an exception naming the missing id is thrown. The
 * first group has one more ImageView, firstWiner, than the other two.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

public final class FragmentSuperHeroBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each group's block is a ConstraintLayout found by id, not the root, so it is a separate view
   * inside rootView.
   */
  @NonNull
  public final ConstraintLayout firstBlock;

  @NonNull
  public final ImageView firstProfile;

  /**
   * Has no counterpart in the second or third group. The constructor and bind both place it
   * between firstProfile and firstWinerName.
   */
  @NonNull
  public final ImageView firstWiner;

  @NonNull
  public final TextView firstWinerName;

  @NonNull
  public final TextView firstWinerNo;

  @NonNull
  public final TextView firstWinerZone;

  /**
   * Found like any other child: bind only checks that it exists and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ConstraintLayout secondBlock;

  @NonNull
  public final ImageView secondProfile;

  @NonNull
  public final TextView secondWinerName;

  @NonNull
  public final TextView secondWinerNo;

  @NonNull
  public final TextView secondWinerZone;

  @NonNull
  public final ConstraintLayout thirdBlock;

  @NonNull
  public final ImageView thirdProfile;

  @NonNull
  public final TextView thirdWinerName;

  @NonNull
  public final TextView thirdWinerNo;

  @NonNull
  public final TextView thirdWinerZone;

  /**
   * Private and only called from bind, which must pass its eighteen arguments in this exact order.
   * Several adjacent parameters share a type, so a swap would still compile.
   */
  private FragmentSuperHeroBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstBlock, @NonNull ImageView firstProfile,
      @NonNull ImageView firstWiner, @NonNull TextView firstWinerName,
      @NonNull TextView firstWinerNo, @NonNull TextView firstWinerZone,
      @NonNull RecyclerView recycler, @NonNull ConstraintLayout secondBlock,
      @NonNull ImageView secondProfile, @NonNull TextView secondWinerName,
      @NonNull TextView secondWinerNo, @NonNull TextView secondWinerZone,
      @NonNull ConstraintLayout thirdBlock, @NonNull ImageView thirdProfile,
      @NonNull TextView thirdWinerName, @NonNull TextView thirdWinerNo,
      @NonNull TextView thirdWinerZone) {
    this.rootView = rootView;
    this.firstBlock = firstBlock;
    this.firstProfile = firstProfile;
    this.firstWiner = firstWiner;
    this.firstWinerName = firstWinerName;
    this.firstWinerNo = firstWinerNo;
    this.firstWinerZone = firstWinerZone;
    this.recycler = recycler;
    this.secondBlock = secondBlock;
    this.secondProfile = secondProfile;
    this.secondWinerName = secondWinerName;
    this.secondWinerNo = secondWinerNo;
    this.secondWinerZone = secondWinerZone;
    this.thirdBlock = thirdBlock;
    this.thirdProfile = thirdProfile;
    this.thirdWinerName = thirdWinerName;
    this.thirdWinerNo = thirdWinerNo;
    this.thirdWinerZone = thirdWinerZone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root has no parent-derived layout params and is returned
   * detached.
   */
  @NonNull
  public static FragmentSuperHeroBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperHeroBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, only shapes layout params. addView then attaches, and it would throw
    // with a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_super_hero_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperHeroBoardBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so breaking out of this labelled block leaves id on
    // the failing lookup. If firstBlock is absent, the error names it even when every later view
    // is also absent.
    missingId: {
      id = R.id.firstBlock;
      ConstraintLayout firstBlock = ViewBindings.findChildViewById(rootView, id);
      if (firstBlock == null) {
        break missingId;
      }

      id = R.id.firstProfile;
      ImageView firstProfile = ViewBindings.findChildViewById(rootView, id);
      if (firstProfile == null) {
        break missingId;
      }

      id = R.id.firstWiner;
      ImageView firstWiner = ViewBindings.findChildViewById(rootView, id);
      if (firstWiner == null) {
        break missingId;
      }

      id = R.id.firstWinerName;
      TextView firstWinerName = ViewBindings.findChildViewById(rootView, id);
      if (firstWinerName == null) {
        break missingId;
      }

      id = R.id.firstWinerNo;
      TextView firstWinerNo = ViewBindings.findChildViewById(rootView, id);
      if (firstWinerNo == null) {
        break missingId;
      }

      id = R.id.firstWinerZone;
      TextView firstWinerZone = ViewBindings.findChildViewById(rootView, id);
      if (firstWinerZone == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The generic lookup casts to RecyclerView on assignment. A view with this id but another
      // class raises ClassCastException rather than the missing-view error.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.secondBlock;
      ConstraintLayout secondBlock = ViewBindings.findChildViewById(rootView, id);
      if (secondBlock == null) {
        break missingId;
      }

      id = R.id.secondProfile;
      ImageView secondProfile = ViewBindings.findChildViewById(rootView, id);
      if (secondProfile == null) {
        break missingId;
      }

      id = R.id.secondWinerName;
      TextView secondWinerName = ViewBindings.findChildViewById(rootView, id);
      if (secondWinerName == null) {
        break missingId;
      }

      id = R.id.secondWinerNo;
      TextView secondWinerNo = ViewBindings.findChildViewById(rootView, id);
      if (secondWinerNo == null) {
        break missingId;
      }

      id = R.id.secondWinerZone;
      TextView secondWinerZone = ViewBindings.findChildViewById(rootView, id);
      if (secondWinerZone == null) {
        break missingId;
      }

      id = R.id.thirdBlock;
      ConstraintLayout thirdBlock = ViewBindings.findChildViewById(rootView, id);
      if (thirdBlock == null) {
        break missingId;
      }

      id = R.id.thirdProfile;
      ImageView thirdProfile = ViewBindings.findChildViewById(rootView, id);
      if (thirdProfile == null) {
        break missingId;
      }

      id = R.id.thirdWinerName;
      TextView thirdWinerName = ViewBindings.findChildViewById(rootView, id);
      if (thirdWinerName == null) {
        break missingId;
      }

      id = R.id.thirdWinerNo;
      TextView thirdWinerNo = ViewBindings.findChildViewById(rootView, id);
      if (thirdWinerNo == null) {
        break missingId;
      }

      id = R.id.thirdWinerZone;
      TextView thirdWinerZone = ViewBindings.findChildViewById(rootView, id);
      if (thirdWinerZone == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose top element is not a
      // ConstraintLayout fails here with ClassCastException, after every child lookup has already
      // succeeded.
      return new FragmentSuperHeroBoardBinding((ConstraintLayout) rootView, firstBlock, firstProfile,
          firstWiner, firstWinerName, firstWinerNo, firstWinerZone, recycler, secondBlock,
          secondProfile, secondWinerName, secondWinerNo, secondWinerZone, thirdBlock, thirdProfile,
          thirdWinerName, thirdWinerNo, thirdWinerZone);
    }
    // getResourceName returns the package:type/entry form, so a missing thirdWinerZone produces a
    // message ending in :id/thirdWinerZone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
