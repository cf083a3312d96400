/*
 * Hosts a full-size frame holding an icon, a name label and a numeric badge, all inflated from one
 * layout and filled by setters. Every constructor runs initView, so the three view fields are set
 * before any setter can be called. The text and badge setters also control visibility: an empty
 * name hides the label and a zero count hides the badge.
 */
package com.galneto.isales.library.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.galneto.isales.library.R;
import com.galneto.isales.library.widgets.prompt.PromptTextView;

public class ArthurTaskBar extends FrameLayout{
    /**
     * Package-private references into the inflated layout, assigned once in initView and never
     * reassigned.
     */
    ImageView ivIcon;
    TextView tvName;
    PromptTextView tvPrompt;

    public ArthurTaskBar(@NonNull Context context) {
        super(context);
        initView();
    }
    public ArthurTaskBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    public ArthurTaskBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView(){
        // Passing this as the root attaches the layout's children directly to this frame, so the
        // lookups below search this view's own tree.
        inflate(getContext(), R.layout.layout_task_view,this);
        ivIcon = findViewById(R.id.ivIcon);
        tvName = findViewById(R.id.tvName);
        tvPrompt = findViewById(R.id.tvPrompt);
        // A parent that inflates this bar from XML, or adds it with explicit params, replaces
        // these, so MATCH_PARENT only applies when the bar is added in code without params.
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
    }
    public void setIcon(@DrawableRes int id){
        Drawable drawable = ContextCompat.getDrawable(getContext(),id);
        ivIcon.setImageDrawable(drawable);
    }

    public void setIcon(Bitmap bitmap){
        ivIcon.setImageBitmap(bitmap);
    }
    public ImageView getIcon(){
        return ivIcon;
    }

    public void setText(@StringRes int id){
        setText(getContext().getString(id));
    }
    public void setText(String text){
        // Both null and "" hide the label with GONE, so it takes no space instead of leaving an
        // empty gap.
        if(!TextUtils.isEmpty(text)){
            tvName.setVisibility(VISIBLE);
            tvName.setText(text);
        }else{
            tvName.setVisibility(GONE);
        }
    }

    public void setPromptNumber(long num){
        // Zero hides the badge; any other value shows it, capped at "99+": 5 shows "5", 150 shows
        // "99+", and -3 shows "-3" because only the upper bound is checked.
        if(num == 0){
            tvPrompt.setVisibility(GONE);
        }else{
            tvPrompt.setVisibility(VISIBLE);
            tvPrompt.setText(num > 99 ? "99+" : ""+num);
        }
    }

    public TextView getPrompt(){
        return tvPrompt;
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through ContextCompat; this
     * replaces the badge's whole background, including any drawable set in the layout.
     */
    public void setPromptBGColor(@ColorRes int id){
        tvPrompt.setBackgroundColor(ContextCompat.getColor(getContext(),id));
    }
}
