/*
 * Base class for ad elements. It keeps the context, source repository, element params, listener
 * and event tracker given at construction and exposes them through getters. Subclasses implement
 * load, playback control through pause, resume and replay, and getView.
 */
package io.bidmachine.rendering.internal.adform;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.rendering.internal.event.EventTracker;
import io.bidmachine.rendering.internal.repository.SourceRepository;
import io.bidmachine.rendering.model.AdElementParams;

/** One element of an ad: loads its source, shows its view and reports to its listener and tracker. */
public abstract class BaseAdForm {
    private final Context context;
    private final SourceRepository sourceRepository;
    private final AdElementParams params;
    private final AdFormListener listener;
    private final EventTracker eventTracker;

    /**
     * All five dependencies are required and are held in final fields, so they cannot be replaced
     * for the form's lifetime.
     */
    protected BaseAdForm(@NonNull Context context, @NonNull SourceRepository sourceRepository,
                         @NonNull AdElementParams params, @NonNull AdFormListener listener,
                         @NonNull EventTracker eventTracker) {
        this.context = context;
        this.sourceRepository = sourceRepository;
        this.params = params;
        this.listener = listener;
        this.eventTracker = eventTracker;
    }

    @NonNull
    public Context getContext() {
        return context;
    }

    @NonNull
    public SourceRepository getSourceRepository() {
        return sourceRepository;
    }

    @NonNull
    public AdElementParams getParams() {
        return params;
    }

    @NonNull
    public AdFormListener getListener() {
        return listener;
    }

    @NonNull
    public EventTracker getEventTracker() {
        return eventTracker;
    }

    public abstract void load();

    public abstract void pause();

    public abstract void resume();

    public abstract void replay();

    /**
     * May return null, so callers must check before attaching it to a layout.
     */
    @Nullable
    public abstract View getView();

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void destroy() {
    }
}
