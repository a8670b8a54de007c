// Small stand-in for the androidx.databinding runtime, which the Maven registry does not serve.
package androidx.databinding;

/**
 * The data binding compiler generates this interface with one getter per class that declares
 * instance (non-static) binding adapters. Every adapter the bindings here call is static, so the
 * interface is empty, as the compiler would generate it.
 */
public interface DataBindingComponent {
}
