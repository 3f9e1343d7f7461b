/*
 * Holds typed references to the views of the activity_talrevex layout: a progress overlay made of
 * three images, a toolbar with its title, and a web view. Callers either inflate the layout
 * through one of the inflate methods, which hand the new root to bind, or pass an already inflated
 * root to bind directly. bind looks up every child by id and builds the instance only when all
 * seven are found, so each public field is non-null once an instance exists.
 */
package com.talrevex.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talrevex.library.R;

public final class ActivityTalrevexBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout progress;

    @NonNull
    public final AppCompatImageView progressCircle;

    @NonNull
    public final AppCompatImageView progressLogo;

    @NonNull
    public final AppCompatImageView progressStroke;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final WebView webView;

    private ActivityTalrevexBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout progress,
            @NonNull AppCompatImageView progressCircle, @NonNull AppCompatImageView progressLogo,
            @NonNull AppCompatImageView progressStroke, @NonNull Toolbar toolbar,
            @NonNull TextView toolbarTitle, @NonNull WebView webView) {
        this.rootView = rootView;
        this.progress = progress;
        this.progressCircle = progressCircle;
        this.progressLogo = progressLogo;
        this.progressStroke = progressStroke;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the view that was passed to bind, already cast to ConstraintLayout there.
        return rootView;
    }

    @NonNull
    public static ActivityTalrevexBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a parent and the
        // caller must place it, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTalrevexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, so the returned view is the layout root itself rather
        // than the parent; attaching is done afterwards by hand. When attachToParent is true,
        // parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.activity_talrevex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTalrevexBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // Each step sets id before its lookup, so after a break id names the view that was not
        // found. For example, if the toolbar is missing, id equals R.id.toolbar and the four
        // lookups before it have already succeeded. The lookup order follows the constructor's
        // argument order.
        missingId: {
            id = R.id.progress;
            ConstraintLayout progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.progressCircle;
            AppCompatImageView progressCircle = ViewBindings.findChildViewById(rootView, id);
            if (progressCircle == null) {
                break missingId;
            }

            id = R.id.progressLogo;
            AppCompatImageView progressLogo = ViewBindings.findChildViewById(rootView, id);
            if (progressLogo == null) {
                break missingId;
            }

            id = R.id.progressStroke;
            AppCompatImageView progressStroke = ViewBindings.findChildViewById(rootView, id);
            if (progressStroke == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view; the cast requires rootView
            // itself to be a ConstraintLayout, otherwise a ClassCastException is thrown.
            return new ActivityTalrevexBinding((ConstraintLayout) rootView, progress,
                    progressCircle, progressLogo, progressStroke, toolbar, toolbarTitle, webView);
        }
        // Turns the numeric id into its full resource name, so the exception message names the
        // missing view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
