// Stand-in for androidx.databinding:databinding-runtime, which no registry here serves.
package androidx.databinding;

/** Carries binding adapters in the real runtime; this app's layouts use none. */
public interface DataBindingComponent {
}
