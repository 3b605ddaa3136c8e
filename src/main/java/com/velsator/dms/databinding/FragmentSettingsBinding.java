/*
 * Binds the fragment_settings layout: the settings title, the stock-check box, the checked and
 * unchecked stock-maintain icons with their label, the language and distributor entries and the
 * close button under a LinearLayout root. bind returns a binding only when every view exists;
 * otherwise it throws with the absent view's resource name.
 */
package com.velsator.dms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velsator.dms.R;

/**
 * Typed references to the nine views of fragment_settings, each found once in bind under a
 * LinearLayout root.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * bind casts the received root to LinearLayout; a different root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addDistributor;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final CheckBox cbCheckBangla;

  @NonNull
  public final CheckBox cbCheckStock;

  /**
   * Declared as a TextView, not a CheckBox, and bind looks it up as a TextView.
   */
  @NonNull
  public final TextView cbStockMaintain;

  @NonNull
  public final TextView changeLanguage;

  /**
   * checked and unChecked are two separate ImageViews; the binding holds both and shows or hides
   * neither.
   */
  @NonNull
  public final ImageView checked;

  @NonNull
  public final TextView txtSettings;

  @NonNull
  public final ImageView unChecked;

  /**
   * Parameters follow the same alphabetical order of ids as the lookups in bind.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView addDistributor,
      @NonNull Button btnClose, @NonNull CheckBox cbCheckBangla, @NonNull CheckBox cbCheckStock,
      @NonNull TextView cbStockMaintain, @NonNull TextView changeLanguage,
      @NonNull ImageView checked, @NonNull TextView txtSettings, @NonNull ImageView unChecked) {
    this.rootView = rootView;
    this.addDistributor = addDistributor;
    this.btnClose = btnClose;
    this.cbCheckBangla = cbCheckBangla;
    this.cbCheckStock = cbCheckStock;
    this.cbStockMaintain = cbStockMaintain;
    this.changeLanguage = changeLanguage;
    this.checked = checked;
    this.txtSettings = txtSettings;
    this.unChecked = unChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no layout params are generated for the root and it is left unattached.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; attaching is a separate step below.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Attached by hand after inflation, so parent must be non-null whenever attachToParent is
      // true, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Kept outside the block so the code after it still knows which lookup failed.
    int id;
    // Nine lookups run in order; the first null breaks out, so later views are not searched and
    // only that one is reported.
    missingId: {
      id = R.id.addDistributor;
      TextView addDistributor = ViewBindings.findChildViewById(rootView, id);
      if (addDistributor == null) {
        break missingId;
      }

      id = R.id.btnClose;
      // If the view with this id is not a Button, this assignment throws a ClassCastException
      // instead of the missing-view error.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cbCheckBangla;
      CheckBox cbCheckBangla = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckBangla == null) {
        break missingId;
      }

      id = R.id.cbCheckStock;
      CheckBox cbCheckStock = ViewBindings.findChildViewById(rootView, id);
      if (cbCheckStock == null) {
        break missingId;
      }

      id = R.id.cbStockMaintain;
      TextView cbStockMaintain = ViewBindings.findChildViewById(rootView, id);
      if (cbStockMaintain == null) {
        break missingId;
      }

      id = R.id.changeLanguage;
      TextView changeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguage == null) {
        break missingId;
      }

      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = R.id.txtSettings;
      TextView txtSettings = ViewBindings.findChildViewById(rootView, id);
      if (txtSettings == null) {
        break missingId;
      }

      id = R.id.unChecked;
      ImageView unChecked = ViewBindings.findChildViewById(rootView, id);
      if (unChecked == null) {
        break missingId;
      }

      // Reached only when all nine views were found, so the binding never holds a null field.
      return new FragmentSettingsBinding((LinearLayout) rootView, addDistributor, btnClose,
          cbCheckBangla, cbCheckStock, cbStockMaintain, changeLanguage, checked, txtSettings,
          unChecked);
    }
    // For example, a layout without unChecked reaches here with id set to R.id.unChecked, and its
    // resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException; the caller gets no binding at all, not a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
