/*
 * Drives four list styles from one adapter class, chosen once by the constructor's viewType: 0
 * shows DialogBgCateData background categories, 1 shows function names, 2 shows ProductCateData
 * product categories, and any other value shows type names. Every method switches on that stored
 * field, so one adapter instance always builds and binds a single holder class. Selection is one
 * index in selectedPosition. Row clicks go to CategoryClickListener or ItemClickListener2, and
 * setSelectedPosition redraws the whole list so the old and new highlighted rows both update.
 * setItems swaps the data, and getItemCount treats a null list as empty for every style except 1.
 */
package app.ai.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garnelix.audio.R;
import com.garnelix.audio.data.response.DialogBgCateData;
import com.garnelix.audio.data.response.ProductCateData;

import java.util.ArrayList;
import java.util.List;

import bindings.ItemLayoutBinding;
import app.core2.MultiTypeHandler;
import app.core2.ObjectHolder;
import util.StringUtil2;

public final class CategoryListAdapter extends RecyclerView.Adapter {
    /**
     * Index of the highlighted row; -1 matches no row because adapter positions start at 0, so
     * types 1 and 3 start with nothing highlighted.
     */
    public int selectedPosition;
    public final int viewType;
    /**
     * Not used for binding; ItemClickListener2 hands it to StringUtil2.notifyChanged after each
     * selection change in a type-1 list.
     */
    public Observer<Object> lifecycleOwner;
    /**
     * Raw list whose element type depends on viewType: DialogBgCateData for 0, ProductCateData for
     * 2, and String for 1 and every other value, matching the casts in onBindViewHolder.
     */
    public List items;

    // Each view type has its own layout and its own initial selection.
    public CategoryListAdapter(int viewType) {
        this.viewType = viewType;
        switch (viewType) {
            case 1:
                selectedPosition = -1;
                items = new ArrayList();
                break;
            case 2:
                selectedPosition = 0;
                items = new ArrayList();
                break;
            case 3:
                selectedPosition = -1;
                items = new ArrayList();
                break;
            default:
                selectedPosition = 0;
                items = new ArrayList();
                break;
        }
    }

    /**
     * Type 1 copies the entries into the ArrayList made by the constructor, so later edits to the
     * caller's list are not seen and a null argument throws from addAll. Every other type keeps
     * the caller's list by reference, and null is allowed there. Each branch redraws every row
     * because no per-item change is computed.
     */
    public final void setItems(List items) {
        switch (viewType) {
            case 0:
                this.items = items;
                notifyDataSetChanged();
                break;
            case 1:
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
                break;
            case 2:
                this.items = items;
                notifyDataSetChanged();
                break;
            default:
                this.items = items;
                notifyDataSetChanged();
                break;
        }
    }

    /**
     * No range check: a position past the last row, or -1, simply leaves every row unhighlighted.
     * Both branches redraw all rows so the row losing the highlight is rebound too.
     */
    public final void setSelectedPosition(int position) {
        switch (viewType) {
            case 0:
                selectedPosition = position;
                notifyDataSetChanged();
                break;
            default:
                this.selectedPosition = position;
                notifyDataSetChanged();
                break;
        }
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows for types 0, 2 and the default. Type 1 skips that check
        // because its list is the constructor's ArrayList, which setItems only refills and never
        // replaces.
        switch (viewType) {
            case 0:
                List<DialogBgCateData> itemsLocal = items;
                if (itemsLocal != null) {
                    return itemsLocal.size();
                }
                return 0;
            case 1:
                if (!items.isEmpty()) {
                    return items.size();
                }
                return 0;

            case 2:
                List<ProductCateData> items = this.items;
                if (items != null) {
                    return items.size();
                }
                return 0;
            default:
                List<String> s = this.items;
                if (s != null) {
                    return s.size();
                }
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the adapter's own viewType, not on the holder, so each cast matches the
        // holder onCreateViewHolder built from the same field.
        switch (viewType) {
            case 0: {
                CategoryItemHolder vh = (CategoryItemHolder) holder;
                DialogBgCateData item = (DialogBgCateData) items.get(position);
                // A null entry skips all binding, so the row keeps the views and listener from
                // whatever it showed before.
                if (item != null) {
                    // Only the first row gets the 32dp leading margin set here; other rows get
                    // back the layout's own margin.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ((LinearLayout) vh.binding.primary).getLayoutParams();
                    // The layout's own left margin is stored in a view tag keyed by R.id.tv_name
                    // the first time the view is bound, before it is changed. For example, if the
                    // layout gives 12px, a view bound at position 0 gets 32dp, and the same view
                    // recycled to position 4 gets 12px back from the tag.
                    Object baseMargin = ((LinearLayout) vh.binding.primary).getTag(R.id.tv_name);
                    if (baseMargin == null) {
                        baseMargin = layoutParams.leftMargin;
                        ((LinearLayout) vh.binding.primary).setTag(R.id.tv_name, baseMargin);
                    }
                    if (position == 0) {
                        layoutParams.leftMargin = (int) ((LinearLayout) vh.binding.primary).getContext().getResources().getDimension(R.dimen.margin_32dp);
                    } else {
                        // The stored margin is read back as an Integer because it was boxed from
                        // an int when it was tagged.
                        layoutParams.leftMargin = (Integer) baseMargin;
                    }
                    ((LinearLayout) vh.binding.primary).setLayoutParams(layoutParams);
                    ((TextView) vh.binding.secondary).setText(item.getName());
                    ((TextView) vh.binding.secondary).setSelected(position == this.selectedPosition);
                    ((View) vh.binding.extra).setVisibility(position == this.selectedPosition ? View.VISIBLE : View.GONE);
                    ((LinearLayout) vh.binding.primary).setOnClickListener(new CategoryClickListener(this, position, item, 0));
                }
                break;
            }
            case 1: {
                FunctionViewHolder vh = (FunctionViewHolder) holder;
                vh.binding.label.setText((CharSequence) items.get(position));
                ItemLayoutBinding itemLayoutBinding = (vh).binding;
                itemLayoutBinding.icon.setSelected(position == selectedPosition);
                // The divider is hidden only on the last row. With 3 items, rows 0 and 1 show it
                // and row 2 does not.
                itemLayoutBinding.divider.setVisibility(position != items.size() - 1 ? View.VISIBLE : View.GONE);
                // This style uses ItemClickListener2, which receives only the position and no
                // item, unlike the other three styles.
                vh.itemView.setOnClickListener(new ItemClickListener2(this, position));
                break;
            }
            case 2: {
                CateProductViewHolder cateProductViewHolder = (CateProductViewHolder) holder;
                ProductCateData item2 = (ProductCateData) items.get(position);
                // Here only the marker line shows the selection; the name text gets no selected
                // state, unlike type 0.
                if (item2 != null) {
                    ((TextView) cateProductViewHolder.binding.second).setText(item2.getName());
                    ((View) cateProductViewHolder.binding.third).setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
                    ((FrameLayout) cateProductViewHolder.binding.first).setOnClickListener(new CategoryClickListener(this, position, item2, 1));
                }
                break;
            }
            default: {
                TypeViewHolder vh2 = (TypeViewHolder) holder;
                String text = (String) items.get(position);
                vh2.binding.label.setText(text);
                ItemLayoutBinding itemLayoutBinding2 = (vh2).binding;
                itemLayoutBinding2.icon.setSelected(position == selectedPosition);
                itemLayoutBinding2.divider.setVisibility(position != items.size() - 1 ? View.VISIBLE : View.GONE);
                // The four styles pass the final arguments 0, 1 and 2 to CategoryClickListener
                // together with the bound item, so one listener class can serve all of them.
                vh2.itemView.setOnClickListener(new CategoryClickListener(this, position, text, 2));
                break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ignores the viewType parameter and uses the field instead. Each case inflates its layout
        // without attaching it to the parent, then looks up the required children. If one is
        // missing it throws, so a broken layout fails when the row is created rather than later
        // when it is bound.
        switch (this.viewType) {
            case 0: {
                View view = StringUtil2.inflate(parent, R.layout.item_cate_bg, parent, false);
                // Starts as view_line because, once tv_name is found, that is the only lookup left
                // that can fail; it is changed to tv_name only when the first lookup fails.
                int missingId = R.id.view_line;
                TextView textView = ViewBindings.findChildViewById(view, R.id.tv_name);
                if (textView != null) {
                    View line = ViewBindings.findChildViewById(view, R.id.view_line);
                    if (line != null) {
                        MultiTypeHandler multiTypeHandler = new MultiTypeHandler((LinearLayout) view, textView, line, 7, 0);
                        return new CategoryItemHolder(multiTypeHandler);
                    }
                } else {
                    missingId = R.id.tv_name;
                }
                String resourceName = view.getResources().getResourceName(missingId);
                // The message carries the full resource name of the missing ID from
                // getResourceName.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                View view = StringUtil2.inflate(parent, R.layout.item_function, parent, false);
                // missingId is moved forward before each lookup so the message names the first
                // child not found. For example, if iv_icon is found but tv_function is not, the
                // exception names tv_function.
                int missingId = R.id.iv_icon;
                ImageView imageView = ViewBindings.findChildViewById(view, R.id.iv_icon);
                if (imageView != null) {
                    missingId = R.id.tv_function;
                    TextView textView2 = ViewBindings.findChildViewById(view, R.id.tv_function);
                    if (textView2 != null) {
                        View line2 = ViewBindings.findChildViewById(view, R.id.view_line);
                        if (line2 != null) {
                            ItemLayoutBinding itemLayoutBinding = new ItemLayoutBinding((ConstraintLayout) view, imageView, textView2, line2, 0);
                            return new FunctionViewHolder(itemLayoutBinding);
                        }
                        missingId = R.id.view_line;
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 2: {
                View view = StringUtil2.inflate(parent, R.layout.item_cate_product, parent, false);
                int missingId = R.id.view_line;
                TextView textView3 = ViewBindings.findChildViewById(view, R.id.tv_cate_name);
                if (textView3 != null) {
                    View line3 = ViewBindings.findChildViewById(view, R.id.view_line);
                    if (line3 != null) {
                        ObjectHolder objectHolder = new ObjectHolder((FrameLayout) view, textView3, line3, 7, 0);
                        return new CateProductViewHolder(objectHolder);
                    }
                } else {
                    missingId = R.id.tv_cate_name;
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                View view = StringUtil2.inflate(parent, R.layout.item_type, parent, false);
                int missingId = R.id.iv_icon;
                ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.iv_icon);
                if (imageView2 != null) {
                    missingId = R.id.tv_type_name;
                    TextView textView4 = ViewBindings.findChildViewById(view, R.id.tv_type_name);
                    if (textView4 != null) {
                        View line4 = ViewBindings.findChildViewById(view, R.id.view_line);
                        if (line4 != null) {
                            ItemLayoutBinding itemLayoutBinding2 = new ItemLayoutBinding((ConstraintLayout) view, imageView2, textView4, line4, 1);
                            return new TypeViewHolder(itemLayoutBinding2);
                        }
                        missingId = R.id.view_line;
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
