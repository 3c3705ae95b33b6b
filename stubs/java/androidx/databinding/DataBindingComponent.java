// Stands in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which the
// registry does not serve. The real interface is generated per app; nothing here uses binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
