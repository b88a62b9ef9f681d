// Stand-in for the data-binding runtime, which the registry does not serve.
package androidx.databinding;

/**
 * Supplies binding adapters to the bindings; this app declares none.
 */
public interface DataBindingComponent {
}
