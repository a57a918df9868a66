/*
 * Declares the typed view references and the view-model slot for the post-detail layout, and
 * supplies the static entry points that inflate or attach to that layout. A concrete subclass
 * passes every view into the constructor and implements setViewModel. inflate and bind overloads
 * that take no component delegate to their component-taking forms with
 * DataBindingUtil.getDefaultComponent(), and those forms call into ViewDataBinding with the layout
 * id.
 */
package com.evmeria.camfind.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evmeria.camfind.ui.postactivity.PostActivityViewModel;
import com.evmeria.camfind.utils.RoundRectCornerImageView;

import me.didik.component.StickyNestedScrollView;

public abstract class ActivityPostBinding extends ViewDataBinding {
    /**
     * Each view field is final and assigned once in the constructor. The fields are marked
     * non-null, so callers can use them without checks.
     */
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final ImageView back;
    @NonNull
    public final ImageView bookmark;
    @NonNull
    public final ImageView buy;
    @NonNull
    public final TextView commentsArea;
    @NonNull
    public final Button commentsButton;
    @NonNull
    public final LinearLayout header;
    @NonNull
    public final RoundRectCornerImageView image;
    @NonNull
    public final ImageView img;
    @NonNull
    public final ImageView link;
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final ImageView map;
    @NonNull
    public final ImageView more;
    @NonNull
    public final TextView moveToCollection;
    @NonNull
    public final TextView postContent;
    @NonNull
    public final TextView postDate;
    @NonNull
    public final TextView postInfo;
    @NonNull
    public final ImageView question;
    @NonNull
    public final ConstraintLayout recognitionSection;
    @NonNull
    public final ImageView share;
    @NonNull
    public final ImageView similarPosts;
    @NonNull
    public final StickyNestedScrollView stickyScrollView;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView username;
    @NonNull
    public final ImageView video;
    @NonNull
    public final ImageView web;
    @Bindable
    protected PostActivityViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable values the subclass will register.
     * The view arguments are stored in the same order they are declared here.
     */
    protected ActivityPostBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar,
                                  ImageView back, ImageView bookmark, ImageView buy, TextView commentsArea,
                                  Button commentsButton, LinearLayout header, RoundRectCornerImageView image, ImageView img,
                                  ImageView link, LottieAnimationView loadingAnimation, ImageView map, ImageView more,
                                  TextView moveToCollection, TextView postContent, TextView postDate, TextView postInfo,
                                  ImageView question, ConstraintLayout recognitionSection, ImageView share,
                                  ImageView similarPosts, StickyNestedScrollView stickyScrollView, TextView title,
                                  Toolbar toolbar, TextView username, ImageView video, ImageView web) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.back = back;
        this.bookmark = bookmark;
        this.buy = buy;
        this.commentsArea = commentsArea;
        this.commentsButton = commentsButton;
        this.header = header;
        this.image = image;
        this.img = img;
        this.link = link;
        this.loadingAnimation = loadingAnimation;
        this.map = map;
        this.more = more;
        this.moveToCollection = moveToCollection;
        this.postContent = postContent;
        this.postDate = postDate;
        this.postInfo = postInfo;
        this.question = question;
        this.recognitionSection = recognitionSection;
        this.share = share;
        this.similarPosts = similarPosts;
        this.stickyScrollView = stickyScrollView;
        this.title = title;
        this.toolbar = toolbar;
        this.username = username;
        this.video = video;
        this.web = web;
    }

    /**
     * Implementations must store the model and schedule a rebind so the views pick up its values.
     */
    public abstract void setViewModel(@Nullable PostActivityViewModel viewModel);

    @Nullable
    public PostActivityViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component. Pass attachToRoot as false when root is
        // only used for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the activity_post layout and returns the binding instance
        // created for it.
        return ViewDataBinding.<ActivityPostBinding>inflateInternal(inflater, com.evmeria.camfind.R.layout.activity_post, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached, because the component form passes a
        // null root and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPostBinding>inflateInternal(inflater, com.evmeria.camfind.R.layout.activity_post, null, false, component);
    }

    public static ActivityPostBinding bind(@NonNull View view) {
        // Binds an already inflated view. The view is expected to be the root of an activity_post
        // layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPostBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast follows the base bind lookup for activity_post.
        return (ActivityPostBinding)bind(component, view, com.evmeria.camfind.R.layout.activity_post);
    }
}
