/*
 * Hosts the app's main screen: a home page and a "my" page fragment sharing one container,
 * switched by a radio group, plus a send button. initView requests permissions, starts location
 * updates whose results go to the home fragment, and adds both fragments once; onCheckedChanged
 * then shows one and hides the other. The my page and the send dialog both require a saved user.
 * Without one, they open LoginActivity and put the selection back on home. Fragment references are
 * saved under fixed keys so that a recreated activity reuses the instances the fragment manager
 * restored.
 */
package com.bralelor.jzgx.ui;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.base.App;
import com.bralelor.jzgx.base.CheckPermissionsActivity;
import com.bralelor.jzgx.dialog.SendDialog;
import com.bralelor.jzgx.handle.LocationHandle;
import com.bralelor.jzgx.interfaces.ILocationCallBack;
import com.bralelor.jzgx.interfaces.ILogoutListener;
import com.bralelor.jzgx.ui.fragment.HomePageFragment;
import com.bralelor.jzgx.ui.fragment.MyFragment;
import com.bralelor.jzgx.utils.save.SaveManageHandle;

/**
 * 主界面
 */
public class MainActivity extends CheckPermissionsActivity implements RadioGroup.OnCheckedChangeListener
        , View.OnClickListener, ILocationCallBack,ILogoutListener {

    //<editor-fold desc="ButterKnife的使用">
    @BindView(R.id.activity_main_group)
    RadioGroup group;
    @BindView(R.id.activity_main_home)
    RadioButton home;
    @BindView(R.id.activity_main_my)
    RadioButton my;
    @BindView(R.id.activity_main_send)
    ImageButton send;

    private static final String HOME_FRAGMENT_KEY = "homePageFragment";

    private static final String MY_FRAGMENT_KEY = "myFragment";
    //</editor-fold>

    private HomePageFragment homePageFragment;

    private MyFragment myFragment;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The loading screen is started before super.onCreate, and this activity still goes on to
        // build itself.
        if (App.getInstance().isFirst()) {
            myStartActivity(LoadingAcrivity.class,null);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * 保存实例对象
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both fragments are stored under the keys that initView reads back, and a fragment that
        // was never created is skipped.
        if (null != outState) {
            if (null != homePageFragment) {
                getSupportFragmentManager().putFragment(outState, HOME_FRAGMENT_KEY, homePageFragment);
            }
            if (null != myFragment) {
                getSupportFragmentManager().putFragment(outState, MY_FRAGMENT_KEY, myFragment);
            }
        }
    }


    /**
     * 设置需要用到的布局
     */
    @Override
    protected Object setLayout() {
        return R.layout.activity_main;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        //获取推送注册ID
        JPushInterface.getRegistrationID(getApplicationContext());
        // Filled in before checkedPermissions is called. It lists the location, storage and
        // phone-state permissions.
        needPermissions = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
        };
        checkedPermissions();
        //开始定位
        LocationHandle.getHandle().setLocationCallBack(this).starLocation();
        // A null bundle means a fresh start, so new fragments are made. Otherwise the instances
        // stored in onSaveInstanceState are fetched back by key, so the container does not get a
        // second copy of each.
        if (savedInstanceState == null) {
            //第一次的时候
            homePageFragment = new HomePageFragment();
            myFragment = new MyFragment();
        } else {
            this.homePageFragment = (HomePageFragment) getSupportFragmentManager().getFragment(savedInstanceState, HOME_FRAGMENT_KEY);
            this.myFragment = (MyFragment) getSupportFragmentManager().getFragment(savedInstanceState, MY_FRAGMENT_KEY);
        }
        //管理fragment 切换
        FragmentManager fragmentManager = getSupportFragmentManager();
        //开启事务
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The isAdded checks keep a restored fragment, already attached by the fragment manager,
        // from being added a second time. Both fragments go into the same container, and which one
        // is visible is left to onCheckedChanged.
        if (!homePageFragment.isAdded()) {
            //如果没有添加的话
            fragmentTransaction.add(R.id.activity_main_fragment, homePageFragment);
        }
        if (!myFragment.isAdded()) {
            //如果没有添加的话
            fragmentTransaction.add(R.id.activity_main_fragment, myFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    protected void initEvent() {
        // The listener is attached before home is checked, so a change of checked state on that
        // call goes through onCheckedChanged.
        group.setOnCheckedChangeListener(this);
        send.setOnClickListener(this);
        home.setChecked(true);
    }

    /**
     * 监听我们的radio button group 的接口
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        //管理fragment 切换
        FragmentManager fragmentManager = getSupportFragmentManager();
        //开启事务
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Each branch hides the other fragment. An id not listed here still commits, with an empty
        // transaction.
        switch (checkedId) {
            case R.id.activity_main_home:
                //首页
                fragmentTransaction.show(homePageFragment)
                        .hide(myFragment);
                break;
            // A missing saved user blocks the my page. Checking home again fires this listener
            // with the home id, which shows the home page in its own transaction, and the outer
            // transaction then commits with nothing queued.
            case R.id.activity_main_my:
                //我的
                if (null == SaveManageHandle.getUser()) {
                    //跳到登录的页面
                    myStartActivity(LoginActivity.class, null);
                    //设置选中的页面
                    home.setChecked(true);
                    break;
                }else {
                    fragmentTransaction.show(myFragment)
                            .hide(homePageFragment);
                }
                break;
        }
        fragmentTransaction.commit();

    }

    /**
     * 继承点击事件的接口
     */
    @Override
    public void onClick(View v) {
        // Same login gate as the my tab: with no saved user, the send dialog is not shown.
        if (null == SaveManageHandle.getUser()) {
            //跳到登录的页面
            myStartActivity(LoginActivity.class, null);
            //设置选中的页面
            home.setChecked(true);
            return;
        }
        //弹出我们的对话框
        SendDialog sendDialog = new SendDialog(this);
        sendDialog.show();
    }




    /**
     * 只是获取我们的定位的位置
     */
    @Override
    public void onLocationCallBack(AMapLocation amapLocation) {
        // Location updates start in initView before the fragments are created, so an early result
        // that arrives with no home fragment is dropped.
        if (null != homePageFragment) {
            homePageFragment.setAddress(amapLocation.getCity(),amapLocation.getAddress());
        }

    }

    /**
     * Moves the selection to home, so the my page is no longer the one shown.
     */
    @Override
    public void onLogOut() {
        home.setChecked(true);
    }
}
