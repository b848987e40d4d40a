// Stand-in for the tab-layout library's tab listener, under the shortened names its callers use.
package b.e.a.a;

public interface b_2 {
    /** A tap on the tab already selected. */
    void a(int position);

    /** A tap that selects another tab. */
    void b(int position);
}
