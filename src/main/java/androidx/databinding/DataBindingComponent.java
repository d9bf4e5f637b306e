package androidx.databinding;

/**
 * What the data-binding compiler would generate for a project without instance binding adapters:
 * an empty component type that the binding classes pass along.
 */
public interface DataBindingComponent {
}
