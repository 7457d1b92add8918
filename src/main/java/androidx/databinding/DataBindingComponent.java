package androidx.databinding;

/**
 * The component through which binding adapters would be supplied. The Android Gradle plugin
 * generates this interface; the app declares no binding adapters, so it has no methods.
 */
public interface DataBindingComponent {
}
