// Stands in for com.github.florent37.expansionpanel.ExpansionHeader (florent37 ExpansionPanel), which the
// registry does not serve: a header that expands or collapses its ExpansionLayout when clicked and turns
// its indicator to match.
package com.github.florent37.expansionpanel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syrovio.genies.R;

/**
 * Toggles its ExpansionLayout on click unless toggleOnClick is off, finds that layout by the
 * expansion_layout id among the parent's views once attached if none was set, and keeps the
 * indicator turned 180 degrees while expanded and 0 while collapsed.
 */
public class ExpansionHeader extends FrameLayout {
    private int headerIndicatorId;
    private int expansionLayoutId;
    private boolean toggleOnClick = true;
    private View headerIndicator;
    private ExpansionLayout expansionLayout;

    public ExpansionHeader(Context context) {
        this(context, null);
    }

    public ExpansionHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpansionHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpansionHeader);
        headerIndicatorId = a.getResourceId(R.styleable.ExpansionHeader_expansion_headerIndicator, 0);
        expansionLayoutId = a.getResourceId(R.styleable.ExpansionHeader_expansion_layout, 0);
        toggleOnClick = a.getBoolean(R.styleable.ExpansionHeader_expansion_toggleOnClick, true);
        a.recycle();
        setOnClickListener(v -> {
            if (this.toggleOnClick && expansionLayout != null) {
                expansionLayout.toggle(true);
            }
        });
    }

    public void setExpansionLayout(ExpansionLayout expansionLayout) {
        this.expansionLayout = expansionLayout;
        if (expansionLayout != null) {
            expansionLayout.addListener((layout, expanded) -> turnIndicator(expanded));
            turnIndicator(expansionLayout.isExpanded());
        }
    }

    public void setToggleOnClick(boolean toggleOnClick) {
        this.toggleOnClick = toggleOnClick;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (headerIndicatorId != 0) {
            headerIndicator = findViewById(headerIndicatorId);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (expansionLayout == null && expansionLayoutId != 0 && getParent() instanceof ViewGroup) {
            View layout = ((ViewGroup) getParent()).findViewById(expansionLayoutId);
            if (layout instanceof ExpansionLayout) {
                setExpansionLayout((ExpansionLayout) layout);
            }
        }
    }

    private void turnIndicator(boolean expanded) {
        if (headerIndicator != null) {
            headerIndicator.setRotation(expanded ? 180f : 0f);
        }
    }
}
