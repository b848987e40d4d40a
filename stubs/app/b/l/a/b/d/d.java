// Stand-in for SmartRefreshLayout 1.x's OnRefreshListener, under the shortened name its callers use.
package b.l.a.b.d;

import androidx.annotation.NonNull;

import b.l.a.b.a.j_2;

public interface d {
    void onRefresh(@NonNull j_2 refreshLayout);
}
