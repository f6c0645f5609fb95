/*
 * Entry point for WeChat callbacks. onCreate hands the incoming intent to the SDK, which
 * dispatches to onReq or onResp, then finishes without showing anything. Only a successful auth
 * response is kept, and its code is saved under WX_CODE.
 */
package com.bralelor.jzgx.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.bralelor.jzgx.utils.save.SaveManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信回调，保存授权登录得到的 code
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Other response types, and any error code other than OK, leave the stored code unchanged.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            SaveManager.getInstance().setObject(SaveManager.WX_CODE, ((SendAuth.Resp) baseResp).code);
        }
    }
}
