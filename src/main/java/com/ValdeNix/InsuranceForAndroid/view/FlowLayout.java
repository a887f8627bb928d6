/*
 * Arranges children in rows of at most three, starting a new row when the next child would not fit
 * the padded width. onMeasure measures every child, groups them into Line objects kept in lines,
 * and sets the height to the row heights plus spacing between rows. onLayout positions those same
 * Lines from top to bottom, so it depends on the measure pass that came before it. When laid out,
 * each Line re-measures its children wider to spread out the leftover space.
 */
package com.ValdeNix.InsuranceForAndroid.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.ValdeNix.InsuranceForAndroid.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    /**
     * The width one row may use: the measured width minus left and right padding, recomputed on
     * every measure pass.
     */
    public int lineWidth;

    public float horizontalSpacing;

    public float verticalSpacing;

    /**
     * This matches the measured height, is recomputed in onLayout, and stays zero until the first
     * layout.
     */
    public int totalHeight =0;

    public List<Line> lines=new ArrayList<Line>();


    public Line currentLine;


    public FlowLayout(Context context){
        this(context,null);
    }


    public FlowLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        TypedArray typedArray=context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        horizontalSpacing=typedArray.getDimension(R.styleable.FlowLayout_width_space,0);
        verticalSpacing=typedArray.getDimension(R.styleable.FlowLayout_height_space,0);
        typedArray.recycle();
    }

    public int getTotalHeight(){
        return totalHeight;
    }


   @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
       // Rows are rebuilt from nothing on every pass, because measure can run several times before
       // a layout.
       lines.clear();
       currentLine=null;


       int widthSize = MeasureSpec.getSize(widthMeasureSpec);

       lineWidth =widthSize-getPaddingLeft()-getPaddingRight();

       int childCount=getChildCount();

      //拿到所有的子View进行循环判断，决定是否加入当前行
       for(int i=0;i<childCount;i++){
           View childView=getChildAt(i);

           measureChild(childView,widthMeasureSpec,heightMeasureSpec);

           // The first child always opens the first row, since canAddView accepts any view into an
           // empty line.
           if(currentLine==null){
               currentLine=new Line(lineWidth,horizontalSpacing);
               if(currentLine.canAddView(childView)){
                   currentLine.addView(childView);
                   lines.add(currentLine);
               }
           }else if(currentLine.canAddView(childView)){
               currentLine.addView(childView);
           }else{
               // A child that does not fit, or that would be a fourth view, opens a new row and is
               // added without a check, even if it is wider than the row.
               currentLine=new Line(lineWidth,horizontalSpacing);
               currentLine.addView(childView);
               lines.add(currentLine);
           }
       }

       //记录总高度
       int heightSize=getPaddingTop()+getPaddingBottom();

       for(int i=0;i<lines.size();i++) {
           heightSize += Line.getLineHeight(lines.get(i));
       }

       // Spacing is added only between rows: three 40 px rows with 10 px spacing and no padding
       // give 120 + 20 = 140. With no children, one spacing is subtracted from the padding.
       int heightSizeAndVerticalSpace=(int)(heightSize+(lines.size()-1)*verticalSpacing);
       // The width comes from the spec size whatever its mode.
       setMeasuredDimension(widthSize,heightSizeAndVerticalSpace); //设置最终测量完成的宽高
   }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        int left=getPaddingLeft();
        int top=getPaddingTop();

        int heightSize= getPaddingTop()+ getPaddingBottom();
        for(int i=0;i<lines.size();i++) {
            heightSize += Line.getLineHeight(lines.get(i));
        }
        totalHeight = (int) (heightSize+ (lines.size()-1)* verticalSpacing);

        for(int i=0;i<lines.size();i++){
            Line line=lines.get(i);
            // Line.layout takes top first and then left.
            line.layout(top,left);
            top+=Line.getLineHeight(line);
            if (i != lines.size() - 1)
            top = (int) (top + verticalSpacing);
        }
    }


    public static class Line{
        public List<View> views=new ArrayList<View>();
        public int maxWidth;
        public float spacing;
        public int lineHeight;
        public int usedWidth;

        public Line(int maxWidth, float spacing){
            this.maxWidth=maxWidth;
            this.spacing=spacing;
        }
        public static int getLineHeight(Line line){
            return line.lineHeight;
        }

         //向当前行中添加View控件
        public void addView(View view){
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();

            if (views.size() == 0) {
                // A lone child wider than the row counts as filling it completely, so no later
                // child of positive width fits next to it.
                if (width > maxWidth){
                  usedWidth= maxWidth;
                  lineHeight = height;
                }else {
                    //没有添加过View,直接放
                    usedWidth=width; //记录目前使用的宽度
                    lineHeight=height;//撑开当前行高
                }
            } else {
                // The compound assignment cuts width plus spacing back to an int; for example,
                // used 100, child 50 and spacing 8.5 gives 158.
                usedWidth +=width+spacing; //记录目前所使用的宽度=使用宽度+当前View宽度+水平方向的间距
                lineHeight=height>lineHeight?height:lineHeight;  //撑开当前谢高度
            }
            views.add(view); //添加到ArrayList
        }

        //判断当前view是否能添加
        public boolean canAddView(View view){
            int width = view.getMeasuredWidth();
            //判断当前行是否能放得下这个view

            //第一次放
            if (views.size() == 0)
                return true;

            //第二次开始判断，判断当前行是否已经有三个view，如果已经有三个，返回false
            if (views.size()==3) return false;

            // A child fits when its width plus one spacing stays within the room left; with max
            // 300, used 200 and spacing 10, children up to 90 px are accepted.
            if (width > maxWidth - usedWidth -spacing){ //当前行放不下,需判断 宽度是否大于 最大宽度-目前使用的宽度-水平方向的间距
                return false;
            }else {
                return true;
            }
        }

        public void layout(int t,int l){
            int left=l;
            int space=0;
            if (views.size()==3){
               // A full row shares its leftover width equally, using integer division: with max
               // 300 and used 240, each of the three views gets 20 px more. Rows with one or two
               // views add 100 px to each view instead.
               space = (maxWidth-usedWidth)/views.size(); //需要分割的大小
            }else {
                 space = 100;
            }

            for(View view : views){
                int w = view.getMeasuredWidth();  //child的测量宽度getMeasuredWidth()和高度getMeasuredHeight()
                int h = view.getMeasuredHeight();

                // 给每一个view 均分空出来的width
                view.measure(MeasureSpec.makeMeasureSpec(w+space,MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h,MeasureSpec.EXACTLY)
                );

                // After re-measuring, the new measured width sets this child's right edge and,
                // together with the spacing, the next child's left edge.
                int width = view.getMeasuredWidth();
                view.layout(left,t,width+left,t+h);
                float tmp=width+spacing;
                left=(int)(left+tmp); //当前view要放置的左边位置=左边位置+当前View宽度+水平方向的间距
            }
        }
    }
}
