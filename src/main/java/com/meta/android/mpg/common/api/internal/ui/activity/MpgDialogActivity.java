/*
 * Shows an activity laid out as a dialog, whose content is chosen by the integer extra
 * "extra_int_type": play limit (1), recharge limit (2), quit confirm (3), hint (4) or not-login
 * (11). initViews binds the views, then one show method fills in texts, visibilities and button
 * handlers from either the intent's reason or the static play and recharge beans. Except in the
 * not-login view, presses and the notice link go through notifyResult into dispatchClick.
 * Depending on AppUtils.isHostMode, dispatchClick calls LimitManager or RouterManager, sends a
 * broadcast, or calls the static ActionResultListener, which every instance and start call shares
 * along with both beans.
 */
package com.meta.android.mpg.common.api.internal.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import com.meta.android.mpg.common.api.bean.RealNameBean;

import mpg.sdk.common.internal.core.base.AppUtils;
import mpg.sdk.common.internal.core.base.ResourceUtils;
import mpg.sdk.common.internal.core.business.manager.LimitManager;
import mpg.sdk.common.internal.core.business.manager.RouterManager;
import mpg.sdk.common.internal.core.business.manager.SdkEnv;
import mpg.sdk.common.internal.core.util.DensityUtils;
import mpg.sdk.common.internal.core.util.Logger;
import mpg.sdk.common.internal.core.util.ViewUtils;

/**
 * Layout and view ids are resolved from string names through ResourceUtils, so the layout
 * "activity_mpg_dialog" must contain every id looked up in initViews, or later calls on the
 * missing view fail.
 */
public class MpgDialogActivity extends Activity {

    private static final String TAG = MpgDialogActivity.class.getSimpleName();

    /**
     * Receives the outcome of a press. type is the dialog type code (1, 2, 3, 4 or 11). btnPos is
     * 1 for the left button, 2 for the right button and 3 for the notice link. reason is whatever
     * value the pressed view passes along.
     */
    public interface ActionResultListener {
        void onResult(int type, int btnPos, int reason);
    }

    /**
     * Callback handed to ViewUtils.createLinkText for the clickable notice text; the
     * linkClickListener field is its only implementation here.
     */
    public interface LinkClickListener {
        void onLinkClick(View widget);
    }

    /**
     * Bound by name in initViews. Every show method reuses the same two buttons, so each call
     * overwrites the text, visibility and click handlers left by an earlier call on this instance.
     */
    private TextView titleView, hintOne, hintTwo, hintThree, hintFour, detailView, contentView, rightButton, leftButton;
    private Space spaceView;
    private LinearLayout warnLayout, contentLayout, hintLayout;
    private FrameLayout rootLayout;
    /**
     * Read from "extra_int_type"; 0 or any unlisted value runs no show method.
     */
    private int dialogType = 0;
    /**
     * Read from "extra_int_reason". The quit-confirm and not-login views use it, while the play
     * and recharge views branch on the static beans instead.
     */
    private int reason = 0;
    /**
     * Static, so the listener from the most recent start call serves every instance; nothing here
     * clears it.
     */
    private static ActionResultListener listener;
    /**
     * Shared across instances. initViews replaces a null bean with a default-constructed one, so
     * click handlers read it without a null check.
     */
    private static RealNameBean.RechargeBean rechargeBean;
    private static RealNameBean.PlayGameBean playGameBean;


    /**
     * Shared by every notice link. It opens the notice page in MpgWebActivity, titled with
     * "mpg_real_name_notice", then reports type 1 with btnPos 3 and the play bean's reason, even
     * when the link sits in the recharge or hint view. It does not finish this activity.
     */
    private LinkClickListener linkClickListener = new LinkClickListener() {
        @Override
        public void onLinkClick(View widget) {
            MpgWebActivity.start(MpgDialogActivity.this,
                    "http://webcdn.example/app/userAgreement/certification.html",
                    ResourceUtils.getString(MpgDialogActivity.this, "mpg_real_name_notice"));
            notifyResult(MpgDialogActivity.this, 1, 3, getPlayGameBean().getCanNotPlayReason());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before initViews, because findViewById only finds views
        // after setContentView.
        setContentView(ResourceUtils.getLayout(this, "activity_mpg_dialog"));
        initViews(getIntent());
    }

    /**
     * Runs on create and on each new intent: binds views, reads type and reason, makes sure both
     * static beans exist, then dispatches to one show method.
     */
    private void initViews(Intent intent) {
        titleView = findViewById(ResourceUtils.getId(this, "tvRealNameTitle"));
        rightButton = findViewById(ResourceUtils.getId(this, "tvRealNameRight"));
        leftButton = findViewById(ResourceUtils.getId(this, "tvRealNameLeft"));
        hintOne = findViewById(ResourceUtils.getId(this, "tvRealNameHintFirst"));
        hintTwo = findViewById(ResourceUtils.getId(this, "tvRealNameHintSecond"));
        hintThree = findViewById(ResourceUtils.getId(this, "tvRealNameHintThird"));
        hintFour = findViewById(ResourceUtils.getId(this, "tvRealNameHintFourth"));
        contentView = findViewById(ResourceUtils.getId(this, "tvRealNameContent"));
        detailView = findViewById(ResourceUtils.getId(this, "tvRealNameDetail"));
        spaceView = findViewById(ResourceUtils.getId(this, "sRealNameSpace"));
        warnLayout = findViewById(ResourceUtils.getId(this, "layoutWarn"));
        rootLayout = findViewById(ResourceUtils.getId(this, "flRealNameLayout"));
        contentLayout = findViewById(ResourceUtils.getId(this, "llRealNameContent"));
        hintLayout = findViewById(ResourceUtils.getId(this, "llRealNameHint"));

        dialogType = intent.getIntExtra("extra_int_type", 0);
        reason = intent.getIntExtra("extra_int_reason", 0);

        // A null bean is replaced here because later handlers call
        // getPlayGameBean().getCanNotPlayReason() and getRechargeBean().getCanNotRechargeReason()
        // directly.
        if (playGameBean == null) {
            playGameBean = new RealNameBean.PlayGameBean();
            Logger.log(TAG, "playGameBean == null", playGameBean.toString());
        } else {
            Logger.log(TAG, "playGameBean != null", playGameBean.toString());
        }
        if (rechargeBean == null) {
            rechargeBean = new RealNameBean.RechargeBean();
            Logger.log(TAG, "rechargeBean == null", rechargeBean.toString());
        } else {
            Logger.log(TAG, "rechargeBean != null", rechargeBean.toString());
        }

        // Types 4 and 11 are set by the two start methods below. Any other unlisted value leaves
        // the dialog as inflated, with no button handlers attached.
        switch (dialogType) {
            case 1:
                Logger.log(TAG, "showPlayLimit");
                showPlayLimitView();
                break;
            case 2:
                Logger.log(TAG, "showRechargeLimit");
                showRechargeLimitView();
                break;
            case 3:
                Logger.log(TAG, "showPlayQuitConfirm");
                showQuitConfirmView();
                break;
            case 4:
                Logger.log(TAG, "showRealNameHint");
                showRealNameHintView();
                break;
            case 11:
                showNotLoginView();
                break;
        }
    }

    /**
     * Re-runs initViews with the new intent, so type, reason, texts and handlers are rebuilt on
     * the same instance. getIntent() still returns the old intent because setIntent is not called.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initViews(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Back press is ignored, so the dialog closes only through a button handler or a finish() call
     * in a show method's default branch.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Not-login view: one content text and both buttons. Its handlers bypass notifyResult and
     * dispatchClick and call LimitManager and the listener directly, so host mode makes no
     * difference here.
     */
    private void showNotLoginView() {
        // Width is fixed at 280 dp converted to pixels, with wrapped height. Every show method
        // repeats this sizing and the 20 dp white rounded background.
        warnLayout.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.dp2px(this, 280.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout.setBackground(ViewUtils.createRoundDrawable(DensityUtils.dp2px(this, 20.0F), Color.WHITE));

        contentLayout.setVisibility(View.VISIBLE);
        hintLayout.setVisibility(View.GONE);

        contentView.setText(ResourceUtils.getString(this, "mpg_title_not_login_meta"));
        rightButton.setText(ResourceUtils.getString(this, "mpg_btn_login"));
        leftButton.setText(ResourceUtils.getString(this, "mpg_btn_quit"));
        leftButton.setVisibility(View.VISIBLE);
        spaceView.setVisibility(View.VISIBLE);
        detailView.setVisibility(View.GONE);

        leftButton.setBackground(ViewUtils.createRoundDrawable(DensityUtils.dp2px(this, 20.0F), Color.parseColor("#EEEEEE")));
        rightButton.setBackground(ViewUtils.createRoundDrawable(DensityUtils.dp2px(this, 20.0F), Color.parseColor("#FF9500")));
        // Finishes, asks LimitManager to dismiss the limit, then reports type 11, btnPos 1 with
        // the intent's reason. Unlike dispatchClick, the listener is told whatever dismissLimit
        // returns.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MpgDialogActivity.this.finish();
                LimitManager.getInstance().dismissLimit();
                if (getListener() != null) {
                    getListener().onResult(11, 1, getReason(MpgDialogActivity.this));
                }

            }
        });
        // Finishes, starts login through LimitManager, then reports type 11, btnPos 2 to the
        // listener if one is set.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MpgDialogActivity.this.finish();
                LimitManager.getInstance().startLogin();
                if (getListener() != null) {
                    getListener().onResult(11, 2, getReason(MpgDialogActivity.this));
                }
            }
        });
    }

    /**
     * Static accessor the anonymous handlers use to read this instance's reason field.
     */
    public static int getReason(MpgDialogActivity dialogActivity) {
        return dialogActivity.reason;
    }

    /**
     * Play-limit view: it shows the hint list instead of the content text, and picks its case from
     * the play bean's canNotPlayReason, not from the intent's reason.
     */
    @SuppressLint("StringFormatMatches")
    private void showPlayLimitView() {
        warnLayout.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.dp2px(this, 280.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout.setBackground(ViewUtils.createRoundDrawable(DensityUtils.dp2px(this, 20.0F), Color.WHITE));

        contentLayout.setVisibility(View.GONE);
        hintLayout.setVisibility(View.VISIBLE);

        if (playGameBean == null) {
            playGameBean = new RealNameBean.PlayGameBean();
        }
        // This local shadows the reason field. After the check above the bean is non-null, so this
        // is always the bean's canNotPlayReason.
        int reason = playGameBean != null ? playGameBean.getCanNotPlayReason() : 0;
        switch (reason) {
            case 2:
                titleView.setText(ResourceUtils.getString(this, "mpg_title_play_single_today"));
                rightButton.setText(ResourceUtils.getString(this, "mpg_btn_auth"));
                leftButton.setText(ResourceUtils.getString(this, "mpg_btn_quit"));
                // highlightRange marks the span from 4 to 8 of the resource text, so these offsets
                // only line up while the localized string keeps that prefix shape.
                hintOne.setText(ViewUtils.highlightRange(ResourceUtils.getString(this, "mpg_hint_one_auth"), 4, 8));
                hintTwo.setText(ViewUtils.highlightRange(ResourceUtils.getString(this, "mpg_hint_two_tomorrow"), 4, 6));
                hintThree.setText(ViewUtils.createLinkText(String.format(ResourceUtils.getString(this, "mpg_hint_notice"), "3."),
                        ResourceUtils.getString(this, "mpg_real_name_notice"), linkClickListener));
                hintThree.setMovementMethod(LinkMovementMethod.getInstance());
                hintThree.setHighlightColor(Color.TRANSPARENT);
                hintFour.setVisibility(View.GONE);
                leftButton.setVisibility(View.VISIBLE);
                spaceView.setVisibility(View.VISIBLE);
                break;
            case 1:
                Logger.log(TAG, "Constants.REASON_PLAY_NO_LOGIN");
                titleView.setText(ResourceUtils.getString(this, "mpg_title_play_all"));
                rightButton.setText(ResourceUtils.getString(this, "mpg_btn_login"));
                leftButton.setText(ResourceUtils.getString(this, "mpg_btn_quit"));
                hintOne.setText(ViewUtils.highlightRange(ResourceUtils.getString(this, "mpg_hint_one_login"), 4, 8));
                // A duration limit of 0 is shown as 60, so a default bean still puts a number in
                // the text. For example, 90 formats as 90 and 0 formats as 60.
                hintTwo.setText(ViewUtils.highlightRange(String.format(ResourceUtils.getString(this, "mpg_hint_two_fifteen_days"),
                        (playGameBean.getDurationLimit() != 0 ? playGameBean.getDurationLimit() : 60)), 4, 6));
                hintThree.setText(ViewUtils.createLinkText(String.format(ResourceUtils.getString(this, "mpg_hint_notice"), "3."),
                        ResourceUtils.getString(this, "mpg_real_name_notice"), linkClickListener));
                hintThree.setMovementMethod(LinkMovementMethod.getInstance());
                hintThree.setHighlightColor(Color.TRANSPARENT);
                hintFour.setVisibility(View.GONE);
                leftButton.setVisibility(View.VISIBLE);
                spaceView.setVisibility(View.VISIBLE);
                break;
            case 4:
                titleView.setText(ResourceUtils.getString(this, "mpg_title_play_limit"));
                hintOne.setText(ViewUtils.highlightRange(ResourceUtils.getString(this, "mpg_hint_one_out_period"), 4, 8));
                // The bean was already made non-null above, so this keeps the same object.
                playGameBean = playGameBean != null ? playGameBean : new RealNameBean.PlayGameBean();

                // Highlight ranges covering the pm and am hours in the formatted text
                int[] spanPm = new int[2];
                // The offsets assume the formatted text puts the pm hour at index 4 and the am
                // hour four characters after the pm span ends, each span covering the digits plus
                // one character. Example: pm 22 and am 8 give spanPm = [4, 7] and spanAm = [11,
                // 13].
                spanPm[0] = 4;
                spanPm[1] = spanPm[0] + String.valueOf(playGameBean.getPmHour()).length() + 1;

                int[] spanAm = new int[2];
                spanAm[0] = spanPm[1] + 4;
                spanAm[1] = spanAm[0] + String.valueOf(playGameBean.getAmHour()).length() + 1;
                hintTwo.setText(ViewUtils.createMultiHighlight(String.format(ResourceUtils.getString(this, "mpg_hint_two_night_auth"),
                        playGameBean.getPmHour(), playGameBean.getAmHour()), spanPm, spanAm));

                hintThree.setText(ViewUtils.createLinkText(String.format(ResourceUtils.getString(this, "mpg_hint_notice"), "3."),
                        ResourceUtils.getString(this, "mpg_real_name_notice"), linkClickListener));
                hintThree.setMovementMethod(LinkMovementMethod.getInstance());
                hintThree.setHighlightColor(Color.TRANSPARENT);
                hintFour.setVisibility(View.GONE);
                rightButton.setText(ResourceUtils.getString(this, "mpg_btn_quit"));
                leftButton.setVisibility(View.GONE);
                spaceView.setVisibility(View.GONE);
                break;
            // Same two-span hour highlight as case 4, but with the auth hint and an auth/quit
            // button pair instead of a single quit button.
            case 5: {
                titleView.setText(ResourceUtils.getString(this, "mpg_title_play_limit"));
                hintOne.setText(ViewUtils.highlightRange(ResourceUtils.getString(this, "mpg_hint_one_auth"), 4, 8));
                playGameBean = playGameBean != null ? playGameBean : new RealNameBean.PlayGameBean();

                int[] authSpanPm = new int[2];
                authSpanPm[0] = 4;
                authSpanPm[1] = authSpanPm[0] + String.valueOf(playGameBean.getPmHour()).length() + 1;

                int[] authSpanAm = new int[2];
                authSpanAm[0] = authSpanPm[1] + 4;
                authSpanAm[1] = authSpanAm[0] + String.valueOf(playGameBean.getAmHour()).length() + 1;
                hintTwo.setText(ViewUtils.createMultiHighlight(String.format(ResourceUtils.getString(this, "mpg_hint_two_night_auth"),
                        playGameBean.getPmHour(), playGameBean.getAmHour()), authSpanPm, authSpanAm));

                hintThree.setText(ViewUtils.createLinkText(String.format(ResourceUtils.getString(this, "mpg_hint_notice"), "3."),
                        ResourceUtils.getString(this, "mpg_real_name_notice"), linkClickListener));
                hintThree.setMovementMethod(LinkMovementMethod.getInstance());
                hintThree.setHighlightColor(Color.TRANSPARENT);
                hintFour.setVisibility(View.GONE);
                rightButton.setText(ResourceUtils.getString(this, "mpg_btn_auth"));
                leftButton.setText(ResourceUtils.getString(this, "mpg_btn_quit"));
                leftButton.setVisibility(View.VISIBLE);
                spaceView.setVisibility(View.VISIBLE);
                break;
            }
            // Uses all four hint lines. hintThree becomes the holiday duration, and the notice
            // link moves to hintFour, numbered "4." instead of "3.".
            case 3:
                titleView.setText(ResourceUtils.getString(this, "mpg_title_play_limit"));
                playGameBean = playGameBean != null ? playGameBean : new RealNameBean.PlayGameBean();
                String hint2 = String.format(ResourceUtils.getString(this, "mpg_hint_two_weekdays"), playGameBean.getWeekdaysDuration());
                String hint3 = String.format(ResourceUtils.getString(this, "mpg_hint_three_holiday"), playGameBean.getHolidayDuration());
                hintOne.setText(ViewUtils.highlightRange(ResourceUtils.getString(this, "mpg_hint_one_tomorrow"), 4, 6));
                // Highlights from a fixed offset to the end of the formatted string. The offsets
                // 13 and 8 assume the resource prefixes keep those lengths, whatever duration
                // value is filled in.
                hintTwo.setText(ViewUtils.highlightRange(hint2, 13, hint2.length()));
                hintThree.setText(ViewUtils.highlightRange(hint3, 8, hint3.length()));
                rightButton.setText(ResourceUtils.getString(this, "mpg_btn_quit"));
                leftButton.setVisibility(View.GONE);
                spaceView.setVisibility(View.GONE);

                hintFour.setText(ViewUtils.createLinkText(String.format(ResourceUtils.getString(this, "mpg_hint_notice"), "4."),
                        ResourceUtils.getString(this, "mpg_real_name_notice"), linkClickListener));
                hintFour.setMovementMethod(LinkMovementMethod.getInstance());
                hintFour.setHighlightColor(Color.TRANSPARENT);
                hintFour.setVisibility(View.VISIBLE);
                break;
            // Unknown reasons call finish(), but execution continues below, so styling and
            // handlers are still attached to the closing activity.
            default:
                finish();
                break;
        }

        // Applied after the switch so every case shares the same styling and handlers, including
        // cases where the left button is hidden.
        leftButton.setTextColor(Color.parseColor("#4A4A4A"));
        leftButton.setBackground(ViewUtils.createRoundDrawable(DensityUtils.dp2px(this, 20.0F), Color.parseColor("#EEEEEE")));
        rightButton.setBackground(ViewUtils.createRoundDrawable(DensityUtils.dp2px(this, 20.0F), Color.parseColor("#FF9500")));

        // Both buttons report type 1 with the bean's reason, read at click time, and then finish.
        // Reporting comes before finish, the reverse of the not-login view.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyResult(MpgDialogActivity.this, 1, 1, getPlayGameBean().getCanNotPlayReason());
                MpgDialogActivity.this.finish();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyResult(MpgDialogActivity.this, 1, 2, getPlayGameBean().getCanNotPlayReason());
                MpgDialogActivity.this.finish();
            }
        });
    }

    /**
     * Static entry point for the handlers and the link listener; forwards to the given instance's
     * dispatchClick.
     */
    public static void notifyResult(MpgDialogActivity mpgDialogActivity, int type, int btnPos, int reason) {
        mpgDialogActivity.dispatchClick(type, btnPos, reason);
    }

    /**
     * Returns the shared static bean, which initViews fills with a default when it finds null.
     */
    public static RealNameBean.PlayGameBean getPlayGameBean() {
        return playGameBean;
    }

    /**
     * Routes a press. Outside host mode it always goes to the listener. In host mode, hint-dialog
     * presses (type 4) stay in process: the left press reaches the listener only when dismissLimit
     * returns false, and the right press opens auth through RouterManager with no listener call.
     * Every other type is broadcast.
     */
    private void dispatchClick(int type, int btnPos, int reason) {
        if (AppUtils.isHostMode()) {
            if (type == 4) {
                if (btnPos == 1) {
                    if (!LimitManager.getInstance().dismissLimit()) {
                        if (listener != null) {
                            listener.onResult(type, btnPos, reason);
                        }
                    }
                } else if (btnPos == 2) {
                    RouterManager.getInstance().openRealNameAuth(this, null);
                }
            } else {
                sendButtonClickBroadcast(type, btnPos, reason);
            }
        } else {
            if (listener != null) {
                listener.onResult(type, btnPos, reason);
            }
        }
    }

    /**
     * Packs type, button, reason, game package name and current package name into an intent with
     * the button-click action, and hands it to LimitManager. When sendBroadcast returns false, the
     * listener is called instead.
     */
    private void sendButtonClickBroadcast(int type, int btnPos, int reason) {
        Intent intent = new Intent("com.meta.sdk.BUTTON_CLICK");
        intent.putExtra("extra_int_type", type);
        intent.putExtra("extra_int_btn_pos", btnPos);
        intent.putExtra("extra_int_reason", reason);
        intent.putExtra("extra_string_pkg_name", SdkEnv.getInstance().getGamePackageName());
        intent.putExtra("extra_string_current_pkg", AppUtils.getCurrentPackage());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Logger.log(TAG, "sendBtnClickBroadcast:" + type, btnPos, reason, SdkEnv.getInstance().getGamePackageName(), AppUtils.getCurrentPackage());
        if (!LimitManager.getInstance().sendBroadcast(intent)) {
            if (listener != null) {
                listener.onResult(type, btnPos, reason);
            }
        }
    }

    /**
     * Quit-confirm view, branching on the intent's reason field. Reasons 2 and 5 offer auth and 1
     * offers login, each with a cancel button. Any other reason calls finish() but still gets the
     * handlers below.
     */
    private void showQuitConfirmView() {
        warnLayout.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.dp2px(this, 280.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout.setBackground(ViewUtils.createRoundDrawable(DensityUtils.dp2px(this, 20.0F), Color.WHITE));

        contentLayout.setVisibility(View.VISIBLE);
        hintLayout.setVisibility(View.GONE);
        int reason = this.reason;
        switch (reason) {
            case 2:
            case 5:
                contentView.setText(ResourceUtils.getString(this, "mpg_title_quit_confirm"));
                rightButton.setText(ResourceUtils.getString(this, "mpg_btn_auth"));
                leftButton.setText(ResourceUtils.getString(this, "mpg_cancel"));
                leftButton.setVisibility(View.VISIBLE);
                spaceView.setVisibility(View.VISIBLE);
                break;
            case 1:
                contentView.setText(ResourceUtils.getString(this, "mpg_title_quit_confirm"));
                rightButton.setText(ResourceUtils.getString(this, "mpg_btn_login"));
                leftButton.setText(ResourceUtils.getString(this, "mpg_cancel"));
                leftButton.setVisibility(View.VISIBLE);
                spaceView.setVisibility(View.VISIBLE);
                break;
            default:
                finish();
                break;
        }

        detailView.setVisibility(View.GONE);
        leftButton.setBackground(ViewUtils.createRoundDrawable(DensityUtils.dp2px(this, 20.0F), Color.parseColor("#EEEEEE")));
        rightButton.setBackground(ViewUtils.createRoundDrawable(DensityUtils.dp2px(this, 20.0F), Color.parseColor("#FF9500")));

        // Both buttons report type 3 with the intent's reason rather than a bean value; in host
        // mode that goes out as a broadcast.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyResult(MpgDialogActivity.this, 3, 1, getReason(MpgDialogActivity.this));
                MpgDialogActivity.this.finish();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyResult(MpgDialogActivity.this, 3, 2, getReason(MpgDialogActivity.this));
                MpgDialogActivity.this.finish();
            }
        });
    }

    /**
     * Hint view: fixed texts, both buttons and the notice link in detailView. It has no reason
     * switch, so it never finishes itself.
     */
    private void showRealNameHintView() {
        warnLayout.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.dp2px(this, 280.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout.setBackground(ViewUtils.createRoundDrawable(DensityUtils.dp2px(this, 20.0F), Color.WHITE));

        contentLayout.setVisibility(View.VISIBLE);
        hintLayout.setVisibility(View.GONE);

        contentView.setText(ResourceUtils.getString(this, "mpg_title_hint_auth"));
        rightButton.setText(ResourceUtils.getString(this, "mpg_btn_perfect_auth"));
        leftButton.setText(ResourceUtils.getString(this, "mpg_btn_other_game"));
        leftButton.setVisibility(View.VISIBLE);
        spaceView.setVisibility(View.VISIBLE);
        detailView.setVisibility(View.VISIBLE);

        // LinkMovementMethod is needed for the link span to receive taps, and the transparent
        // highlight color hides the pressed-state tint.
        detailView.setText(ViewUtils.createLinkText(ResourceUtils.getString(this, "mpg_show_detail"),
                ResourceUtils.getString(this, "mpg_real_name_notice"), linkClickListener));
        detailView.setMovementMethod(LinkMovementMethod.getInstance());
        detailView.setHighlightColor(Color.TRANSPARENT);

        leftButton.setBackground(ViewUtils.createRoundDrawable(DensityUtils.dp2px(this, 20.0F), Color.parseColor("#EEEEEE")));
        rightButton.setBackground(ViewUtils.createRoundDrawable(DensityUtils.dp2px(this, 20.0F), Color.parseColor("#FF9500")));

        // Reports type 4 with the play bean's reason, which dispatchClick handles in process when
        // in host mode.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyResult(MpgDialogActivity.this, 4, 1, getPlayGameBean().getCanNotPlayReason());
                MpgDialogActivity.this.finish();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyResult(MpgDialogActivity.this, 4, 2, getPlayGameBean().getCanNotPlayReason());
                MpgDialogActivity.this.finish();
            }
        });
    }

    /**
     * Starts the dialog with type 11 and stores the listener. A null context starts nothing and
     * leaves the previous listener in place.
     */
    public static void startNotLoginDialog(Context context, ActionResultListener actionResultListener) {
        if (context != null) {
            Intent intent = new Intent(context, MpgDialogActivity.class);
            intent.putExtra("extra_int_type", 11);
            // A context that is not an Activity has no task to launch into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK for startActivity here.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            // Stored after startActivity returns. Handlers read the static field only when a
            // button is pressed, so they see this listener.
            listener = actionResultListener;
        }
    }

    /**
     * Same as startNotLoginDialog but with type 4, which selects the hint view.
     */
    public static void startRealNameHintDialog(Context context, ActionResultListener actionResultListener) {
        if (context != null) {
            Intent intent = new Intent(context, MpgDialogActivity.class);
            intent.putExtra("extra_int_type", 4);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            listener = actionResultListener;
        }
    }

    /**
     * Recharge-limit view, chosen by the recharge bean's canNotRechargeReason. Only 100 offers
     * login plus cancel, while 101 to 104 show a single cancel button. Any other value, including
     * -1 for a missing bean, calls finish(), yet the notice text and handlers below are still set.
     */
    public void showRechargeLimitView() {
        warnLayout.setLayoutParams(new FrameLayout.LayoutParams(DensityUtils.dp2px(this, 280.0F), ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout.setBackground(ViewUtils.createRoundDrawable(DensityUtils.dp2px(this, 20.0F), Color.WHITE));
        contentLayout.setVisibility(View.VISIBLE);
        hintLayout.setVisibility(View.GONE);

        int canNotRechargeReason = rechargeBean != null ? rechargeBean.getCanNotRechargeReason() : -1;
        switch (canNotRechargeReason) {
            case 101:
                this.contentView.setText(ResourceUtils.getString(this, "mpg_title_prohibited_not_identify"));
                rightButton.setText(ResourceUtils.getString(this, "mpg_cancel"));
                leftButton.setVisibility(View.GONE);
                spaceView.setVisibility(View.GONE);
                break;
            case 100:
                this.contentView.setText(ResourceUtils.getString(this, "mpg_title_prohibited_guest_charge_money"));
                rightButton.setText(ResourceUtils.getString(this, "mpg_btn_login"));
                leftButton.setText(ResourceUtils.getString(this, "mpg_cancel"));
                leftButton.setVisibility(View.VISIBLE);
                spaceView.setVisibility(View.VISIBLE);
                break;
            case 104:
                this.contentView.setText(ResourceUtils.getString(this, "mpg_title_prohibited_once_charge_money"));
                rightButton.setText(ResourceUtils.getString(this, "mpg_cancel"));
                leftButton.setVisibility(View.GONE);
                spaceView.setVisibility(View.GONE);
                break;
            case 103:
                this.contentView.setText(ResourceUtils.getString(this, "mpg_title_prohibited_continue_charge_money"));
                rightButton.setText(ResourceUtils.getString(this, "mpg_cancel"));
                leftButton.setVisibility(View.GONE);
                spaceView.setVisibility(View.GONE);
                break;
            case 102:
                this.contentView.setText(ResourceUtils.getString(this, "mpg_title_prohibited_charge_money"));
                rightButton.setText(ResourceUtils.getString(this, "mpg_cancel"));
                leftButton.setVisibility(View.GONE);
                spaceView.setVisibility(View.GONE);
                break;
            default:
                finish();
                break;
        }
        // The notice link is shown for every reason, using the text "mpg_activity_detail".
        detailView.setVisibility(View.VISIBLE);
        detailView.setText(ViewUtils.createLinkText(ResourceUtils.getString(this, "mpg_activity_detail"),
                ResourceUtils.getString(this, "mpg_real_name_notice"), linkClickListener));
        detailView.setMovementMethod(LinkMovementMethod.getInstance());
        detailView.setHighlightColor(Color.TRANSPARENT);

        leftButton.setBackground(ViewUtils.createRoundDrawable(DensityUtils.dp2px(this, 20.0F), Color.parseColor("#EEEEEE")));
        rightButton.setBackground(ViewUtils.createRoundDrawable(DensityUtils.dp2px(this, 20.0F), Color.parseColor("#FF9500")));

        // Both buttons report type 2 with the recharge bean's reason read at click time; the left
        // handler is attached even when that button is hidden.
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyResult(MpgDialogActivity.this, 2, 1, getRechargeBean().getCanNotRechargeReason());
                MpgDialogActivity.this.finish();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyResult(MpgDialogActivity.this, 2, 2, getRechargeBean().getCanNotRechargeReason());
                MpgDialogActivity.this.finish();
            }
        });
    }


    /**
     * Returns the shared recharge bean that the recharge handlers read at click time.
     */
    public static RealNameBean.RechargeBean getRechargeBean() {
        return rechargeBean;
    }

    /**
     * Returns the static listener; the not-login handlers read it through here and skip the call
     * when it is null.
     */
    public static ActionResultListener getListener() {
        return listener;
    }
}
