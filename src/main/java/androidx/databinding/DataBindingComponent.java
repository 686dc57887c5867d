package androidx.databinding;

/**
 * Normally generated per app by the data binding compiler. Empty, because the app has no binding
 * adapters that need an instance.
 */
public interface DataBindingComponent {
}
