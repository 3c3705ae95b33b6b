// Stands in for the MaterialShowcaseView hint library (a fork the app names io.a.a.a.a): a one-time hint
// over a target view with a title, a text and a dismiss button, shown once per id (kept in SharedPreferences).
package io.a.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialShowcaseView extends FrameLayout {

    static final String PREFS = "material_showcaseview_prefs";

    private final Activity activity;
    private final TextView titleView;
    private final TextView contentView;
    private final Button dismissButton;
    private final LinearLayout textLayout;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View target;
    private String singleUseId;
    private boolean overNavigationBar;
    private long delay;
    private Runnable onDismissed;

    MaterialShowcaseView(Activity activity) {
        super(activity);
        this.activity = activity;
        setWillNotDraw(false);
        setClickable(true);
        // A uniform dimming over the whole host with no see-through hole at the target, unlike the
        // library, which cuts a transparent shape out of its mask.
        setBackgroundColor(0xCC000000);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6f);
        ringPaint.setColor(Color.WHITE);
        textLayout = new LinearLayout(activity);
        textLayout.setOrientation(LinearLayout.VERTICAL);
        textLayout.setPadding(48, 48, 48, 48);
        titleView = new TextView(activity);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(22f);
        contentView = new TextView(activity);
        contentView.setTextColor(Color.WHITE);
        dismissButton = new Button(activity);
        dismissButton.setOnClickListener(v -> dismiss());
        textLayout.addView(titleView);
        textLayout.addView(contentView);
        textLayout.addView(dismissButton);
        addView(textLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    void setDelay(long delay) {
        this.delay = delay;
    }

    void setOnDismissed(Runnable onDismissed) {
        this.onDismissed = onDismissed;
    }

    /** Shown unless its id was already dismissed; returns whether it will show. */
    boolean show() {
        if (singleUseId != null && prefs(activity).getBoolean(singleUseId, false)) {
            return false;
        }
        // The hint appears at once after the delay with no fade-in, and dismiss removes it at
        // once, where the library animates both.
        activity.getWindow().getDecorView().postDelayed(this::attach, delay);
        return true;
    }

    private void attach() {
        if (activity.isFinishing() || getParent() != null) {
            return;
        }
        ViewGroup host = overNavigationBar ? (ViewGroup) activity.getWindow().getDecorView()
                : (ViewGroup) activity.findViewById(android.R.id.content);
        host.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void dismiss() {
        if (singleUseId != null) {
            prefs(activity).edit().putBoolean(singleUseId, true).apply();
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (onDismissed != null) {
            onDismissed.run();
        }
    }

    /** Puts the texts below the target when it sits in the upper half, else above it. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (target != null) {
            int centerY = targetCenter()[1];
            ((LayoutParams) textLayout.getLayoutParams()).gravity =
                    centerY < (bottom - top) / 2 ? Gravity.BOTTOM : Gravity.TOP;
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (target != null) {
            int[] center = targetCenter();
            // Only a white outline ring is drawn, with a radius of three quarters of the target's
            // larger side, where the library's circle shape is a clear cutout in the mask.
            canvas.drawCircle(center[0], center[1], Math.max(target.getWidth(), target.getHeight()) * 0.75f, ringPaint);
        }
    }

    private int[] targetCenter() {
        int[] own = new int[2];
        int[] location = new int[2];
        getLocationInWindow(own);
        target.getLocationInWindow(location);
        return new int[]{location[0] - own[0] + target.getWidth() / 2, location[1] - own[1] + target.getHeight() / 2};
    }

    public static class Builder {
        private final MaterialShowcaseView showcaseView;

        public Builder(Activity activity) {
            showcaseView = new MaterialShowcaseView(activity);
        }

        public Builder setTarget(View target) {
            showcaseView.target = target;
            return this;
        }

        public Builder setTitleText(CharSequence title) {
            showcaseView.titleView.setText(title);
            return this;
        }

        public Builder setContentText(CharSequence content) {
            showcaseView.contentView.setText(content);
            return this;
        }

        public Builder setDismissText(CharSequence dismissText) {
            showcaseView.dismissButton.setText(dismissText);
            return this;
        }

        /** Shows the hint only until it has been dismissed once under this id. */
        public Builder setSingleUse(String showcaseId) {
            showcaseView.singleUseId = showcaseId;
            return this;
        }

        /** Lays the hint over the whole window, navigation bar included, instead of the content area. */
        public Builder renderOverNavigationBar() {
            showcaseView.overNavigationBar = true;
            return this;
        }

        public MaterialShowcaseView build() {
            return showcaseView;
        }

        public MaterialShowcaseView show() {
            showcaseView.show();
            return showcaseView;
        }
    }
}
