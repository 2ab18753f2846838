package androidx.databinding;

/**
 * The component interface that the data-binding compiler writes for an app. The app's layouts use
 * no binding adapters that need an instance, so it declares no getters.
 */
public interface DataBindingComponent {
}
