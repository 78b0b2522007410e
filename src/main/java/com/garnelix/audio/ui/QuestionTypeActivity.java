/*
 * Shows a question-type picker. initView fills a CategoryListAdapter with four localized issue
 * categories and starts with the confirm button disabled. initListener wires the back arrow, the
 * confirm button and an adapter callback. initData does nothing, so the screen draws on no view
 * model or network data.
 */
package com.garnelix.audio.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.listeners.QuestionTypeClickListener;

import app.ai.adapter.CategoryListAdapter;

import com.garnelix.audio.R;
import com.garnelix.audio.ui.base.BaseActivity;

import java.util.ArrayList;

import app.core.CallbackDispatcher;

import viewbinding.ViewBinding;

import binding.QuestionTypeBinding;

public class QuestionTypeActivity extends BaseActivity<QuestionTypeBinding> {
    public static final int DEFAULT_STATE = 0;
    /**
     * Holds the four question categories; created in initView and given a callback in
     * initListener.
     */
    public CategoryListAdapter typeAdapter;

    // Inflates the layout and binds its views; a missing view fails with its resource name.
    @Override
    public final ViewBinding createPresenter() {
        View view = getLayoutInflater().inflate(R.layout.activity_question_type, null, false);
        int id = R.id.fl_top;
        // fl_top must be present but is not bound; id holds the last looked-up view ID for the
        // failure message.
        if (ViewBindings.findChildViewById(view, R.id.fl_top) != null) {
            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow);
            if (ivArrow != null) {
                id = R.id.rv_question_type;
                RecyclerView rvQuestionType = ViewBindings.findChildViewById(view, R.id.rv_question_type);
                if (rvQuestionType != null) {
                    id = R.id.tv_confirm;
                    TextView tvConfirm = ViewBindings.findChildViewById(view, R.id.tv_confirm);
                    if (tvConfirm != null) {
                        return new QuestionTypeBinding((ConstraintLayout) view, ivArrow, rvQuestionType, tvConfirm);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListener() {
        binding.ivArrow.setOnClickListener(new QuestionTypeClickListener(this, 0));
        // Needs typeAdapter from initView; otherwise this assignment throws NullPointerException.
        typeAdapter.lifecycleOwner = new CallbackDispatcher(23, this);
        binding.tvConfirm.setOnClickListener(new QuestionTypeClickListener(this, 1));
    }

    @Override
    public final void initView() {
        // Confirm starts disabled; this class itself never enables it again.
        binding.tvConfirm.setEnabled(false);
        typeAdapter = new CategoryListAdapter(3);
        binding.rvQuestionType.setAdapter(typeAdapter);
        // The items are added in this order: account, earphone, app, then related advice, each
        // read through getString so the text follows the current locale's resources.
        final ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.account_issue));
        list.add(getString(R.string.earphone_issue));
        list.add(getString(R.string.app_issue));
        list.add(getString(R.string.related_advice));
        typeAdapter.setItems(list);
    }

}
