/*
 * Adapter that shows a list of OptionDTO entries as rows, each with an icon and a title, inflated
 * from one row layout and filled in onBindViewHolder through MenuItemViewHolder.
 */
package com.dalvevia.aadharstatus.aadharcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvevia.aadharstatus.aadharcard.R;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * Held as given, not copied, so the subList views HomeFragment passes in read straight from
     * its backing list.
     */
    private final List<OptionDTO> mRecyclerViewItems;

    public RecyclerViewAdapter(Context context, List<OptionDTO> recyclerViewItems) {
        this.mContext = context;
        this.mRecyclerViewItems = recyclerViewItems;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than throwing.
        if (mRecyclerViewItems == null) {
            return 0;
        }
        return mRecyclerViewItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.
                from(viewGroup.getContext()).
                inflate(R.layout.option_item, viewGroup, false);

        return new MenuItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates MenuItemViewHolder.
        MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) viewHolder;

        OptionDTO menuItem = mRecyclerViewItems.get(i);
        // getIcon is passed to setImageResource, so it has to be a drawable resource id.
        menuItemViewHolder.menuItemImage.setImageResource(menuItem.getIcon());
        menuItemViewHolder.titletext.setText(menuItem.getTitle());
    }

    public class MenuItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView menuItemImage;
        private TextView titletext;


        MenuItemViewHolder(View view) {
            super(view);
            menuItemImage = view.findViewById(R.id.iconimage);
          titletext=view.findViewById(R.id.titletext);
        }
    }
}
