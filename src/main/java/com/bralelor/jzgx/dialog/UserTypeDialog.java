/*
 * Shows a full-width dialog anchored to the bottom of the screen that lists items of type T in a
 * vertical RecyclerView, reports the tapped item to whichever listeners are set, then closes. The
 * constructor builds the adapter around the list and registers the dialog as its click handler.
 * onCreate inflates the layout, binds the views and attaches that adapter. The id set by setId
 * comes back only through the multiple-listener callback, so one listener can tell several dialogs
 * apart.
 */
package com.bralelor.jzgx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.adapter.TypeDialogAdapter;
import com.bralelor.jzgx.entity.InfoEntity;
import com.bralelor.jzgx.interfaces.IDialogDismissListener;
import com.bralelor.jzgx.interfaces.IDialogMultipleDismissListener;

import java.util.ArrayList;
import java.util.List;

public class UserTypeDialog<T extends InfoEntity> extends Dialog implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.dialog_user_type_recycleView)
    RecyclerView recyclerView;

    /**
     * Holds the same list the adapter displays. onItemClick reads the tapped item from it by
     * position, so it must stay in step with the adapter's data.
     */
    private List<T> list=new ArrayList<>();

    private IDialogDismissListener<T> iDialogDismissListener;

    private IDialogMultipleDismissListener mIDialogMultipleDismissListener;

    /**
     * Caller-chosen tag, 0 unless setId is called, passed back to the multiple-dismiss listener.
     */
    private int id;

    private TypeDialogAdapter<T> adapter;

    /**
     * The adapter is created here rather than in onCreate, so setList also works before the dialog
     * is first shown.
     */
    private UserTypeDialog(Context context,int theme, List<T> list) {
        super(context,theme);
        this.list=list;
        adapter=new TypeDialogAdapter<>(R.layout.item_type_dialog,this.list);
        adapter.setOnItemClickListener(this);
    }

    public UserTypeDialog(Context context,List<T> list) {
        this(context,R.style.dialog,list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before any content is set on the window, so this
        // call comes ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = getWindow();
        if (window != null) {
            //隐藏状态栏
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

            window.setContentView(R.layout.dialog_user_type);
            ButterKnife.bind(this,this);
            DisplayMetrics displayMetrics=new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            WindowManager.LayoutParams layoutParams=window.getAttributes();
            // Setting the width to the screen width in pixels and the gravity to bottom makes the
            // dialog span the screen along its lower edge.
            layoutParams.width=displayMetrics.widthPixels;
            getWindow().setAttributes(layoutParams);
            getWindow().setGravity(Gravity.BOTTOM);
            this.setCancelable(true);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Replaces both the field and the adapter data, so the positions used in onItemClick keep
     * matching what is shown.
     */
    public void setList(List<T> list) {
        this.list=list;
        if(adapter!=null){
            adapter.setNewData(this.list);
        }
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setiDialogDismissListener(IDialogDismissListener<T> iDialogDismissListener) {
        this.iDialogDismissListener = iDialogDismissListener;
    }

    public void setmIDialogMultipleDismissListener(IDialogMultipleDismissListener mIDialogMultipleDismissListener) {
        this.mIDialogMultipleDismissListener = mIDialogMultipleDismissListener;
    }

    @OnClick(R.id.dialog_usertype_cancel)
    public void onViewClicked(View view) {
        if(view.getId()==R.id.dialog_usertype_cancel){
            dismiss();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        if(iDialogDismissListener!=null){
            iDialogDismissListener.onDialogDismiss(list.get(position));
        }
        if(mIDialogMultipleDismissListener!=null){
            mIDialogMultipleDismissListener.onDialogMultipelDismiss(id,list.get(position));
        }
        dismiss();
    }
}
