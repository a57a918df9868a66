package androidx.databinding;

/**
 * The app's binding component. Every binding adapter of the app is a static (top-level Kotlin)
 * function, so the binding classes ask the component for no adapter instances.
 */
public interface DataBindingComponent {
}
