/*
 * Holds the API host and the relative endpoint paths for home, user, selling, buying and
 * personal-centre calls. Request.getUrl joins PATH with one of these paths to form the full
 * request address.
 */
package com.bralelor.jzgx.net;

public class NetPath {

    /**
     * Read once when the class loads: the jzgx.api system property if it is set, otherwise the
     * built-in host. Changing the property later has no effect on requests.
     */
    public static final String PATH = System.getProperty("jzgx.api", "https://www.api-host.example");//接口地址，可由系统属性 jzgx.api 指向本机的替身服务器

    //首页
    static final String index = "/api/index/index"; //首页
    /**
     * Each path starts with a slash and the default host has no trailing slash, so PATH + path
     * yields a single separator, for example the host followed by /api/index/new_good.
     */
    static final String new_good = "/api/index/new_good";//新品
    static final String news = "/api/index/news";//新闻
    static final String news_detail = "/api/index/news_detail";//新闻详情
    static final String search_info = "/api/index/search_info";//搜索

    //用户
    public static final String register = "/api/user/register";//注册
    /**
     * Most constants are package-private, so only classes in this package can pass them to
     * Request.path. register is the one public path.
     */
    static final String account_login = "/api/user/account_login"; //账号密码登录
    static final String wechat_reg = "/api/user/wechat_reg"; //微信登录
    static final String tel_login = "/api/user/tel_login";//手机号登录
    static final String fasong = "/api/user/fasong"; //获取短信验证码
    static final String agree = "/api/user/agree";//会员协议

    static final String change_tel = "/api/user/change_tel";//修改原手机号
    static final String change_tel_two = "/api/user/change_tel_two";//设置新手机号
    static final String change_pass = "/api/user/change_pass"; //修改密码
    static final String login_out = "/api/user/login_out"; //退出登录
    static final String findType = "/api/user/findType";//用户性别

    //发布(卖)
    static final String good_cate = "/api/sale/good_cate";//发布物品分类
    static final String good_mall = "/api/sale/good_mall";//发布物品
    static final String good_sale = "/api/sale/good_sale";//物品列表
    static final String good_detail = "/api/sale/good_detail";//物品详情
    static final String user_sale = "/api/sale/user_sale";//个人发布物品列表
    static final String send_msg = "/api/sale/send_msg";//给卖家留言
    static final String my_good_delete = "/api/sale/my_good_delete";//删除个人发布的物品
    static final String my_good_sale = "/api/sale/my_good_sale"; //个人留言物品列表
    //求购(买)
    static final String buy_mall = "/api/buy/buy_mall";//发布求购信息
    static final String good_buy = "/api/buy/good_buy";//求购列表
    static final String buy_detail = "/api/buy/buy_detail";//求购详情
    static final String my_good_buy = "/api/buy/my_good_buy";//个人留言求购列表
    /**
     * Has the same final segment as the selling send_msg but sits under /api/buy, so the two must
     * not be swapped.
     */
    static final String buy_send_msg = "/api/buy/send_msg"; //给买家留言
    static final String my_buy_delete = "/api/buy/my_buy_delete";//删除个人求购信息

    //个人中心
    static final String power_img = "/api/personal/power_img";//个人中心图片
    static final String findPersonal = "/api/personal/findPersonal";//个人信息
    static final String confirm_name = "/api/personal/confirm_name";//更改用户名确认
    static final String change_name = "/api/personal/change_name";//更改用户名
    static final String connect_us = "/api/personal/connect_us";//联系我们
    static final String about_us = "/api/personal/about_us";//关于我们
    static final String advice = "/api/personal/advice";//意见反馈
    static final String my_view_delete = "/api/personal/my_view_delete"; //删除我的浏览
    static final String my_view_log = "/api/personal/my_view_log";//我的浏览
    /**
     * Upload endpoint. A File passed through Request.put is sent as a file part of the params.
     */
    static final String upload = "/api/personal/upload";//上传头像到服务器
    static final String my_msg = "/api/personal/my_msg"; //消息列表
}
