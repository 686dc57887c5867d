// Stand-in for the in-house helper library's unlock-VIP (payment) dialog (not served); not the real library.
package app.street.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hbtf.aw3dwxjjdt.R;
import com.ixvalio.j342an.dialog.PayVipDialogAdapter;
import com.ixvalio.j342an.netManas.CacheUtils;
import com.ixvalio.j342an.netManas.event.PayEvent;
import com.ixvalio.j342an.netManas.event.PayResultEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the VIP products. Payment is not available in this build: "立即开通" always reports
 * failure (PayResultEvent(false), PayEvent(false)) and the user stays non-VIP.
 */
public class VipDialog extends Dialog {
    public VipDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_vip_pay);
        RecyclerView list = findViewById(R.id.rv_vip_products);
        list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(new PayVipDialogAdapter(getContext()).setProducts(CacheUtils.getProducts()));
        findViewById(R.id.btn_vip_pay).setOnClickListener(v -> pay());
        findViewById(R.id.tv_vip_close).setOnClickListener(v -> dismiss());
    }

    private void pay() {
        EventBus.getDefault().post(new PayResultEvent(false));
        EventBus.getDefault().post(new PayEvent(false));
        Toast.makeText(getContext(), "暂不支持支付，开通失败", Toast.LENGTH_SHORT).show();
        dismiss();
    }
}
