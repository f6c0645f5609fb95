/*
 * Shows categories as checkboxes that act as a single choice. Tapping any box makes that item the
 * only checked one in the data and rebinds every row.
 */
package com.bralelor.jzgx.adapter;

import android.support.annotation.Nullable;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralelor.jzgx.R;
import com.bralelor.jzgx.entity.GoodsCateEntity;

import java.util.List;

public class ClasLayoutAdapter extends BaseQuickAdapter<GoodsCateEntity.DataBean, BaseViewHolder> {

    /**
     * Set false while convert applies the stored state, so that programmatic change does not run
     * the selection logic.
     */
    private boolean flag=true;
    public ClasLayoutAdapter(int layoutResId, @Nullable List<GoodsCateEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper,final GoodsCateEntity.DataBean item) {

       CheckBox checkBox= helper.getView(R.id.item_classlyout);
       checkBox.setText(item.getTitle());
       flag=false;
        checkBox.setChecked(item.isChecked());
        flag=true;
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(flag){
                    int index = mData.indexOf(item);
                    for (int i = 0; i <mData.size() ; i++) {
                        // Every tap selects the tapped item, even an uncheck. Tapping the checked
                        // box rebinds it as checked, so the choice cannot be cleared.
                        if(i==index){
                            mData.get(i).setChecked(true);
                        }else {
                            mData.get(i).setChecked(false);
                        }
                    }
                    notifyDataSetChanged();
                }


            }
        });

    }
}
