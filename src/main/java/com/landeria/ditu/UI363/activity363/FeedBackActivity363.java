/*
 * Feedback screen with a text box capped at 200 characters, a live character counter and a submit
 * button. The text watcher trims and counts input on every change, while onClick only checks that
 * trimmed input is not blank before calling commitInfo. commitInfo shows progress, waits about two
 * seconds on a CountDownTimer, then hides progress, shows a success toast and finishes the
 * activity.
 */
package com.landeria.ditu.UI363.activity363;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;
import com.landeria.ditu.R;
import com.landeria.ditu.databinding.ActivityFeedBack363Binding;

public class FeedBackActivity363 extends BaseActivity363<ActivityFeedBack363Binding> implements View.OnClickListener {

    /**
     * Used both as the cut-off point in the watcher and as the denominator shown in the counter.
     */
    private static final int MAX_NUM = 200;
    public boolean hasInput;

    @Override
    public int initContentView363(Bundle savedInstanceState) {
        return R.layout.activity_feed_back363;
    }

    @Override
    public void initView363() {
        super.initView363();
        setTitle("意见反馈");
        viewBinding.submitText.setOnClickListener(this);
        viewBinding.feedbackInput.addTextChangedListener(watcher);
    }

    /**
     * 提交数据
     */
    private void commitInfo() {
        showProgress();
        // 2000 ms total with 1000 ms ticks; onTick does nothing, so only onFinish matters, about
        // two seconds after submit.
        new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                hideProgress();
                Toast.makeText(FeedBackActivity363.this, "提交成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        }.start();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit_text) {
            // Trimming makes whitespace-only input count as empty, so it gets the snackbar instead
            // of being submitted.
            if (TextUtils.isEmpty(viewBinding.feedbackInput.getEditableText().toString().trim())) {
                Snackbar.make(viewBinding.feedbackInput, "请输入内容", Snackbar.LENGTH_SHORT).show();
                return;
            }

            commitInfo();
        }
    }

    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            hasInput = s.length() > 0;

            // Deleting from the Editable inside afterTextChanged fires this watcher again; that
            // second pass sees exactly MAX_NUM characters and deletes nothing. For example, a
            // paste that reaches 230 characters loses characters 200 to 229, and the counter reads
            // "200/200".
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }

            viewBinding.countText.setText(s.length() + "/" + MAX_NUM);
        }
    };

    @Override
    public boolean isUserADControl363() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.headerLayout, this);
    }

    public void s234ets() {}

    @Override
    public void s2e234t3s() {}

    @Override
    public void s2et234s() {}

    public void s2et3s() {}

    public void s2ets() {}

    public void s344ets() {}

    @Override
    public void s344ets323() {}

    @Override
    public void s34e234ts() {}

    public void s34ets() {}

    public void sldfjls() {}
}
