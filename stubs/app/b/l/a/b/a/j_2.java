// Stand-in for SmartRefreshLayout 1.x's RefreshLayout, under the shortened name its callers use.
package b.l.a.b.a;

/** The layout handed to its listeners. */
public interface j_2 {
}
