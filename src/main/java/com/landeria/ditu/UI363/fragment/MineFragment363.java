/*
 * Runs the account page: it wires click handlers for login, logout, account deletion, VIP purchase
 * and the info screens, and keeps the views in step with the cached login and feature state. Login
 * state is read as a non-empty user name from CacheUtils. refreshLoginState redraws from that
 * state and is called after each action that can change it, in onResume, and on payment and
 * deletion events. Account deletion passes through a password dialog and a yes/no dialog, then
 * ends in showLoading and LoginInterface.deleteAccount. Its outcome is handled in
 * onDeleteUserEvent. bindClickListeners runs from initViews and ends with a first
 * refreshLoginState, so binding must already be set by then.
 */
package com.landeria.ditu.UI363.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.ui.dialog.PayVipDialog;
import app.ui.dialog.LoginDialog;
import app.widget.dialog.PromptDialog;

import com.landeria.ditu.R;
import com.landeria.ditu.UI363.activity363.About2Activity363;
import com.landeria.ditu.UI363.activity363.FeedBackActivity363;
import com.landeria.ditu.UI363.activity363.HttpPrivacy2Activity363;
import com.landeria.ditu.UI363.activity363.MainActivity363;
import com.landeria.ditu.UI363.activity363.ShareAppActivity363;
import com.landeria.ditu.databinding.FragmentMineBinding;
import com.landeria.ditu.net.CacheUtils;
import com.landeria.ditu.net.InterfaceManager.LoginInterface;
import com.landeria.ditu.net.constants.FeatureEnum;
import com.landeria.ditu.net.event.DeleteUserEvent;
import com.landeria.ditu.net.event.PayEvent;
import com.landeria.ditu.net.event.PayResultEvent;
import com.mylhyl.circledialog.params.InputParams;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class MineFragment363 extends BaseFragment<FragmentMineBinding> implements View.OnClickListener {

    /**
     * Builds the fragment with an argument bundle whose isSearchWorld flag is false.
     */
    public static MineFragment363 newInstance() {
        MineFragment363 fragment = new MineFragment363();
        Bundle args = new Bundle();
        args.putBoolean("isSearchWorld", false);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine;
    }

    @Override
    public void initViews() {
        bindClickListeners();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * The head, nickname, logout and deletion views share this fragment's onClick, and every other
     * row gets its own listener. Ends with refreshLoginState so the first draw matches the cache.
     */
    public final void bindClickListeners() {
        binding.rlMineHead.setOnClickListener(this);
        binding.tvUserCancellation.setOnClickListener(this);
        binding.tvLogout.setOnClickListener(this);
        binding.tvNickName.setOnClickListener(this);
        binding.rlUnlockVr.setOnClickListener(new View.OnClickListener() {
            // Shows the login dialog and redraws the page once login succeeds. It always returns
            // true, and that value is passed back to the prompt as its positive callback result.
            private boolean openLogin(View view) {
                LoginDialog loginDialog = new LoginDialog(requireActivity());
                loginDialog.setLoginListener(new LoginDialog.OnLoginSuccessListener() {
                    @Override
                    public void onLoginSuccess() {
                        refreshLoginState();
                    }
                });
                loginDialog.show();
                return true;
            }

            @Override
            public void onClick(View v) {
                // Logged-in users get the VIP purchase dialog. Logged-out users are first asked whether
                // to log in.
                if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    // The cast requires the host to be MainActivity363. getActivity is null once
                    // the fragment is detached, and the click is then ignored.
                    MainActivity363 mainActivity = (MainActivity363) getActivity();
                    if (mainActivity == null) return;
                    PayVipDialog payVipDialog = new PayVipDialog(mainActivity);
                    payVipDialog.show();
                } else {
                    PromptDialog.Builder dialog = new PromptDialog.Builder();
                    dialog.setTitle("提示").setWidth(0.8f)
                            .configParams(params -> params.cancelable = true)
                            .setMaxHeight(0.6f)
                            .setText("你还未登录，是否立即登录？")
                            .setNegative("取消",null)
                            .setPositive("登录",(View view) -> openLogin(view))
                            .show(getChildFragmentManager());
                }
            }
        });

        binding.rlUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same screen as the privacy row, opened on the user agreement.
                HttpPrivacy2Activity363.startIntent(requireActivity(), HttpPrivacy2Activity363.USER_AGREEMENT);
            }
        });

        binding.rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), ShareAppActivity363.class));
            }
        });

        binding.rlFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), FeedBackActivity363.class));
            }
        });

        binding.rlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), About2Activity363.class));
            }
        });

        binding.rlPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy2Activity363.startIntent(requireActivity(), HttpPrivacy2Activity363.PRIVACY_POLICY);
            }
        });

        refreshLoginState();
    }

    /**
     * Runs after the user confirms logging out: it calls CacheUtils.exitLogin, then redraws from
     * whatever user name the cache now holds.
     */
    private boolean onExitLoginConfirmed(View view) {
        CacheUtils.exitLogin();
        refreshLoginState();
        return true;
    }

    /**
     * Positive handler of the password dialog. Null or empty text marks the field with an error
     * and returns false without opening the second dialog. Any other text opens the final yes/no
     * confirmation, which carries the password on to confirmLogout. The text is not trimmed, so a
     * password made only of spaces passes.
     */
    private boolean validateAndConfirmLogout(String password, EditText input) {
        if (TextUtils.isEmpty(password)) {
            input.setError("请输入内容");
            return false;
        } else {
            PromptDialog.Builder dialog = new PromptDialog.Builder();
            dialog.setTitle("提示").setWidth(0.8f)
                    .configParams(params -> params.cancelable = true)
                    .setMaxHeight(0.7f)
                    .setText("\n是否确定注销该账号？\n注销后将会清除该账号所有数据！")
                    .setNegative("否",null)
                    .setPositive("是",(View view) -> confirmLogout(password,view))
                    .show(getChildFragmentManager());
            return true;
        }
    }

    /**
     * Last step of deletion: shows loading and sends the request with the entered password.
     * Nothing here waits for the result. The progress dialog is dismissed and the outcome reported
     * in onDeleteUserEvent.
     */
    private boolean confirmLogout(String password, View view) {
        showLoading();
        LoginInterface.deleteAccount(password);
        return true;
    }

    /**
     * Redraws the account views from CacheUtils. When logged out, the account block becomes
     * INVISIBLE and keeps its space, both VR views are GONE, and the name slot shows a
     * login/register prompt. When logged in, the name is shown and exactly one VR view is visible.
     * For example, canUseMapVr false shows the unlock row and hides the unlocked icon.
     */
    public final void refreshLoginState() {
        boolean canUseMapVr = CacheUtils.canUse(FeatureEnum.MAP_VR);
        // A non-empty cached user name is the only login test used anywhere in this class.
        boolean isLoggedIn = !TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName());
        binding.llAccount.setVisibility(isLoggedIn ? View.VISIBLE : View.INVISIBLE);
        if (isLoggedIn) {
            binding.tvUserName.setText(CacheUtils.getUserPassword().getUserName());
            binding.rlUnlockVr.setVisibility(canUseMapVr ? View.GONE : View.VISIBLE);
            binding.ivVrUnlocked.setVisibility(canUseMapVr ? View.VISIBLE : View.GONE);
        } else {
            binding.ivVrUnlocked.setVisibility(View.GONE);
            binding.rlUnlockVr.setVisibility(View.GONE);
            binding.tvUserName.setText("去登录/注册");
        }
    }

    /**
     * Delivered on the main thread. The progress dialog is dismissed first, even when the event is
     * null. On failure the server message is shown, and appending "" makes a null message print as
     * "null". On success it toasts and redraws, and refreshLoginState re-reads the cached user
     * name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUserEvent(DeleteUserEvent deleteUserEvent) {
        dismissProgressDialog();
        if (deleteUserEvent != null) {
            if (!deleteUserEvent.isSuccess()) {
                Toast.makeText(context, deleteUserEvent.getMsg() + "", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "注销成功", Toast.LENGTH_SHORT).show();
                refreshLoginState();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.rl_mine_head:
            case R.id.tv_nick_name:
                // Tapping the head or nickname acts only when logged out; a tap while logged in
                // does nothing.
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    LoginDialog loginDialog = new LoginDialog(requireActivity());
                    loginDialog.setLoginListener(new LoginDialog.OnLoginSuccessListener() {
                        @Override
                        public void onLoginSuccess() {
                            refreshLoginState();
                        }
                    });
                    loginDialog.show();
                }
                break;
            case R.id.tv_logout:
                // Logout asks for confirmation first. The negative button passes null and leaves
                // the state unchanged.
                PromptDialog.Builder exitLoginDialog = new PromptDialog.Builder();
                exitLoginDialog.setTitle("提示").setWidth(0.8f)
                        .configParams(params -> params.cancelable = true)
                        .setMaxHeight(0.6f)
                        .setText("是否退出登录状态")
                        .setNegative("暂不",null)
                        .setPositive("退出",(View view) -> onExitLoginConfirmed(view))
                        .show(getChildFragmentManager());
                break;
            case R.id.tv_user_cancellation:
                // Deletion starts with a password prompt that an outside touch cannot close. Its
                // text goes to validateAndConfirmLogout.
                new PromptDialog.Builder()
                        .setCanceledOnTouchOutside(false)
                        .setCancelable(true)
                        .setTitle("注销账号")
                        .setInputHint("请输入登录密码")
                        .setInputText("")
                        .setInputHeight(50)
                        .setInputShowKeyboard(false)
                        .configInput((InputParams it) ->
                                it.inputType = InputType.TYPE_CLASS_TEXT)
                        .setNegative("暂不",null)
                        .setPositiveInput("注销",(s, editText) -> validateAndConfirmLogout(s, editText))
                        .show(getChildFragmentManager());
                break;
        }
    }

    /**
     * Redraws on each return to the screen, so cache changes made while the fragment was hidden
     * show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshLoginState();
    }

    /**
     * There is no null check here: a null event throws inside the try, and the exception is only
     * printed. Only a successful payment triggers a redraw, which can swap the unlock row for the
     * unlocked icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        try {
            if (event.isSucceed()) {
                refreshLoginState();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same redraw as payEvent, for a second event type. Null and unsuccessful results are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        try {
            if (event != null && event.isSuccess()) {
                refreshLoginState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
