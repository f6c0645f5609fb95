/*
 * Lets a grid RecyclerView size itself to its items when its measure spec is not exact. onMeasure
 * measures each item through measureScrapChild, which fills the shared measuredSize array, and
 * builds each grid line from those sizes. In a vertical grid, item widths add up across a row, the
 * tallest item sets the row height, and rows stack; a horizontal grid swaps the two axes. The
 * resulting totals then replace or cap the sizes in the spec.
 */
package com.bralelor.jzgx.manager;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class MyGridLayoutManager extends GridLayoutManager {

    /**
     * Scratch buffer holding width at index 0 and height at index 1. measureScrapChild rewrites it
     * for each item, and onMeasure reads it right after.
     */
    private int measuredSize[]=new int[2];

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int intWidthMode=View.MeasureSpec.getMode(widthSpec);
        int intHeightMode=View.MeasureSpec.getMode(heightSpec);
        int intWidthSize=View.MeasureSpec.getSize(widthSpec);
        int intHeightSize=View.MeasureSpec.getSize(heightSpec);
        int spanCount=getSpanCount();

        int totalWidth=0;
        int totalHeight=0;

        int lineWidth=0;
        int lineHeight=0;

        int count=getItemCount();

        // Example with a vertical grid, spanCount 3 and five items each 100 by 50. Items 0 to 2
        // give lineWidth 300 and lineHeight 50, and that line closes at i 2. Items 3 and 4 give
        // 200 and 50, closing at i 4 as the last item. The totals are width 300 and height 100.
        for(int i=0;i<count;i++){
            measureScrapChild(recycler,i,View.MeasureSpec.makeMeasureSpec(i,View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(i,View.MeasureSpec.UNSPECIFIED),measuredSize);
            int spanIndex=i%spanCount;
            //每行中的第一列
            if(spanIndex==0){
                lineWidth=measuredSize[0];
                lineHeight=measuredSize[1];
            }else{
                //获取排列方向
                int orientation=getOrientation();
                if(orientation==GridLayoutManager.VERTICAL){
                    lineWidth=lineWidth+measuredSize[0];
                    lineHeight=Math.max(lineHeight,measuredSize[1]);
                }else{
                    lineWidth=Math.max(lineWidth,measuredSize[0]);
                    lineHeight=lineHeight+measuredSize[1];
                }
            }
            //到达最后一列
            if(spanIndex==spanCount-1||i==getItemCount()-1){
                if(getOrientation()==GridLayoutManager.VERTICAL){
                    totalWidth=Math.max(totalWidth,lineWidth);
                    totalHeight=totalHeight+lineHeight;
                }else{
                    totalWidth=totalWidth+lineWidth;
                    totalHeight=Math.max(totalHeight,lineHeight);
                }
            }
        }

        // EXACTLY keeps the given size, AT_MOST caps it at the content total, and UNSPECIFIED uses
        // the total. For example, a total of 300 against an AT_MOST spec of 1080 gives 300.
        switch (intWidthMode){
            case View.MeasureSpec.AT_MOST:
                intWidthSize=Math.min(intWidthSize,totalWidth);
                break;
            case View.MeasureSpec.UNSPECIFIED:
                intWidthSize=totalWidth;
                break;
        }

        switch (intHeightMode){
            case View.MeasureSpec.AT_MOST:
                intHeightSize=Math.min(intHeightSize,totalHeight);
                break;
            case View.MeasureSpec.UNSPECIFIED:
                intHeightSize=totalHeight;
                break;
        }
        setMeasuredDimension(intWidthSize,intHeightSize);
    }


    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension) {
        // When the scrap list is empty nothing is measured, and measuredSize keeps its earlier
        // values, which are zeros before any item has been measured.
        if(recycler.getScrapList().size()==0) return;
        View itemView=recycler.getViewForPosition(position);
        if(itemView==null) return;
        RecyclerView.LayoutParams layoutParams=(RecyclerView.LayoutParams) itemView.getLayoutParams();
        //水平方向的内边距
        int widthUsed=getPaddingLeft()+getPaddingRight();
        // Padding is subtracted from the parent spec and the item's layout width is applied, as a
        // ViewGroup does for its child. The height spec below is built the same way.
        int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec, widthUsed, layoutParams.width);

        //竖直方向的内边距
        int heightUsed=getPaddingTop()+getPaddingBottom();
        int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, heightUsed, layoutParams.height);

        //对item进行宽高度测量
        itemView.measure(childWidthSpec, childHeightSpec);
        //获取itemView的宽度
        measuredDimension[0]=itemView.getMeasuredWidth()+layoutParams.leftMargin+layoutParams.rightMargin;

        //获取item的高度
        measuredDimension[1]=itemView.getMeasuredHeight()+layoutParams.bottomMargin+layoutParams.topMargin;

        // Decoration insets are added on top of the margins already counted. An item 100 wide with
        // margins of 8 and 8 comes to 116, and insets of 4 and 4 bring it to 124.
        Rect rect=new Rect();
        calculateItemDecorationsForChild(itemView,rect);
        measuredDimension[0]=measuredDimension[0]+rect.left;
        measuredDimension[0]=measuredDimension[0]+rect.right;

        measuredDimension[1]=measuredDimension[1]+rect.top;
        measuredDimension[1]=measuredDimension[1]+rect.bottom;
        // The view is handed back to the recycler, so measuring does not keep extra views out of
        // its pool.
        recycler.recycleView(itemView);
    }
}
