// Stand-in for an unidentified outside helper (shortened to b.n.a.a_2) that BaseFragment creates when
// needsHelper() is true, which no fragment of this app answers, and releases in onDestroy.
package b.n.a;

public class a_2 {
    /** Releases the helper; this stand-in holds nothing to free. */
    public void y() {
    }
}
