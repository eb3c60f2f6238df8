package androidx.databinding;

/**
 * The component passed to every binding. No binding adapter of this app is an instance method, so
 * it has no getters.
 */
public interface DataBindingComponent {
}
