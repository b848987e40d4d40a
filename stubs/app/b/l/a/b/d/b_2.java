// Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener, under the shortened name its callers use.
package b.l.a.b.d;

import androidx.annotation.NonNull;

import b.l.a.b.a.j_2;

public interface b_2 {
    void onLoadMore(@NonNull j_2 refreshLayout);
}
