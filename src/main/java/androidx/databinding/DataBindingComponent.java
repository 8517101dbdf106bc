package androidx.databinding;

/**
 * What a data-binding build generates for an app's binding adapters. This app has none, so the
 * component holds nothing; the runtime names the type and the bindings pass it on.
 */
public interface DataBindingComponent {
}
