// Generated-style ViewBinding for the activity_new_user_entry_dealer layout, written like the committed bindings.
package com.norlavex.spro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlavex.spro.R;

/**
 * Holds one final reference per looked-up view of activity_new_user_entry_dealer; an instance
 * exists only after every lookup in bind has succeeded.
 */
public final class ActivityNewUserEntryDealerBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; bind casts the given root to LinearLayout, so a layout
   * with another top-level view type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitNext4;

  @NonNull
  public final EditText edtDlrCode;

  @NonNull
  public final EditText edtOperatorID;

  @NonNull
  public final EditText edtOpratorName;

  @NonNull
  public final EditText edtOrg;

  @NonNull
  public final EditText edtRefNo;

  /**
   * Holds a nested binding built by ToolbarBinding.bind from the view found under the layToolbar
   * id, not the raw View.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final Spinner spDistrictDlr;

  @NonNull
  public final Spinner spThanaDlr;

  private ActivityNewUserEntryDealerBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmitNext4, @NonNull EditText edtDlrCode, @NonNull EditText edtOperatorID, @NonNull EditText edtOpratorName, @NonNull EditText edtOrg, @NonNull EditText edtRefNo, @NonNull ToolbarBinding layToolbar, @NonNull Spinner spDistrictDlr, @NonNull Spinner spThanaDlr) {
    this.rootView = rootView;
    this.btnSubmitNext4 = btnSubmitNext4;
    this.edtDlrCode = edtDlrCode;
    this.edtOperatorID = edtOperatorID;
    this.edtOpratorName = edtOpratorName;
    this.edtOrg = edtOrg;
    this.edtRefNo = edtRefNo;
    this.layToolbar = layToolbar;
    this.spDistrictDlr = spDistrictDlr;
    this.spThanaDlr = spThanaDlr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserEntryDealerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserEntryDealerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent goes to inflate only to supply layout params; attaching is left to addView, which
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_new_user_entry_dealer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserEntryDealerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a null result breaks out of this labeled block,
    // id names the view that was missing.
    missingId: {
      id = R.id.btn_submit_next4;
      // findChildViewById searches the root's descendants, not the root itself; its result is cast
      // to Button on assignment, so another view class under this id throws ClassCastException
      // rather than reaching the null check.
      Button btnSubmitNext4 = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitNext4 == null) {
        break missingId;
      }

      id = R.id.edt_dlr_code;
      EditText edtDlrCode = ViewBindings.findChildViewById(rootView, id);
      if (edtDlrCode == null) {
        break missingId;
      }

      id = R.id.edt_Operator_ID;
      EditText edtOperatorID = ViewBindings.findChildViewById(rootView, id);
      if (edtOperatorID == null) {
        break missingId;
      }

      id = R.id.edt_Oprator_Name;
      EditText edtOpratorName = ViewBindings.findChildViewById(rootView, id);
      if (edtOpratorName == null) {
        break missingId;
      }

      id = R.id.edt_org;
      EditText edtOrg = ViewBindings.findChildViewById(rootView, id);
      if (edtOrg == null) {
        break missingId;
      }

      id = R.id.edt_ref_no;
      EditText edtRefNo = ViewBindings.findChildViewById(rootView, id);
      if (edtRefNo == null) {
        break missingId;
      }

      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // An exception from the nested bind leaves this method before either spinner is looked up.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.sp_district_dlr;
      Spinner spDistrictDlr = ViewBindings.findChildViewById(rootView, id);
      if (spDistrictDlr == null) {
        break missingId;
      }

      id = R.id.sp_thana_dlr;
      Spinner spThanaDlr = ViewBindings.findChildViewById(rootView, id);
      if (spThanaDlr == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ActivityNewUserEntryDealerBinding((LinearLayout) rootView, btnSubmitNext4, edtDlrCode, edtOperatorID, edtOpratorName, edtOrg, edtRefNo, binding_layToolbar, spDistrictDlr, spThanaDlr);
    }
    // Example: with edt_org absent, id holds the edt_org id and the message ends in a name of the
    // form package:id/edt_org; Java keeps labels and variables apart, so this variable may share
    // the label's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

