// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served by any
// registry). The data-binding compiler fills this interface with getters for instance binding
// adapters; the layouts of this app use static adapters only, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
