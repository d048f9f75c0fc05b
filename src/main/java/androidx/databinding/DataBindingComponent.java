package androidx.databinding;

/**
 * The app's binding component. It declares no getters, because the app has no binding adapters
 * that are instance methods; the bindings accept it, and null, only to pass it on.
 */
public interface DataBindingComponent {
}
