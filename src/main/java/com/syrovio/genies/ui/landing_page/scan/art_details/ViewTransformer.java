package com.syrovio.genies.ui.landing_page.scan.art_details;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Applies alpha and vertical offset transforms to a weakly held content view.
 */
public abstract class ViewTransformer {
    /**
     * Version checks are computed once per class load.
     */
    private static boolean hasHoneycomb = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    private static boolean hasJellyBeanMr2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    protected Rect clipRect = new Rect();
    protected boolean initialized = false;
    protected int visibilityState = View.VISIBLE;
    protected WeakReference<View> viewRef;
    protected List<Animation> pendingAnimations = new ArrayList<Animation>();

    public ViewTransformer(View view) {
        this.viewRef = new WeakReference<View>(view);
    }

    private int lastY;

    /**
     * Synchronized with commitAnimations so queued animations are not added while the set is being
     * built.
     */
    private synchronized void queueAnimation(Animation animation) {
        this.pendingAnimations.add(animation);
    }

    protected final synchronized void commitAnimations() {
        View view = this.viewRef.get();
        if (view != null) {
            AnimationSet animation = new AnimationSet(true);
            for (Animation currentAnimation : this.pendingAnimations) {
                if (currentAnimation != null) {
                    animation.addAnimation(currentAnimation);
                }
            }
            // Zero duration with fillAfter applies the queued values at once and keeps them after
            // the animation ends.
            animation.setDuration(0);
            animation.setFillAfter(true);
            view.setAnimation(animation);
            animation.start();
            this.pendingAnimations.clear();
        }
    }

    /**
     * Set the alpha of the content view.
     *
     * @param alpha alpha value
     */
    public final void setAlpha(float alpha) {
        View view = this.viewRef.get();
        if (view != null) {
            if (hasHoneycomb) {
                view.setAlpha(alpha);

            } else {
                // Before Honeycomb there is no View.setAlpha, so alpha is queued as a fixed
                // animation and applied by commitAnimations.
                queueAnimation(new AlphaAnimation(alpha, alpha));
            }
        }
    }

    /**
     * Update the offset of the content view and clip it to its visible part.
     *
     * @param offset translation applied to the view
     * @param maxOffset position compared with the previous call to adjust the clip bounds
     */
    @SuppressLint("NewApi")
    public final void setOffset(float offset, int maxOffset) {
        View view = this.viewRef.get();
        if (view != null) {
            // Pre-Honeycomb the translation is left to the subclass.
            if (hasHoneycomb) {
                // The clip rectangle is captured from the view's bounds once and then only its
                // bottom is adjusted.
                if (!initialized) {
                    clipRect.top = view.getTop();
                    clipRect.left = view.getLeft();
                    clipRect.right = view.getRight();
                    clipRect.bottom = view.getBottom();
                    initialized = true;
                }
                // Zero means no earlier call, so the first call gives scrollY 0; a real maxOffset
                // of 0 is treated the same way.
                if(lastY == 0){
                    lastY = maxOffset; //Set lastY initially
                }

                // A drop in maxOffset grows the clip; for example lastY 300 and maxOffset 250 add
                // 50 to the bottom.
                int scrollY = lastY - maxOffset;
                clipRect.bottom += scrollY;
                view.setTranslationY(Math.round(offset));
                if(hasJellyBeanMr2) {
                    // setClipBounds needs Jelly Bean MR2, so older Honeycomb devices are
                    // translated but not clipped.
                    view.setClipBounds(clipRect);
                }

                lastY = maxOffset;
                // Hide the view once its clip bounds are empty.
                if (hasJellyBeanMr2) {
                    // A bottom at or above the top means no area is left to draw.
                    if(clipRect.bottom <= clipRect.top){
                        view.setVisibility(View.INVISIBLE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                applyTransform(view, offset);
            }
        }
    }
    protected abstract void applyTransform(View view, float offset);

}
