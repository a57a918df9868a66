/*
 * Exposes the views of fragment_voice_settings that carry ids, cancel and save TextViews, a
 * SwitchCompat toggle and a SeekBar, as final fields, and provides static inflate and bind entry
 * points for that layout. Every overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_voice_settings. The non-deprecated overloads supply
 * DataBindingUtil.getDefaultComponent() as the component. The fields are assigned only by the
 * protected constructor, which the concrete subclass calls with views taken from the inflated
 * tree.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evmeria.camfind.R;

public abstract class FragmentVoiceSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final SwitchCompat readingTextFeatureToggle;

  @NonNull
  public final TextView save;

  @NonNull
  public final SeekBar voiceSpeedSeekbar;

  /**
   * cancel and save are both TextView, so a subclass that passed them swapped would compile but
   * expose each view under the other's name.
   */
  protected FragmentVoiceSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancel, SwitchCompat readingTextFeatureToggle, TextView save,
      SeekBar voiceSpeedSeekbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.readingTextFeatureToggle = readingTextFeatureToggle;
    this.save = save;
    this.voiceSpeedSeekbar = voiceSpeedSeekbar;
  }

  @NonNull
  public static FragmentVoiceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoiceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root leaves the tree detached whatever attachToRoot says; a non-null root with true
    // adds the tree to it.
    return ViewDataBinding.<FragmentVoiceSettingsBinding>inflateInternal(inflater, R.layout.fragment_voice_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoiceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoiceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentVoiceSettingsBinding>inflateInternal(inflater, R.layout.fragment_voice_settings, null, false, component);
  }

  public static FragmentVoiceSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoiceSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding for fragment_voice_settings, and the cast narrows the result
    // to this type.
    return (FragmentVoiceSettingsBinding)bind(component, view, R.layout.fragment_voice_settings);
  }
}
