/*
 * Builds a row of single-character EditText boxes for entering a verification code, configured
 * from XML attributes in the constructor. Typing, deleting and pasting move text between the boxes
 * through this view's own listeners. afterTextChanged spreads multi-character input and moves
 * focus to the first empty box, onKey clears the last filled box, and a long press offers a
 * clipboard paste popup. Box spacing is recalculated on every measure pass from the view's
 * measured width. A registered OnCodeFinishListener hears every change and, once per edit, when
 * the last box is filled.
 */
package com.sytaren.view;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import code.input.view.CodePasswordTransformation;
import app.ui.keyboard.util.KeyboardUtils;

import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类描述:验证码输入框
 */
public class VerificationCodeInputView extends LinearLayout
        implements TextWatcher, View.OnKeyListener, View.OnFocusChangeListener, View.OnLongClickListener {
    /**
     * Paste popup, created lazily by showPasteMenu on the first long press that finds usable
     * clipboard text.
     */
    private PopupWindow popupWindow;

    public enum InputType{
        NUMBER, NUMBER_PASSWORD, TEXT, TEXT_PASSWORD
    }

    /**
     * Loops over the children use this count rather than getChildCount(), so it must match the
     * number of boxes added in the constructor.
     */
    private int etNumber;//验证码输入框个数
    private int etWidth;//输入框宽
    private int etTextColor;//输入框字体颜色
    private float etTextSize;//输入框字体大小
    private int etTextBg;//输入框背景色
    private int cursorDrawable;//光标样式
    private int textStyle;//文本样式
    private Context context;
    /**
     * Every text change sets this true, and it is set false right after onCodeFinished fires, so
     * the finish callback runs at most once per edit even though afterTextChanged runs again for
     * each box it fills.
     */
    private Boolean canNotifyFinish = true;
    private InputType etInputType;//输入类型
    private boolean cursorVisible;//设定EditText中的游标是否显示

    //间距，自动判断的结果
    private int computedSpacing;
    /**
     * True when the spacing attribute is 0 or absent; the gap is then derived from the measured
     * width instead of fixedSpacing.
     */
    private boolean autoSpacing;
    private int fixedSpacing;
    /**
     * setupEditText copies this text into every box it sets up, and boxes are set up only in the
     * constructor.
     */
    private String text;
    private OnCodeFinishListener onCodeFinishListener;


    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        //获取相关属性值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.phoneCodeView);
        // Defaults are 4 boxes, 120 px square boxes and 15 px text.
        etNumber = typedArray.getInteger(R.styleable.phoneCodeView_code_et_number, 4);
        int intInputType = typedArray.getInt(R.styleable.phoneCodeView_code_et_inputType, InputType.NUMBER.ordinal());
        // The attribute value is used as an enum ordinal, so it must be 0 to 3 in the order
        // NUMBER, NUMBER_PASSWORD, TEXT, TEXT_PASSWORD.
        etInputType = InputType.values()[intInputType];
        etWidth = typedArray.getDimensionPixelSize(R.styleable.phoneCodeView_code_et_width, 120);
        etTextColor = typedArray.getColor(R.styleable.phoneCodeView_code_et_text_color, Color.BLACK);
        etTextSize = typedArray.getDimension(R.styleable.phoneCodeView_code_et_text_size, 15);
        etTextBg = typedArray.getResourceId(R.styleable.phoneCodeView_code_et_bg, R.drawable.et_login_code);
        cursorDrawable = typedArray.getResourceId(R.styleable.phoneCodeView_code_et_cursor, R.drawable.et_cursor);
        cursorVisible = typedArray.getBoolean(R.styleable.phoneCodeView_code_et_cursor_visible, true);
        textStyle = typedArray.getInt(R.styleable.phoneCodeView_code_et_style, Typeface.NORMAL);
        //间距
        int value =typedArray.getDimensionPixelSize(R.styleable.phoneCodeView_code_et_spacing,0);
        // A spacing of 0 selects automatic spacing; any other value becomes the fixed gap between
        // neighbouring boxes.
        autoSpacing = value==0?true:false;
        if(!autoSpacing){
            fixedSpacing = typedArray.getDimensionPixelSize(R.styleable.phoneCodeView_code_et_spacing,0);;
        }

        // Boxes are created while measuredWidth is still 0, so automatic spacing is provisional
        // until onMeasure recomputes it with the real width.
        addEditTexts();

        typedArray.recycle();
    }

    //按下删除键时，删除最后一位已输入的验证码
    private long lastDeleteTime;

    /**
     * Clears the rightmost non-empty box and focuses it, whichever box holds focus. For example,
     * "1","2","","" becomes "1","","","" with box 1 focused. Presses within 300 ms of the last
     * deletion are ignored: the time is read once, so the check fails alike for every box and
     * nothing is cleared.
     */
    private void deleteLastCode() {
        long currentTime = System.currentTimeMillis();
        for (int i = etNumber - 1; i >= 0; i--) {
            EditText et = (EditText) getChildAt(i);//反向找到子控件
            if (et.getText().length() >= 1) {
                if (currentTime - lastDeleteTime > 300) {
                    et.setText("");
                    et.setCursorVisible(true);
                    et.requestFocus();//最新删除的获得焦点
                    lastDeleteTime = currentTime;
                    break;//当前处理结束，跳出for循环
                }
            }
        }
    }

    /**
     * 设定焦点，即下一个输入框
     */
    private void focusFirstEmpty() {
        // Walks the boxes from the left, hiding the cursor in each filled box, and focuses the
        // first empty one. If every box is filled, the last box gets focus. For example, with
        // "1","2","","" boxes 0 and 1 lose their cursors and box 2 is focused.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            EditText et = (EditText) getChildAt(i);
            if (et.getText().length() < 1) {
                if (cursorVisible) {
                    et.setCursorVisible(true);
                } else {
                    et.setCursorVisible(false);
                }
                et.requestFocus();//第一个空的输入框获得焦点
                break;//当前处理结束，跳出for循环
            } else {
                et.setCursorVisible(false);
                if (i == childCount - 1) {
                    et.requestFocus();
                }
            }
        }
    }

    /**
     * setTextAlignment needs API 17, which this annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void setupEditText(EditText et, int i) {
        // 设置输入框参数
        et.setLayoutParams(createChildParams(i));
        et.setTextAlignment(TEXT_ALIGNMENT_CENTER);//TEXT_ALIGNMENT_CENTER的值是4
        et.setGravity(Gravity.CENTER); //居中
        // The id equals the box index.
        et.setId(i); //id即index
        et.setMaxEms(1);
        et.setTextColor(etTextColor);
        et.setTextSize(TypedValue.COMPLEX_UNIT_PX, etTextSize);
        et.setCursorVisible(cursorVisible);
        et.setMaxLines(1);
        et.setText(text);
        et.setTypeface(Typeface.defaultFromStyle(textStyle));
        // Boxes after the first are limited to one character. The first box has no limit, so a
        // longer string can land in it whole, and afterTextChanged then spreads it across the
        // boxes.
        if (i > 0) {
            et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        }
        // The password variants also install CodePasswordTransformation as the display
        // transformation.
        switch (etInputType) {
            case NUMBER: {
                et.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                break;
            }
            case NUMBER_PASSWORD: {
                et.setInputType(android.text.InputType.TYPE_CLASS_NUMBER
                        | android.text.InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                et.setTransformationMethod(new CodePasswordTransformation());
                break;
            }
            case TEXT: {
                et.setInputType(android.text.InputType.TYPE_CLASS_TEXT);
                break;
            }
            case TEXT_PASSWORD: {
                et.setInputType(android.text.InputType.TYPE_CLASS_TEXT
                        | android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD);
                et.setTransformationMethod(new CodePasswordTransformation());
                break;
            }
            default:
                et.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
                break;
        }
        et.setPadding(0, 0, 0, 0);
        et.setBackgroundResource(etTextBg);
        this.setEditTextCursorDrawable(et);
        //监听验证码删除事件
        et.addTextChangedListener(this);
        et.setOnKeyListener(this);
        et.setOnFocusChangeListener(this);
        et.setOnLongClickListener(this);
    }

    private void initPastePopup(){
        popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView popupMenuView = new TextView(context);
        popupMenuView.setText("粘贴");
        popupMenuView.setTextSize(14);
        popupMenuView.setTextColor(Color.BLACK);
        popupMenuView.setBackgroundResource(R.drawable.input_paste_bg);
        popupMenuView.setPadding(30, 10, 30, 10);
        popupMenuView.setOnClickListener(v -> onPasteClicked(v));

        popupWindow.setContentView(popupMenuView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a transparent background lets a tap outside
        // dismiss the popup; its only content is a paste label that runs onPasteClicked.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
    }

    /**
     * 添加多个EditText
     */
    @SuppressLint("ResourceAsColor")
    private void addEditTexts() {
        for (int i = 0; i < etNumber; i++) {
            //初始化验证码输入框
            EditText et = new EditText(context);
            setupEditText(et, i);
            this.addView(et);
            if (i == 0) {
                et.setFocusable(true);
            }
        }
    }

    /**
     * True only for a non-empty string made wholly of digits 0-9. Null and "" give false through
     * the isEmpty check, and matches() needs the whole string to fit, so "12a4" gives false.
     */
    private boolean isNumeric(String str){
        if(TextUtils.isEmpty(str)){
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;

    }

    /**
     * Returns the first clipboard item's text only when the primary clip is described as plain
     * text and that text is non-empty. Otherwise it returns null, which callers treat as nothing
     * to paste.
     */
    private String getClipboardString(){
        ClipboardManager clipboardManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData;
        if(clipboardManager != null && clipboardManager.hasPrimaryClip()
                && clipboardManager.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            clipData = clipboardManager.getPrimaryClip();
            ClipData.Item clipItem = clipData.getItemAt(0);
            if(clipItem != null){
                CharSequence text = clipItem.getText();
                if(!TextUtils.isEmpty(text)){
                    return clipItem.getText().toString();
                }
            }
        }
        return null;
    }

    /**
     * Joins the boxes from left to right; empty boxes add nothing, so "1","","3","" gives "13".
     */
    private String getResult() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < etNumber; i++) {
            EditText et = (EditText) getChildAt(i);//从第一个子控件开始找
            sb.append(et.getText());
        }
        return sb.toString();
    }

    /**
     * Clears every box first so old characters don't mix with pasted ones. If the clipboard has no
     * text, setCode returns at once and the boxes stay cleared.
     */
    private void onPasteClicked(View v){
        clearCode();
        String clipboardContent = getClipboardString();
        setCode(clipboardContent);
        popupWindow.dismiss();
    }

    /**
     * Splits the gap so two neighbours together give one full spacing: the first box has no left
     * margin, the last no right margin, and inner boxes take half on each side. Integer halving
     * turns an odd spacing of 41 into 20 per side.
     */
    private void setMargins(int i, LinearLayout.LayoutParams source,int spacing) {
        if(i==0){
            source.leftMargin = 0;
            source.rightMargin  = spacing/2;
        }
        else if (i == etNumber - 1) {
            source.leftMargin = spacing/2;
            source.rightMargin = 0;
        }
        else{
            source.leftMargin = spacing/2;
            source.rightMargin = spacing/2;
        }
    }

    /**
     * 长按后，弹出粘贴菜单的提示
     */
    private void showPasteMenu(){
        // For numeric input types the popup shows only if the whole clipboard text is digits; text
        // types accept any non-empty clip.
        if(etInputType == InputType.NUMBER || etInputType == InputType.NUMBER_PASSWORD){
            if(!isNumeric(getClipboardString())){
                return;
            }
        }
        if(!TextUtils.isEmpty(getClipboardString())){
            if(popupWindow == null){
                initPastePopup();
            }
            // The popup sits 20 px below the first box and the soft keyboard is hidden.
            // getContext() is cast to Activity, so the view must live in an Activity context.
            popupWindow.showAsDropDown((EditText)getChildAt(0),0,20);
            KeyboardUtils.hideSoftInput((Activity) getContext());
        }
    }

    /**
     * Reapplies layout params to every box so the spacing follows the latest measuredWidth.
     */
    private void updateChildLayouts() {
        for (int i = 0; i < etNumber; i++) {
            EditText et = (EditText) getChildAt(i);
            et.setLayoutParams(createChildParams(i));
        }
    }

    /**
     * 创建布局参数
     * @param i
     * @return
     */
    public LinearLayout.LayoutParams createChildParams(int i) {
        // Boxes are square, etWidth on each side.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(etWidth, etWidth);
        //间距
        if(autoSpacing){
            // Leftover width is shared among the etNumber-1 gaps. For example, width 600 with 4
            // boxes of 120 gives (600-480)/3 = 40 px, which is 20 px of margin on each side.
            computedSpacing = (measuredWidth - etWidth*etNumber)/(etNumber-1);
            setMargins(i,params,computedSpacing);
        }else{
            setMargins(i,params,fixedSpacing);
        }

        params.gravity = Gravity.CENTER;
        return params;
    }

    private int reserved;
    private int measuredWidth;

    /**
     * Puts one character per box from the left. Characters beyond etNumber are ignored, and a
     * shorter string leaves the remaining boxes as they were. Each setText runs afterTextChanged,
     * so listeners are notified once per box.
     */
    private void setCode(String contentText) {
        if(TextUtils.isEmpty(contentText)){
            return;
        }
        for (int j = 0; j < contentText.length(); j++) {
            EditText et = (EditText) getChildAt(j);//从第一个子控件开始找
            if(j<etNumber){
                et.setText(String.valueOf(contentText.charAt(j)));
            }
        }
    }

    // ================================ getter setter ================================

    public interface OnCodeFinishListener {
        /**
         * 验证码输入完成后回调方法
         * @param view
         * @param content
         */
        void onCodeFinished(View view, String content);

        void onCodeChanged(View view, String content);
    }

    public int getEtNumber() {
        return etNumber;
    }

    /**
     * Only stores the count. Boxes are created only in the constructor, so the value must still
     * match the number of children.
     */
    public void setEtNumber(int etTextNum) {
        this.etNumber = etTextNum;
    }

    public int getEtWidth() {
        return etWidth;
    }

    public void setEtWidth(int etWidth) {
        this.etWidth = etWidth;
    }

    public int getEtTextColor() {
        return etTextColor;
    }

    public void setEtTextColor(int etTextColor) {
        this.etTextColor = etTextColor;
    }

    public float getEtTextSize() {
        return etTextSize;
    }

    public void setEtTextSize(float etTextSize) {
        this.etTextSize = etTextSize;
    }

    public int getEtTextBg() {
        return etTextBg;
    }

    public void setEtTextBg(int etTextBg) {
        this.etTextBg = etTextBg;
    }

    public InputType getEtInputType() {
        return etInputType;
    }

    public void setEtInputType(InputType etInputType) {
        this.etInputType = etInputType;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Passes the flag to each box rather than to the layout itself.
        for (int i = 0, n = getChildCount(); i < n; ++i) {
            View child = getChildAt(i);
            child.setEnabled(enabled);
        }
    }

    public OnCodeFinishListener getOnCodeFinishListener() {
        return onCodeFinishListener;
    }

    public void setOnCodeFinishListener(OnCodeFinishListener onCodeFinishListener) {
        this.onCodeFinishListener = onCodeFinishListener;
    }

    public float getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(int style) {
        this.textStyle = style;
    }

    public void clearCode() {
        // Clears the boxes from last to first, then focuses box 0, showing its cursor only when
        // cursorVisible. Each clear runs afterTextChanged, so onCodeChanged is called once per
        // box.
        for (int i = etNumber-1; i >=0; i--) {
            EditText et = (EditText) getChildAt(i);
            et.setText("");
            if (i == 0) {
                if (cursorVisible) {
                    et.setCursorVisible(true);
                } else {
                    et.setCursorVisible(false);
                }
                et.requestFocus();//最新删除的获得焦点
            }
        }
    }


    public void  setText(String content){
        this.text = content;
    }

    /**
     * 反射设置edittext光标样式
     *
     * @param editText 修改游标样式的EditText
     */
    public void setEditTextCursorDrawable(EditText editText) {
        // Writes the private TextView field mCursorDrawableRes by reflection. If the field is
        // missing or inaccessible on the running platform, the exception is swallowed and the
        // default cursor stays.
        if (cursorVisible) {
            try {
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(editText, cursorDrawable);
            } catch (Exception ignored) {
            }
        }

    }

    public int getCursorDrawable() {
        return cursorDrawable;
    }

    public void setCursorDrawable(int cursorDrawable) {
        this.cursorDrawable = cursorDrawable;
    }

    // ================================ override method ================================

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only the DEL key-down is handled; returning false lets the box also process the key
        // normally.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            deleteLastCode();
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus in any box redirects focus to the first empty box, so tapping a later box
        // does not let the user fill boxes out of order.
        if (hasFocus) {
            focusFirstEmpty();
        }
    }


    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long click unconsumed, so the box's own long-click handling
        // still runs.
        showPasteMenu();
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any change re-arms the finish notification.
        canNotifyFinish  = true;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A change that leaves text moves focus on; a deletion that empties the box does not.
        if (s.length() != 0) {
            //当输入一个之后，焦点到下一个输入框
            focusFirstEmpty();
        }
        //监听所有子控件的输入情况，当输入字符大于一位 时
        if (s.length() > 1) {
            //将字符串转化成字符数组
            char[] chars = s.toString().toCharArray();
            //遍历子控件，将字符填入
            int length = chars.length < etNumber ? chars.length : etNumber;
            // Only box 0 can hold several characters. For example, with 4 boxes its text "1234" is
            // written back as "1","2","3","4". The first setText shrinks box 0 to one character,
            // which runs this method again.
            for (int i = 0; i < length; i++) {
                EditText et = (EditText) getChildAt(i);//从第 一个子控件开始找
                et.setText(String.valueOf(chars[i]));
            }
        }
        //每次输入情况结束后，监听器（如果存在）都进行一次回调
        if (onCodeFinishListener != null) {

            // Runs on every change, including the nested ones caused by spreading characters
            // above.
            onCodeFinishListener.onCodeChanged(this, getResult());

            // Finish fires when the last box has content and no finish has been sent since the
            // latest text change.
            if(((EditText) getChildAt(etNumber-1)).getText().length() > 0           //第 n-1个控件输入
                    &&  canNotifyFinish){                                           //可以通知监听器
                canNotifyFinish = false;
                onCodeFinishListener.onCodeFinished(this, getResult());
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width is stored before the children are updated because automatic spacing reads
        // measuredWidth.
        measuredWidth = this.getMeasuredWidth();
        updateChildLayouts();
    }
}
