/*
 * Gives typed access to the views of the fragment_sign_in layout and the SignInViewModel bound to
 * it. The constructor receives each view and keeps it in a final field, so the views stay fixed
 * for the binding's life. Static inflate and bind methods build an instance through
 * ViewDataBinding. setViewModel is abstract, and getViewModel returns the stored mViewModel, which
 * is null until one is set.
 */
package net.quasanor.prometheus_mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import net.quasanor.prometheus_mobile.R;
import net.quasanor.prometheus_mobile.ui.sign_in.SignInViewModel;

/**
 * Holds the views of fragment_sign_in: login and password fields, the submit button, the progress
 * overlay and the static parts of the form, plus the SignInViewModel they are bound to.
 */
public abstract class FragmentSignInBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText loginText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final AppCompatEditText passText;

  @NonNull
  public final AppCompatImageView imageView3;

  /**
   * A RelativeLayout, not a ProgressBar widget, so it is shown and hidden as a whole layout.
   */
  @NonNull
  public final RelativeLayout progressBar;

  /**
   * Field for the view with id rootView; getRoot() is the separate accessor for the layout's
   * outermost view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout singinContainer;

  @NonNull
  public final Button submitButton;

  @Bindable
  protected SignInViewModel mViewModel;

  /**
   * Parameters arrive in the order of the fields they fill, so a change in the layout's ids
   * changes this list.
   */
  protected FragmentSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText loginText, ImageView logo, AppCompatEditText passText,
      AppCompatImageView imageView3, RelativeLayout progressBar, RelativeLayout rootView,
      LinearLayout singinContainer, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginText = loginText;
    this.logo = logo;
    this.passText = passText;
    this.imageView3 = imageView3;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.singinContainer = singinContainer;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  @Nullable
  public SignInViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload below takes one explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view's layout_ attributes are dropped, so the caller sizes it when
    // adding it.
    return ViewDataBinding.<FragmentSignInBinding>inflateInternal(inflater, R.layout.fragment_sign_in, null, false, component);
  }

  public static FragmentSignInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignInBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_sign_in, because the cast assumes so.
    return (FragmentSignInBinding)bind(component, view, R.layout.fragment_sign_in);
  }
}
