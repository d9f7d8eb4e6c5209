package androidx.databinding;

/** The app declares no binding adapters on instances, so the component has no members. */
public interface DataBindingComponent {
}
