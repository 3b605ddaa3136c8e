// Generated-style ViewBinding for the fragment_super_manager_board layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Gives typed access to the fragment_super_manager_board views under a ScrollView root: three
 * matching sets of profile ImageView, name TextView and zone TextView for first, second and third,
 * one RecyclerView, and a nested layout bound as DropdownBinding in spGroupName. bind looks the
 * eleven ids up in alphabetical order and stops at the first one absent, naming it in a
 * NullPointerException. Only when all resolve does the private constructor run, so every field of
 * an instance is non-null, and both inflate overloads end in bind.
 */
public final class FragmentSuperManagerBoardBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ScrollView, the same view that bind received.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView firstProfile;

  @NonNull
  public final TextView firstWinerName;

  @NonNull
  public final TextView firstWinerZone;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageView secondProfile;

  @NonNull
  public final TextView secondWinerName;

  @NonNull
  public final TextView secondWinerZone;

  /**
   * A nested binding, so views inside the dropdown are reached through it rather than through
   * fields here.
   */
  @NonNull
  public final DropdownBinding spGroupName;

  @NonNull
  public final ImageView thirdProfile;

  @NonNull
  public final TextView thirdWinerName;

  @NonNull
  public final TextView thirdWinerZone;

  /**
   * Arguments are positional and many share a type; swapping, say, a name and a zone TextView
   * would compile and silently bind each field to the wrong view.
   */
  private FragmentSuperManagerBoardBinding(@NonNull ScrollView rootView, @NonNull ImageView firstProfile, @NonNull TextView firstWinerName, @NonNull TextView firstWinerZone, @NonNull RecyclerView recycler, @NonNull ImageView secondProfile, @NonNull TextView secondWinerName, @NonNull TextView secondWinerZone, @NonNull DropdownBinding spGroupName, @NonNull ImageView thirdProfile, @NonNull TextView thirdWinerName, @NonNull TextView thirdWinerZone) {
    this.rootView = rootView;
    this.firstProfile = firstProfile;
    this.firstWinerName = firstWinerName;
    this.firstWinerZone = firstWinerZone;
    this.recycler = recycler;
    this.secondProfile = secondProfile;
    this.secondWinerName = secondWinerName;
    this.secondWinerZone = secondWinerZone;
    this.spGroupName = spGroupName;
    this.thirdProfile = thirdProfile;
    this.thirdWinerName = thirdWinerName;
    this.thirdWinerZone = thirdWinerZone;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuperManagerBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperManagerBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the ScrollView root is returned; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_super_manager_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperManagerBoardBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that the code past the block can name whichever view
    // was absent.
    int id;
    missingId: {
      id = R.id.firstProfile;
      ImageView firstProfile = ViewBindings.findChildViewById(rootView, id);
      if (firstProfile == null) {
        break missingId;
      }

      id = R.id.firstWinerName;
      TextView firstWinerName = ViewBindings.findChildViewById(rootView, id);
      if (firstWinerName == null) {
        break missingId;
      }

      id = R.id.firstWinerZone;
      TextView firstWinerZone = ViewBindings.findChildViewById(rootView, id);
      if (firstWinerZone == null) {
        break missingId;
      }

      id = R.id.recycler;
      // R.id.recycler is shared with other layouts; only views under rootView are searched.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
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

      id = R.id.secondWinerZone;
      TextView secondWinerZone = ViewBindings.findChildViewById(rootView, id);
      if (secondWinerZone == null) {
        break missingId;
      }

      id = R.id.spGroupName;
      // Fetched as a plain View because it is only handed to DropdownBinding.bind.
      View spGroupName = ViewBindings.findChildViewById(rootView, id);
      if (spGroupName == null) {
        break missingId;
      }
      // Runs before thirdProfile is looked up, so anything thrown here leaves this method before
      // the last three ids are tried, and that error does not come from the message below.
      DropdownBinding binding_spGroupName = DropdownBinding.bind(spGroupName);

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

      id = R.id.thirdWinerZone;
      TextView thirdWinerZone = ViewBindings.findChildViewById(rootView, id);
      if (thirdWinerZone == null) {
        break missingId;
      }

      // The cast needs the root to be a ScrollView, or a ClassCastException follows after every
      // lookup has passed.
      return new FragmentSuperManagerBoardBinding((ScrollView) rootView, firstProfile, firstWinerName, firstWinerZone, recycler, secondProfile, secondWinerName, secondWinerZone, binding_spGroupName, thirdProfile, thirdWinerName, thirdWinerZone);
    }
    // With secondWinerZone and thirdProfile both absent, the message ends in id/secondWinerZone
    // and the dropdown is never bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

