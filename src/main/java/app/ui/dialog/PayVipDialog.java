package app.ui.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landeria.ditu.R;
import com.landeria.ditu.bean.event.BaseMessageEvent;
import com.landeria.ditu.dialog.PayVipDialogAdapter363;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.NetRequest1Manager;
import com.landeria.ditu.net.common.vo.ProductVO;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * VIP purchase dialog: lists the plans from the backend with the first one chosen, and pays the
 * chosen plan through WeChat for an order the backend creates. Nothing is unlocked here; a paid
 * plan shows at the next login, when the backend lists the user's features.
 */
public class PayVipDialog extends LoadingDialog {
    public final Context context;
    public final PayVipDialogAdapter363 adapter;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PayVipDialog(@NonNull Context context) {
        super(context, 0);
        this.context = context;
        setContentView(R.layout.dialog_pay_vip);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter = new PayVipDialogAdapter363(context);
        RecyclerView productList = findViewById(R.id.rv_vip_products);
        productList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        productList.setAdapter(adapter);
        findViewById(R.id.btn_vip_pay).setOnClickListener(v -> pay());

        BaseMessageEvent<List<ProductVO>> products = new BaseMessageEvent<>();
        NetRequest1Manager.getProductListNet(products, event -> mainHandler.post(() -> {
            List<ProductVO> list = products.response.getData();
            if (products.success && list != null && !list.isEmpty()) {
                adapter.setProductList(list).setSelectedProduct(list.get(0));
            } else {
                Toast.makeText(context, "获取会员套餐失败：" + products.response.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }));
    }

    /**
     * Orders the chosen plan, then hands the order to WeChat; a failed order shows the backend's
     * message, and WeChat refusing the request (e.g. not installed) a toast.
     */
    private void pay() {
        ProductVO product = adapter.getSelectedProduct();
        if (product == null) {
            return;
        }
        showProgress();
        BaseMessageEvent<PayReq> order = new BaseMessageEvent<>();
        NetRequest1Manager.createOrderNet(product.getId(), order, event -> mainHandler.post(() -> {
            dismissProgress();
            if (!order.success) {
                Toast.makeText(context, "下单失败：" + order.response.getMsg(), Toast.LENGTH_SHORT).show();
                return;
            }
            String appId = CacheUtils.getConfig("wxappId", "");
            IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
            api.registerApp(appId);
            if (api.sendReq(order.response.getData())) {
                dismiss();
            } else {
                Toast.makeText(context, "无法打开微信支付，请确认已安装微信", Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
