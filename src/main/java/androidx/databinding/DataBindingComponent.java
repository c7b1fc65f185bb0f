package androidx.databinding;

/**
 * The data-binding compiler generates this interface for a module; this build runs no such compiler, and
 * the module declares no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
