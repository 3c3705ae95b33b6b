// Stands in for the hint library's (io.a.a.a.a, a MaterialShowcaseView fork) MaterialShowcaseSequence:
// hints shown one after another, each after the previous is dismissed; with an id the sequence goes on
// where it stopped and, once done, never shows again (progress kept in SharedPreferences).
package io.a.a.a.a;

import android.app.Activity;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {

    private final Activity activity;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private String sequenceId;
    private ShowcaseConfig config;

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        setSingleUse(sequenceId);
    }

    public MaterialShowcaseSequence setSingleUse(String sequenceId) {
        this.sequenceId = TextUtils.isEmpty(sequenceId) ? null : sequenceId;
        return this;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView item) {
        items.add(item);
        return this;
    }

    public void show() {
        int next = sequenceId == null ? 0
                : MaterialShowcaseView.prefs(activity).getInt(sequenceId, 0);
        showItem(next);
    }

    private void showItem(int index) {
        if (index >= items.size()) {
            return;
        }
        MaterialShowcaseView item = items.get(index);
        if (config != null) {
            item.setDelay(config.delay);
        }
        item.setOnDismissed(() -> {
            if (sequenceId != null) {
                MaterialShowcaseView.prefs(activity).edit().putInt(sequenceId, index + 1).apply();
            }
            showItem(index + 1);
        });
        if (!item.show()) {
            showItem(index + 1);
        }
    }
}
