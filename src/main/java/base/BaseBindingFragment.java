package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * A page of the home screen built from a view binding. The page's hooks run in this order once
 * its view exists: initViewModel, initView, initListeners, setListeners; onPageShownAgain reloads its data
 * when the page is shown again; releaseResources runs when the view goes.
 */
public abstract class BaseBindingFragment<B extends ViewBinding> extends Fragment {
    public B binding;
    /** Log and fragment-manager tag of the page. */
    public final String TAG = getClass().getSimpleName();
    /** Set once the page has reloaded its data through onPageShownAgain. */
    public boolean reloaded;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup container);

    public void initViewModel() {
    }

    public void initView() {
    }

    public void initListeners() {
    }

    public void setListeners() {
    }

    public void onPageShownAgain() {
    }

    public void releaseResources() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (B) createBinding(inflater, container);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        initView();
        initListeners();
        setListeners();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onPageShownAgain();
        }
    }

    @Override
    public void onDestroyView() {
        releaseResources();
        super.onDestroyView();
    }
}
