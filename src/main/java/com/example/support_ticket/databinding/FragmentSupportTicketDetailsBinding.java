/*
 * Holds typed, final references to every child of the support-ticket details layout, so screen
 * code reaches views through fields instead of repeated ID lookups. A caller either passes a
 * LayoutInflater to inflate, which inflates the layout and forwards its root to bind, or passes an
 * already inflated root straight to bind. bind resolves all forty-four children by ID in a fixed
 * order and calls the private constructor only after every lookup has succeeded, so an instance
 * never exists with a view missing. Beyond these references the object keeps no state, and getRoot
 * hands back the root ConstraintLayout for display.
 */
package com.example.support_ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.support_ticket.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSupportTicketDetailsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is private and reachable only through getRoot, and it is
   * always the same object that bind received and cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView agentCard;

  /**
   * Filled from the ID agent_name, not agentName, so when tracing this field back to the layout,
   * search for the underscored ID.
   */
  @NonNull
  public final TextView agentName;

  @NonNull
  public final MaterialCardView bpCard;

  @NonNull
  public final TextView bpName;

  /**
   * Declared as a LinearLayout, so the layout element with ID btnBack must be a LinearLayout or a
   * subclass, or the lookup in bind fails with a cast error.
   */
  @NonNull
  public final LinearLayout btnBack;

  @NonNull
  public final MaterialCardView btnCaptureImage;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialCardView cardImage1;

  @NonNull
  public final MaterialCardView cardImage2;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialCardView detailsCard;

  @NonNull
  public final MaterialCardView developerCard;

  @NonNull
  public final TextView developerName;

  /**
   * Typed as TextInputEditText rather than plain EditText, so Material input features are
   * available on this reference without casting.
   */
  @NonNull
  public final TextInputEditText etReply;

  @NonNull
  public final LinearLayout holderBottom;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final LinearLayout llImageHolder;

  @NonNull
  public final MaterialCardView otherImagesHolder;

  @NonNull
  public final MaterialCardView parentCard;

  @NonNull
  public final RecyclerView photoListRv;

  @NonNull
  public final RecyclerView replyListRv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView ticketStatus;

  /**
   * Filled from the ID ticket_type, while ticketStatus just above uses the camel-case ID
   * ticketStatus; both spellings occur in this layout.
   */
  @NonNull
  public final TextView ticketType;

  @NonNull
  public final TextInputLayout tilCollectionTotal;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Filled from the ID tv_assgined_agent; tvAssginedBp and tvAssginedDeveloper below take the same
   * spelling from their IDs.
   */
  @NonNull
  public final TextView tvAssginedAgent;

  @NonNull
  public final TextView tvAssginedBp;

  @NonNull
  public final TextView tvAssginedDeveloper;

  @NonNull
  public final TextView tvAttachment;

  @NonNull
  public final TextView tvClostHint;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvExtraCount;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNameCode;

  @NonNull
  public final TextView tvReplies;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvType;

  private FragmentSupportTicketDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView agentCard, @NonNull TextView agentName,
      @NonNull MaterialCardView bpCard, @NonNull TextView bpName, @NonNull LinearLayout btnBack,
      @NonNull MaterialCardView btnCaptureImage, @NonNull MaterialButton btnSubmit,
      @NonNull MaterialCardView cardImage1, @NonNull MaterialCardView cardImage2,
      @NonNull TextView description, @NonNull MaterialCardView detailsCard,
      @NonNull MaterialCardView developerCard, @NonNull TextView developerName,
      @NonNull TextInputEditText etReply, @NonNull LinearLayout holderBottom,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull LinearLayout infoContainer,
      @NonNull ImageView ivLock, @NonNull ImageView ivUnlock,
      @NonNull LinearLayout llImageHolder, @NonNull MaterialCardView otherImagesHolder,
      @NonNull MaterialCardView parentCard, @NonNull RecyclerView photoListRv,
      @NonNull RecyclerView replyListRv, @NonNull NestedScrollView scrollView,
      @NonNull TextView ticketStatus, @NonNull TextView ticketType,
      @NonNull TextInputLayout tilCollectionTotal, @NonNull LinearLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull TextView tvAssginedAgent,
      @NonNull TextView tvAssginedBp, @NonNull TextView tvAssginedDeveloper,
      @NonNull TextView tvAttachment, @NonNull TextView tvClostHint, @NonNull TextView tvCreator,
      @NonNull TextView tvDetails, @NonNull TextView tvExtraCount, @NonNull TextView tvId,
      @NonNull TextView tvNameCode, @NonNull TextView tvReplies, @NonNull TextView tvStatus,
      @NonNull TextView tvType) {
    // Assignments only: nothing here sets text, visibility or listeners, so every view keeps the
    // state the layout file gave it until a caller changes it.
    this.rootView = rootView;
    this.agentCard = agentCard;
    this.agentName = agentName;
    this.bpCard = bpCard;
    this.bpName = bpName;
    this.btnBack = btnBack;
    this.btnCaptureImage = btnCaptureImage;
    this.btnSubmit = btnSubmit;
    this.cardImage1 = cardImage1;
    this.cardImage2 = cardImage2;
    this.description = description;
    this.detailsCard = detailsCard;
    this.developerCard = developerCard;
    this.developerName = developerName;
    this.etReply = etReply;
    this.holderBottom = holderBottom;
    this.image1 = image1;
    this.image2 = image2;
    this.infoContainer = infoContainer;
    this.ivLock = ivLock;
    this.ivUnlock = ivUnlock;
    this.llImageHolder = llImageHolder;
    this.otherImagesHolder = otherImagesHolder;
    this.parentCard = parentCard;
    this.photoListRv = photoListRv;
    this.replyListRv = replyListRv;
    this.scrollView = scrollView;
    this.ticketStatus = ticketStatus;
    this.ticketType = ticketType;
    this.tilCollectionTotal = tilCollectionTotal;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvAssginedAgent = tvAssginedAgent;
    this.tvAssginedBp = tvAssginedBp;
    this.tvAssginedDeveloper = tvAssginedDeveloper;
    this.tvAttachment = tvAttachment;
    this.tvClostHint = tvClostHint;
    this.tvCreator = tvCreator;
    this.tvDetails = tvDetails;
    this.tvExtraCount = tvExtraCount;
    this.tvId = tvId;
    this.tvNameCode = tvNameCode;
    this.tvReplies = tvReplies;
    this.tvStatus = tvStatus;
    this.tvType = tvType;
  }

  /**
   * Returns the stored root typed as ConstraintLayout, narrowing ViewBinding's View return type so
   * callers can use layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the layout's top element are not resolved
   * against any container and nothing is attached.
   */
  @NonNull
  public static FragmentSupportTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so both inflate forms share one code path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because otherwise the inflater would return parent
    // rather than the layout's own top view; parent is still passed so its layout parameters
    // apply, and attaching is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_support_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's top view, whether or not it was just added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the expected IDs, but the final step casts the view
   * itself to ConstraintLayout, so a root of another type fails with ClassCastException after all
   * lookups pass.
   */
  @NonNull
  public static FragmentSupportTicketDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one aborts with its ID.
    int id;
    // A failed check breaks out of this labeled block and skips the return inside it, so the
    // statements after the block run only when a view was missing, with id still naming that view.
    missingId: {
      // id is set before each lookup rather than after, so at the moment of any break it holds the
      // ID that was just searched for.
      id = R.id.agentCard;
      // findChildViewById searches the descendants of rootView and yields null when no view has
      // the ID. Its generic result is cast to the local's type, so a view of another class under
      // the same ID throws ClassCastException instead of reaching the null check.
      MaterialCardView agentCard = ViewBindings.findChildViewById(rootView, id);
      if (agentCard == null) {
        break missingId;
      }

      id = R.id.agent_name;
      TextView agentName = ViewBindings.findChildViewById(rootView, id);
      if (agentName == null) {
        break missingId;
      }

      id = R.id.bpCard;
      MaterialCardView bpCard = ViewBindings.findChildViewById(rootView, id);
      if (bpCard == null) {
        break missingId;
      }

      // Lookups run top to bottom and stop at the first null. If bpName and description were both
      // absent, only bpName would be named in the error, and description would never be searched.
      id = R.id.bpName;
      TextView bpName = ViewBindings.findChildViewById(rootView, id);
      if (bpName == null) {
        break missingId;
      }

      id = R.id.btnBack;
      LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCaptureImage;
      MaterialCardView btnCaptureImage = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptureImage == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cardImage1;
      MaterialCardView cardImage1 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage1 == null) {
        break missingId;
      }

      id = R.id.cardImage2;
      MaterialCardView cardImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cardImage2 == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detailsCard;
      MaterialCardView detailsCard = ViewBindings.findChildViewById(rootView, id);
      if (detailsCard == null) {
        break missingId;
      }

      id = R.id.developerCard;
      MaterialCardView developerCard = ViewBindings.findChildViewById(rootView, id);
      if (developerCard == null) {
        break missingId;
      }

      id = R.id.developerName;
      TextView developerName = ViewBindings.findChildViewById(rootView, id);
      if (developerName == null) {
        break missingId;
      }

      id = R.id.etReply;
      TextInputEditText etReply = ViewBindings.findChildViewById(rootView, id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.holderBottom;
      LinearLayout holderBottom = ViewBindings.findChildViewById(rootView, id);
      if (holderBottom == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivUnlock;
      ImageView ivUnlock = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlock == null) {
        break missingId;
      }

      id = R.id.llImageHolder;
      LinearLayout llImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (llImageHolder == null) {
        break missingId;
      }

      id = R.id.otherImagesHolder;
      MaterialCardView otherImagesHolder = ViewBindings.findChildViewById(rootView, id);
      if (otherImagesHolder == null) {
        break missingId;
      }

      id = R.id.parentCard;
      MaterialCardView parentCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCard == null) {
        break missingId;
      }

      // Both RecyclerView lookups only locate the lists; no adapter or layout manager is attached
      // here.
      id = R.id.photoListRv;
      RecyclerView photoListRv = ViewBindings.findChildViewById(rootView, id);
      if (photoListRv == null) {
        break missingId;
      }

      id = R.id.replyListRv;
      RecyclerView replyListRv = ViewBindings.findChildViewById(rootView, id);
      if (replyListRv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.ticketStatus;
      TextView ticketStatus = ViewBindings.findChildViewById(rootView, id);
      if (ticketStatus == null) {
        break missingId;
      }

      id = R.id.ticket_type;
      TextView ticketType = ViewBindings.findChildViewById(rootView, id);
      if (ticketType == null) {
        break missingId;
      }

      id = R.id.tilCollectionTotal;
      TextInputLayout tilCollectionTotal = ViewBindings.findChildViewById(rootView, id);
      if (tilCollectionTotal == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_assgined_agent;
      TextView tvAssginedAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvAssginedAgent == null) {
        break missingId;
      }

      id = R.id.tv_assgined_bp;
      TextView tvAssginedBp = ViewBindings.findChildViewById(rootView, id);
      if (tvAssginedBp == null) {
        break missingId;
      }

      id = R.id.tv_assgined_developer;
      TextView tvAssginedDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvAssginedDeveloper == null) {
        break missingId;
      }

      id = R.id.tv_attachment;
      TextView tvAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachment == null) {
        break missingId;
      }

      id = R.id.tv_clost_hint;
      TextView tvClostHint = ViewBindings.findChildViewById(rootView, id);
      if (tvClostHint == null) {
        break missingId;
      }

      id = R.id.tvCreator;
      TextView tvCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvCreator == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvExtraCount;
      TextView tvExtraCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraCount == null) {
        break missingId;
      }

      id = R.id.tvId;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvNameCode;
      TextView tvNameCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCode == null) {
        break missingId;
      }

      id = R.id.tv_replies;
      TextView tvReplies = ViewBindings.findChildViewById(rootView, id);
      if (tvReplies == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Last of the forty-four lookups; execution reaches the return below only if none of them
      // broke out of the block.
      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // rootView is cast here, not checked earlier, so its type is verified only once every child
      // has been found.
      return new FragmentSupportTicketDetailsBinding((ConstraintLayout) rootView, agentCard,
          agentName, bpCard, bpName, btnBack, btnCaptureImage, btnSubmit, cardImage1, cardImage2,
          description, detailsCard, developerCard, developerName, etReply, holderBottom, image1,
          image2, infoContainer, ivLock, ivUnlock, llImageHolder, otherImagesHolder, parentCard,
          photoListRv, replyListRv, scrollView, ticketStatus, ticketType, tilCollectionTotal,
          toolbar, toolbarTitle, tvAssginedAgent, tvAssginedBp, tvAssginedDeveloper, tvAttachment,
          tvClostHint, tvCreator, tvDetails, tvExtraCount, tvId, tvNameCode, tvReplies, tvStatus,
          tvType);
    }
    // Turns the numeric ID into its resource name, a string of the form package:id/entry, so a
    // missing agent_name shows up ending in id/agent_name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller that wants to catch a layout mismatch must
    // catch that type; the message text is built only on this failure path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
