/*
 * Gives typed access to the views of the fragment_movie_search layout, including the
 * RoundRectCornerImageView preview, and holds a MovieSearchViewModel. Every static inflate and
 * bind overload resolves to ViewDataBinding with that one layout id. The subclass decides what
 * setting the view model does, and callers read the public view fields directly.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;
import com.evmeria.camfind.ui.main.moviesearch.MovieSearchViewModel;
import com.evmeria.camfind.utils.RoundRectCornerImageView;

@SuppressWarnings("unchecked")
public abstract class FragmentMovieSearchBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor from the views the subclass found in the
   * inflated hierarchy, so callers need no findViewById calls.
   */
  @NonNull
  public final TextView more;

  @NonNull
  public final ImageView playVideoButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView videoDescription;

  @NonNull
  public final TextView videoName;

  @NonNull
  public final RoundRectCornerImageView videoPreview;

  /**
   * Written only through the subclass's setViewModel, so it is null until one is set.
   */
  @Bindable
  protected MovieSearchViewModel mViewModel;

  /**
   * The subclass passes 0 as _localFieldCount, so the base class tracks no observable sources.
   */
  protected FragmentMovieSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView more, ImageView playVideoButton, TextView title, TextView videoDescription,
      TextView videoName, RoundRectCornerImageView videoPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.more = more;
    this.playVideoButton = playVideoButton;
    this.title = title;
    this.videoDescription = videoDescription;
    this.videoName = videoName;
    this.videoPreview = videoPreview;
  }

  /**
   * Abstract so the subclass chooses how a new model affects the views.
   */
  public abstract void setViewModel(@Nullable MovieSearchViewModel viewModel);

  @Nullable
  public MovieSearchViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static FragmentMovieSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMovieSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMovieSearchBinding>inflateInternal(inflater, R.layout.fragment_movie_search, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no container layout parameters until it is
   * added.
   */
  @NonNull
  public static FragmentMovieSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMovieSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMovieSearchBinding>inflateInternal(inflater, R.layout.fragment_movie_search, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_movie_search; it uses the default binding component.
   */
  public static FragmentMovieSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMovieSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMovieSearchBinding)bind(component, view, R.layout.fragment_movie_search);
  }
}
