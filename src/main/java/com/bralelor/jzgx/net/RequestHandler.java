/*
 * Wraps each server call: a static method fills a Request from Request.creatRequest() with form
 * fields and a path, then calls post, or get2 for the two OAuth calls, passing the caller's
 * NetCallBack along. Methods that take a Context pass it to showDoalog first. Signed-in calls read
 * token and user_id from SaveManageHandle.getUser(), with token falling back to an empty string
 * when no user is saved. Some calls with image lists fill a RequestParams and pass it through
 * params. Separately, an instance's request method posts one file as hand-built multipart data on
 * a new thread and reports back through a Handler.
 */
package com.bralelor.jzgx.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.bralelor.jzgx.base.App;
import com.bralelor.jzgx.base.BaseActivity;
import com.bralelor.jzgx.entity.SystemNewsEntity;
import com.bralelor.jzgx.entity.WXBean;
import com.bralelor.jzgx.utils.save.SaveManageHandle;
import com.loopj.android.http.RequestParams;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class RequestHandler {
    /**
     * Takes a BaseActivity rather than a plain Context, but uses it only for showDoalog, like the
     * other methods; tel is the only field sent.
     */
    public static void fasong(BaseActivity     context, String tel ,NetCallBack callBack){
        Request.creatRequest().put("tel",tel).path("/api/user/fasong").
                showDoalog(context).
                post(callBack);
    }
    //类型
    public static void findType(Context context, NetCallBack callBack){
        Request.creatRequest().put("","").path("/api/user/findType").
                showDoalog(context).
                post(callBack);
    }
    /**
     * Besides tel and pass, attaches App.getInstance().JPUSH_ID as registerId, the same field that
     * wechat_reg and tel_login send; it is read at call time, so whatever value App holds then is
     * what goes out.
     */
    public static void account_login(Context context,String tel,String pass,NetCallBack callBack){
        Request.creatRequest().put("tel",tel).put("pass",pass).put("registerId", App.getInstance().JPUSH_ID).path("/api/user/account_login").
                showDoalog(context).
                post(callBack);
    }

    /**
     * args must hold at least four strings, read by position as head_img, nickname, openid and
     * unionid; fewer throws ArrayIndexOutOfBoundsException before any request is built.
     */
    public static void wechat_reg(Context context,NetCallBack<?> callBack,String...args){
        Request.creatRequest().put("head_img",args[0]).
                put("nickname",args[1]).put("openid",args[2]).put("unionid",args[3]).
                put("registerId", App.getInstance().JPUSH_ID).
                path("/api/user/wechat_reg").
                showDoalog(context).
                post(callBack);
    }

    public static void tel_login(Context context,String tel,String code,NetCallBack callBack){
        Request.creatRequest().put("tel",tel).put("code",code).put("registerId", App.getInstance().JPUSH_ID).path("/api/user/tel_login").
                showDoalog(context).
                post(callBack);
    }
    //账号退出
    public static void login_out(NetCallBack callBack){
        // Sends only the token; with no saved user it sends an empty token instead of throwing a
        // NullPointerException.
        Request.creatRequest().put("token", SaveManageHandle.getUser()==null ? "" :SaveManageHandle.getUser().getData().getToken()).
                path("/api/user/login_out").post(callBack);
    }
    //同意协议
    public static void agree(NetCallBack callBack){
        // Sends no fields at all, only the path, and skips showDoalog since it takes no Context.
        Request.creatRequest().path("/api/user/agree").post(callBack);
    }
//    重置密码
    public static void change_pass(Context context,String tel,String code,String pass,NetCallBack callBack){
        Request.creatRequest().put("tel",tel).put("code",code).put("pass",pass).
                path("/api/user/change_pass").
                showDoalog(context).
                post(callBack);
    }
    //联系我们
    public static void connect_us(Context context,NetCallBack callBack){
        Request.creatRequest().path("/api/personal/connect_us").
                showDoalog(context).
                post(callBack);
    }
   //关于我们
    public static void about_us(Context context,NetCallBack callBack){
        Request.creatRequest().path("/api/personal/about_us").
                showDoalog(context).
                post(callBack);
    }
//搜索
    public static void search_info(Context context,int type,String keyword,String view,String cate,
                                   String city,String startPrice,String endPrice,NetCallBack<?> callBack){
        // type is an int and is put as a number, while the price bounds travel as strings under
        // start_price and end_price.
        Request.creatRequest().put("type",type).put("keyword",keyword).put("view",view).put("cate",cate).
                put("city",city).put("start_price",startPrice).put("end_price",endPrice).
                path("/api/index/search_info").
                showDoalog(context).post(callBack);
    }
    //系统消息
    public static void news(Context context,NetCallBack callBack){
        // Both user_id and token fall back to an empty string when no user is saved, so this call
        // can be made signed out.
        Request.creatRequest().put("user_id",SaveManageHandle.getUser()==null ? "" :SaveManageHandle.getUser().getData().getUser_id()).put("token", SaveManageHandle.getUser()==null ? "" :SaveManageHandle.getUser().getData().getToken()).
                path("/api/index/news").
                showDoalog(context).
                post(callBack);
    }
//    系统消息详情
    public static void news_detail(Context context,int id,NetCallBack<SystemNewsEntity> callBack){
        // Like news, signed-out callers send empty user_id and token; the item id is an int.
        Request.creatRequest().put("user_id",SaveManageHandle.getUser()==null ? "" :SaveManageHandle.getUser().getData().getUser_id()).
                put("token", SaveManageHandle.getUser()==null ? "" :SaveManageHandle.getUser().getData().getToken()).
                put("id",id).
                path("/api/index/news_detail").
                showDoalog(context).
                post(callBack);
    }
    //意见反馈
    public static void advice(Context context,String content,String connect,File[] files,int user_id,NetCallBack callBack){
        // The RequestParams is filled here and handed to Request through params instead of chained
        // put calls, which lets each file carry the content type image/jpeg.
        RequestParams requestParams = new RequestParams();
        requestParams.put("content",content);
        requestParams.put("connect",connect);
        // user_id comes from the argument, not from the saved user, while token still comes from
        // SaveManageHandle.
        requestParams.put("user_id",user_id);
        requestParams.put("token", SaveManageHandle.getUser()==null ? "" :SaveManageHandle.getUser().getData().getToken());
        // Each file gets an indexed key: three files give pic[0], pic[1] and pic[2]. An empty
        // array adds no pictures; files itself must not be null, since files.length is read.
        for (int i=0;i<files.length;i++){
            try {
                requestParams.put("pic["+i+"]",files[i],"image/jpeg");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        Request.creatRequest().
                params(requestParams).
                path("/api/personal/advice").
                showDoalog(context).
                post(callBack);
    }
    //  个人中心
    public static void findPersonal(int user_id,NetCallBack callBack){
        // No showDoalog here; user_id is the argument, and token falls back to empty when no user
        // is saved.
        Request.creatRequest().
                put("token", SaveManageHandle.getUser()==null ? "" :SaveManageHandle.getUser().getData().getToken()).
                put("user_id",user_id).
                path("/api/personal/findPersonal").
                post(callBack);
    }


      //更换手机号
    public static void change_tel(Context context,NetCallBack callBack,String...args){
        // Needs a saved user: user_id is read through getUser().getData() with no null check, so a
        // signed-out call throws NullPointerException before sending. args[0] is the phone number
        // and args[1] the code.
        Request.creatRequest().
                put("tel",args[0]).put("code",args[1]).
                put("user_id",SaveManageHandle.getUser().getData().getUser_id()).
                put("token", SaveManageHandle.getUser()==null ? "" :SaveManageHandle.getUser().getData().getToken()).
                showDoalog(context).
                path("/api/user/change_tel").
                post(callBack);
    }
    //更换手机号第二步
    public static void change_tel_two(Context context,NetCallBack callBack,String...args){
        // Second step sends new_tel and new_code from args[0] and args[1]; it needs a saved user
        // for user_id, as change_tel does.
        Request.creatRequest().
                put("new_tel",args[0]).put("new_code",args[1]).
                put("user_id",SaveManageHandle.getUser().getData().getUser_id()).
                put("token", SaveManageHandle.getUser()==null ? "" :SaveManageHandle.getUser().getData().getToken()).
                showDoalog(context).
                path("/api/user/change_tel_two").
                post(callBack);
    }

    /**
     * The File goes through Request.put under head_img rather than through RequestParams, so no
     * content type is given here; a saved user is required for user_id.
     */
    public static void upload(Context context,File file,NetCallBack callBack){
        Request.creatRequest().
                put("head_img",file).
                put("user_id",SaveManageHandle.getUser().getData().getUser_id()).
                put("token", SaveManageHandle.getUser()==null ? "" :SaveManageHandle.getUser().getData().getToken()).
                showDoalog(context).
                path("/api/personal/upload").
                post(callBack);
    }
    //修改名字
    public static void change_name(Context context,String name,NetCallBack callBack){
        Request.creatRequest().
                put("nickname",name).
                put("user_id",SaveManageHandle.getUser().getData().getUser_id()).
                put("token", SaveManageHandle.getUser()==null ? "" :SaveManageHandle.getUser().getData().getToken()).
                showDoalog(context).
                path("/api/personal/change_name").
                post(callBack);
    }
    //实名认证
    public static void confirm_name(Context context,String realName,String idNum,File[] files,NetCallBack callBack){
        // files must hold at least two entries: files[0] is sent as pic1 and files[1] as pic2, and
        // any further entries are ignored.
        Request.creatRequest().
                put("real_name",realName).
                put("id_num",idNum).
                put("pic1",files[0]).
                put("pic2",files[1]).
                put("user_id",SaveManageHandle.getUser().getData().getUser_id()).
                put("token", SaveManageHandle.getUser()==null ? "" :SaveManageHandle.getUser().getData().getToken()).
                showDoalog(context).
                path("/api/personal/confirm_name").
                post(callBack);
    }
//    个人证书
    public static void power_img(Context context,File[] files,NetCallBack<?> callBack){
        // Same per-file pattern as advice, but the keys are power_img[i] and user_id comes from
        // the saved user, so a saved user is required.
        RequestParams params = new RequestParams();
        params.put("user_id",SaveManageHandle.getUser().getData().getUser_id());
        params.put("token",SaveManageHandle.getUser() == null?"":SaveManageHandle.getUser().getData().getToken());
        for (int i = 0;i<files.length;i++){
        try {
            params.put("power_img[" + i + "]",files[i],"image/jpeg");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        }
        Request.creatRequest().
                params(params).
                path("/api/personal/power_img").
                showDoalog(context).
                post(callBack);
    }
    /**
     * Signed out, both token and user_id are sent as empty strings; there is no Context and no
     * showDoalog.
     */
    public static void index(NetCallBack<?> callBack){
        Request.creatRequest().
                put("token",SaveManageHandle.getUser() == null?"":SaveManageHandle.getUser().getData().getToken()).
                put("user_id",SaveManageHandle.getUser() == null?"":SaveManageHandle.getUser().getData().getUser_id()).
                path("/api/index/index").
                post(callBack);

    }
    //    按城市获取最新农产品
    public static void new_good(String city,NetCallBack<?> callBack){
            // Only the city is sent, with no user fields.
            Request.creatRequest().
                    put("city",city).
                    path("/api/index/new_good").
                    post(callBack);
        }

        //    发布农产品
        public static void good_sale(Context context,NetCallBack<?> callBack, File[] files, String... args){
            // Pictures are added first as pic[i] with image/jpeg, missing files skipped as in
            // advice; the positional args follow.
            RequestParams params = new RequestParams();
            for (int i = 0;i < files.length;i++){
                try {
                    params.put("pic["+i+"]",files[i],"image/jpeg");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // args must have at least eleven entries, indices 0 to 10, read in the order title,
            // address, price, deadline, cate, connect, number, real_num, water_num, jing, wei.
            params.put("title",args[0]);
            params.put("address",args[1]);
            params.put("price",args[2]);
            params.put("deadline",args[3]);
            params.put("cate",args[4]);
            params.put("connect",args[5]);
            params.put("number",args[6]);
            // real_num and water_num get a percent sign appended here: args[7] = "12" is sent as
            // "12%". good_buy sends the same fields without it.
            params.put("real_num",args[7]+"%");
            params.put("water_num",args[8]+"%");
            params.put("jing",args[9]);
            params.put("wei",args[10]);
            params.put("token",SaveManageHandle.getUser() == null ?"" :SaveManageHandle.getUser().getData().getToken());
            // user_id needs a saved user; without one, getData() on null throws before the request
            // is built.
            params.put("user_id",SaveManageHandle.getUser().getData().getUser_id());
            Request.creatRequest().
                    params(params).
                    path("/api/sale/good_sale").
                    showDoalog(context).
                    post(callBack);

        }
        //    获取农产品分类
        public static void good_cate(Context context, NetCallBack<?> callBack){
            Request.creatRequest().
                    path("/api/sale/good_cate").
                    showDoalog(context).
                    post(callBack);
        }
    /**
     * Same path as the Context overload above but without showDoalog, for callers that have no
     * Context.
     */
    public static void good_cate( NetCallBack<?> callBack){
        Request.creatRequest().
                path("/api/sale/good_cate").
                post(callBack);
    }
    //    获取农产品信息
        public static void good_mall(Context context,int page, String view, String cate, String startPrice, String endPrice,String city , NetCallBack<?> callBack){

            // page is an int; deadline is fixed at 0 on each call, and buy_mall sends the same
            // field set to its own path.
            Request.creatRequest().
                    put("view",view).
                    put("cate",cate).
                    put("start_price",startPrice).
                    put("end_price",endPrice).
                    put("city",city).
                    put("page",page).
                    put("deadline",0).
                    path("/api/sale/good_mall").
                    showDoalog(context).
                    post(callBack);



        }
        //    我发布的农产品
        public static void my_good_sale(Context context,NetCallBack<?> callBack){
            // Requires a saved user, as user_id is read without a null check.
            Request.creatRequest().
                    put("user_id",SaveManageHandle.getUser().getData().getUser_id()).
                    put("token",SaveManageHandle.getUser() == null ?"" :SaveManageHandle.getUser().getData().getToken()).
                    path("/api/sale/my_good_sale").
                    showDoalog(context).
                    post(callBack);
        }
        //    删除农产品
        public static void my_good_delete(String id,NetCallBack<?> callBack){
//id     post   农产品的id
            Request.creatRequest().
                    put("id",id).
                    put("user_id",SaveManageHandle.getUser().getData().getUser_id()).
                    put("token",SaveManageHandle.getUser() == null ?"" :SaveManageHandle.getUser().getData().getToken()).
                    path("/api/sale/my_good_delete").
                    post(callBack);
        }
        //    获取农产品详情
        public static void good_detail(Context context,String id,NetCallBack<?> callBack){
//            id  post   农产品的id
            Request.creatRequest().
                    put("id",id).
                    put("user_id",SaveManageHandle.getUser()==null ? "" :SaveManageHandle.getUser().getData().getUser_id()).
                    put("token",SaveManageHandle.getUser() == null ?"" :SaveManageHandle.getUser().getData().getToken()).
                    path("/api/sale/good_detail").
                    showDoalog(context).
                    post(callBack);
        }
        //    发消息
        public static void send_msg(Context context,String content, String id,NetCallBack<?> callBack){
//            id  post   农产品的id
//            content post 消息内容
            Request.creatRequest().
                    put("id",id).
                    put("content",content).
                    put("user_id",SaveManageHandle.getUser().getData().getUser_id()).
                    put("token",SaveManageHandle.getUser() == null ?"" :SaveManageHandle.getUser().getData().getToken()).
                    path("/api/sale/send_msg").
                    showDoalog(context).
                    post(callBack);
        }
    //    发消息
    public static void buy_send_msg(Context context,String content, String id,NetCallBack<?> callBack){
//            id  post   求购的id
//            content post 消息内容
        Request.creatRequest().
                put("id",id).
                put("content",content).
                put("user_id",SaveManageHandle.getUser().getData().getUser_id()).
                put("token",SaveManageHandle.getUser() == null ?"" :SaveManageHandle.getUser().getData().getToken()).
                path("/api/buy/send_msg").
                showDoalog(context).
                post(callBack);
    }
        //    获取某一类浏览记录
        public static void my_view_log(Context context,int type, NetCallBack<?> callBack){
//              type  post   浏览记录类型
            Request.creatRequest().
                    put("user_id",SaveManageHandle.getUser().getData().getUser_id()).
                    put("token",SaveManageHandle.getUser() == null ?"" :SaveManageHandle.getUser().getData().getToken()).
                    put("type",type).
                    path("/api/personal/my_view_log").
                    showDoalog(context).
                    post(callBack);

        }
        //  根据类型     删除（浏览记录     我的信息）  记录
        public static void my_view_delete(Context context,int type, int id,NetCallBack<?> callBack){
//            type post  记录类型
//            id post 记录id

            Request.creatRequest().
                    put("user_id",SaveManageHandle.getUser().getData().getUser_id()).
                    put("token",SaveManageHandle.getUser() == null ?"" :SaveManageHandle.getUser().getData().getToken()).
                    put("type",type).
                    put("id",id).
                    path("/api/personal/my_view_delete").
                    showDoalog(context).
                    post(callBack);


        }
        //    获取我的信息
        public static void my_msg(Context context,NetCallBack<?> callBack){
            // Needs a saved user for user_id; no other fields are sent.
            Request.creatRequest().
                    put("user_id",SaveManageHandle.getUser().getData().getUser_id()).
                    put("token",SaveManageHandle.getUser() == null ?"" :SaveManageHandle.getUser().getData().getToken()).
                    path("/api/personal/my_msg").
                    showDoalog(context).
                    post(callBack);
    }
//    发布求购
    public static void good_buy(Context context,NetCallBack<?> callBack,String...args){
        // args must hold at least twelve entries, indices 0 to 11: title, des, address, cate,
        // number, real_num, water_num, start_price, end_price, connect, jing, wei. Unlike
        // good_sale, real_num and water_num are sent as given and no pictures are attached.
        Request.creatRequest().
                put("token",SaveManageHandle.getUser() == null ?"" :SaveManageHandle.getUser().getData().getToken()).
                put("user_id",SaveManageHandle.getUser().getData().getUser_id()).
                put("title",args[0]).
                put("des",args[1]).
                put("address",args[2]).
                put("cate",args[3]).
                put("number",args[4]).
                put("real_num",args[5]).
                put("water_num",args[6]).
                put("start_price",args[7]).
                put("end_price",args[8]).
                put("connect",args[9]).
                put("jing",args[10]).
                put("wei",args[11]).
                path("/api/buy/good_buy").
                showDoalog(context).
                post(callBack);
    }
//    我发布的求购
    public static void my_good_buy(Context context, NetCallBack<?> callBack){
        Request.creatRequest().
                put("token",SaveManageHandle.getUser() == null ?"" :SaveManageHandle.getUser().getData().getToken()).
                put("user_id",SaveManageHandle.getUser().getData().getUser_id()).
                path("/api/buy/my_good_buy").
                showDoalog(context).
                post(callBack);
    }
//    求购删除
    public static void my_buy_delete(Context context,String id, NetCallBack<?> callBack){
        // id is a String here, while my_view_delete takes its record id as an int.
        Request.creatRequest().
                put("id",id).
                put("token",SaveManageHandle.getUser() == null ?"" :SaveManageHandle.getUser().getData().getToken()).
                put("user_id",SaveManageHandle.getUser().getData().getUser_id()).
                path("/api/buy/my_buy_delete").
                showDoalog(context).
                post(callBack);


    }
//    获取原材料求购信息
    public static void buy_mall(Context context,int page, String view, String cate, String startPrice, String endPrice,String city , NetCallBack<?> callBack){

        // Same fields as good_mall, including the fixed deadline of 0, sent to the buy path.
        Request.creatRequest().
                put("view",view).
                put("cate",cate).
                put("start_price",startPrice).
                put("end_price",endPrice).
                put("city",city).
                put("page",page).
                put("deadline",0).
                path("/api/buy/buy_mall").
                showDoalog(context).
                post(callBack);



    }
//    求购详情
    public static void buy_detail(Context context,String id, NetCallBack<?> callBack){
        // Both user fields fall back to empty strings, so this call, like good_detail, can be made
        // signed out.
        Request.creatRequest().
                put("id",id).
                put("token",SaveManageHandle.getUser() == null ?"" :SaveManageHandle.getUser().getData().getToken()).
                put("user_id",SaveManageHandle.getUser()==null ? "" :SaveManageHandle.getUser().getData().getUser_id()).
                path("/api/buy/buy_detail").
                showDoalog(context).
                post(callBack);
    }
    /**
     * Sends only the id, with no user fields.
     */
    public static void user_sale(Context context,String id, NetCallBack<?> callBack){
        Request.creatRequest().
                put("id",id).
                path("/api/sale/user_sale").
                showDoalog(context).
                post(callBack);
    }
    //获取微信access_token
    public static void getAccessToken(Context context, String code,NetCallBack<?> callBack){
        // The access-token request sends appid, secret, the code passed in and grant_type
        // authorization_code, and goes out through get2 instead of post.
        RequestParams params = new RequestParams();
        params.put("appid","YOUR_WECHAT_APP_ID");
        params.put("secret","YOUR_WECHAT_APP_SECRET");
        params.put("code",code);
        params.put("grant_type","authorization_code");
        // The base URL comes from the jzgx.wechat system property when it is set, otherwise from
        // the fixed default host, and the OAuth path is appended; path receives a full URL here
        // rather than an /api path like the other calls.
        Request.creatRequest().params(params).
                path(System.getProperty("jzgx.wechat", "https://api.weixin.qq.com") + "/sns/oauth2/access_token").
                showDoalog(context).
                get2(callBack);
    }
//    获取微信用户信息
    public static void getWXUserInfo(Context context,WXBean wxBean,NetCallBack<?> callBack){
        // wxBean must be non-null and hold the access_token and openid to send; both are read
        // through getters, so a null bean throws before any request.
        RequestParams params = new RequestParams();
        params.put("access_token",wxBean.getAccess_token());
        params.put("openid",wxBean.getOpenid());
        // Same base-URL override as getAccessToken, ending in the userinfo path, and also sent
        // with get2.
        Request.creatRequest().params(params).
                path(System.getProperty("jzgx.wechat", "https://api.weixin.qq.com") + "/sns/userinfo").
                showDoalog(context).
                get2(callBack);
    }

    /**
     * Built with the no-argument constructor, so it is tied to the Looper of the thread that
     * creates the RequestHandler instance, and handleMessage runs there; creating the instance on
     * a thread without a Looper throws RuntimeException.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 200 marks success and obj is the response String; any other value, which upLoad
            // sets to 500, means obj is the caught Exception. The casts rely on upLoad keeping
            // that pairing.
            if (msg.arg1 == 200) {
                onUpLoadImageLister.onSucess((String) msg.obj);
            } else {
                onUpLoadImageLister.onFail((Exception) msg.obj);
            }
        }
    };
    /**
     * One listener per instance: if a second request call comes before the first result is
     * handled, it replaces this field, and the first result then goes to the newer listener.
     */
    private OnUpLoadImageLister onUpLoadImageLister;
    /**
     * Stores the listener before starting the thread, so it is set by the time upLoad posts its
     * message; the method returns at once, and note that upLoad takes fileName before file.
     */
    public void request(final String url, final File file, final String fileName,OnUpLoadImageLister lister) {
        this.onUpLoadImageLister = lister;
        new Thread(new Runnable() {
            public void run() {
                upLoad(url,fileName,file);
            }
        }).start();
    }
    /**
     * Runs on the worker thread: opens a POST connection, writes a two-part multipart body by
     * hand, reads the reply as text, and sends a Message to handler, with arg1 200 and the text or
     * 500 and the exception.
     */
    private void upLoad(String url, String fileName, File file){
        HttpURLConnection conn = null;
        OutputStream out = null;
        // A single Message is created up front and filled in whichever branch runs.
        Message msg = new Message();

        // The boundary is nine equals signs followed by the current time in milliseconds, e.g.
        // =========12345; it must match the one in the Content-Type header and every delimiter
        // written below.
        String BOUNDARY = String.format("=========%s", System.currentTimeMillis());
        String HYPHENS = "--";
        String CRCF = "\r\n";
        // DISPOSITION is a format string whose %s is filled with fileName for the file part; the
        // form field name is fixed as file.
        String DISPOSITION = "Content-Disposition: form-data;name=\"file\";filename=\"%s\"" + CRCF;
        String CONTENT = "Content-Type:application/octet-stream" + CRCF + CRCF;

        try {
            URL uri = new URL(url);
            conn = (HttpURLConnection) uri.openConnection();
            // Read and connect timeouts are each 10 * 1000 = 10,000 ms.
            conn.setReadTimeout(10 * 1000);
            conn.setConnectTimeout(10 * 1000);
            // setDoOutput(true) must be set before getOutputStream, which is what allows a request
            // body to be written.
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("Charsert", "UTF-8");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

            out = new DataOutputStream(conn.getOutputStream());
            byte[] startBoundary = (HYPHENS + BOUNDARY + CRCF).getBytes();
            // The first part is a plain text field named filename whose value is fileName, ended
            // with CRLF.
            byte[] fileNameField = String.format("Content-Disposition: form-data; name=\"%s\"\r\n\r\n%s\r\n", "filename", fileName).getBytes();

            out.write(startBoundary);
            out.write(fileNameField);
            StringBuilder sb = new StringBuilder();
            // The second part opens with --BOUNDARY, then the Content-Disposition with name file
            // and the given filename, then Content-Type application/octet-stream and a blank line,
            // after which the raw file bytes follow.
            sb.append(HYPHENS)
                    .append(BOUNDARY)
                    .append(CRCF)
                    .append(String.format(DISPOSITION, fileName))
                    .append(CONTENT);
            out.write(sb.toString().getBytes());
            FileInputStream is = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int len = 0;
            // Copies the file in 1024-byte chunks, writing only the len bytes each read returned,
            // so a short last chunk does not carry stale buffer bytes.
            while ((len = is.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            out.write(CRCF.getBytes());
            // The closing delimiter is --BOUNDARY-- with CRLF around it; strings here become bytes
            // through getBytes() with the platform default charset.
            out.write((CRCF + HYPHENS + BOUNDARY + HYPHENS + CRCF).getBytes());
            is.close();
            out.flush();
            // Closing the output finishes the request body before getInputStream reads the
            // response.
            out.close();

            StringBuffer result = new StringBuffer();
            // getInputStream throws for HTTP error statuses, so a 4xx or 5xx reply ends in the
            // catch branch with arg1 500 rather than reaching the listener as text.
            InputStreamReader inputStreamReader = new InputStreamReader(conn.getInputStream());
            BufferedReader reader = new BufferedReader(inputStreamReader);
            String line = null;
            // readLine drops line endings, so a reply made of the lines a and b is passed on as
            // ab.
            while((line = reader.readLine())!=null){
                result.append(line);
            }
            reader.close();
            inputStreamReader.close();
            msg.obj= result.toString();
            msg.arg1 = 200;
            handler.sendMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
            msg.obj = e;
            msg.arg1 = 500;
            handler.sendMessage(msg);
        }finally {
            // disconnect runs on both paths; conn stays null only if building the URL or opening
            // the connection failed.
            if (conn != null){
                conn.disconnect();
            }
        }
    }
    /**
     * Callback pair used by handler: onSucess gets the raw response text and onFail the exception,
     * both on the handler's thread.
     */
    public interface OnUpLoadImageLister{
         void onSucess(String json);
         void onFail(Exception e);
    }
}
