// Stand-in for the data-binding runtime (androidx.databinding), which Maven Central does not serve.
package androidx.databinding;

/** Carries binding adapters into a binding; the app declares none. */
public interface DataBindingComponent {
}
