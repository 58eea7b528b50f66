/*
 * Backs a RecyclerView list of apps in which each row shows the app's name and icon plus two
 * toggle icons whose look depends on whether the app is excluded. The adapter keeps two lists of
 * the same AppInfo objects. allApps is the full set given to setApps, and displayedApps is the
 * subset the rows show, which AppFilter narrows by a case-insensitive name match. A tap on the
 * second or third icon passes that row's app to onPrimaryAction or onSecondaryAction and then
 * redraws the row, while other taps and long presses pass the position to onItemClick or
 * onItemLongClick. Those four hooks have empty bodies here, so a subclass supplies what they do.
 */
package com.galvenix.dnschanger.adapters;

import app.databinding.IconRowBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvenix.dnschanger.R;
import com.galvenix.dnschanger.models.AppInfo;

import java.util.ArrayList;

public class ExcludeAppAdapter extends RecyclerView.Adapter implements Filterable {

    /**
     * One filter object is made per adapter and handed out by every getFilter call.
     */
    private final AppFilter appFilter;
    /**
     * Rows bind from this list, and every position passed into or out of the adapter indexes it
     * rather than allApps.
     */
    private final ArrayList<AppInfo> displayedApps;
    /**
     * Unfiltered source that AppFilter searches, so an empty query brings back every app.
     */
    private final ArrayList<AppInfo> allApps;

    public ExcludeAppAdapter(Context context) {
        this.appFilter = new AppFilter();
        this.displayedApps = new ArrayList<>();
        this.allApps = new ArrayList<>();
    }

    /**
     * Sets the apps to display in the adapter.
     *
     * @param newApps the new apps to display
     */
    public void setApps(ArrayList<AppInfo> newApps) {
        // Both lists are refilled from newApps, so any earlier search text is dropped and all apps
        // show until the filter runs again.
        displayedApps.clear();
        allApps.clear();
        displayedApps.addAll(newApps);
        allApps.addAll(newApps);
        notifyDataSetChanged();
    }

    /**
     * Clears all displayed apps from the adapter.
     */
    public void clearApps() {
        displayedApps.clear();
        allApps.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live displayed list, not a copy; after filtering it holds only the matches.
     */
    public ArrayList<AppInfo> getApps() {
        return displayedApps;
    }

    public AppInfo getApp(int position) {
        return displayedApps.get(position);
    }

    // App item click listeners
    public void onPrimaryAction(AppInfo appInfo) {
    }

    public void onSecondaryAction(AppInfo appInfo) {
    }

    public void onItemClick(int position) {
    }

    public void onItemLongClick(int position) {
    }

    // Get the filter for app.
    @Override
    public Filter getFilter() {
        return appFilter;
    }

    // Get the number of displayed apps
    @Override
    public int getItemCount() {
        return displayedApps.size();
    }

    // Bind data to the views
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, which only returns AppViewHolder, so this
        // cast holds.
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        appViewHolder.binding.labelText.setText(displayedApps.get(position).getAppName());
        appViewHolder.binding.firstIcon.setImageDrawable(displayedApps.get(position).getIcon());

        // Excluded apps get a full-opacity exclude-on second icon, a half-faded select-off third
        // icon, and an app icon and label faded to 0.4; other apps get the reverse. Each branch
        // sets all four alphas because rows are recycled and would otherwise keep the previous
        // app's fading.
        if (displayedApps.get(position).isExcluded()) {
            appViewHolder.binding.secondIcon.setAlpha(1);
            appViewHolder.binding.secondIcon.setImageResource(R.drawable.ic_exclude_on);
            appViewHolder.binding.thirdIcon.setAlpha(0.5f);
            appViewHolder.binding.thirdIcon.setImageResource(R.drawable.ic_select_off);
            appViewHolder.binding.firstIcon.setAlpha(0.4f);
            appViewHolder.binding.labelText.setAlpha(0.4f);
        } else {
            appViewHolder.binding.thirdIcon.setAlpha(1);
            appViewHolder.binding.thirdIcon.setImageResource(R.drawable.ic_select_on);
            appViewHolder.binding.secondIcon.setAlpha(0.5f);
            appViewHolder.binding.secondIcon.setImageResource(R.drawable.ic_exclude_off);
            appViewHolder.binding.firstIcon.setAlpha(1);
            appViewHolder.binding.labelText.setAlpha(1);
        }
    }

    // Inflate the view and create view holders
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to the RecyclerView itself.
        IconRowBinding binding = IconRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        final IconRowBinding binding;

        public AppViewHolder(IconRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The row root and the two icons get click listeners; the row root also takes long
            // clicks.
            this.binding.getRoot().setOnClickListener(this);
            this.binding.getRoot().setOnLongClickListener(this);
            this.binding.secondIcon.setOnClickListener(this);
            this.binding.thirdIcon.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // View binding turns the ids second_icon and third_icon into the secondIcon and
            // thirdIcon fields, so these checks catch the two icon listeners set in the
            // constructor, and a tap on the row root falls to the else branch.
            if (view.getId() == R.id.second_icon) {
                onPrimaryAction(displayedApps.get(this.getLayoutPosition()));
                // Rebinds this row so its icons and fading reflect any change the hook made to the
                // app, such as its excluded flag.
                notifyItemChanged(this.getAdapterPosition());
            } else if (view.getId() == R.id.third_icon) {
                onSecondaryAction(displayedApps.get(this.getLayoutPosition()));
                notifyItemChanged(this.getAdapterPosition());
            } else {
                onItemClick(this.getLayoutPosition());
            }
        }

        @Override
        public boolean onLongClick(View view) {
            // Returning true consumes the long press, so the row's click listener does not also
            // fire for it.
            onItemLongClick(this.getLayoutPosition());
            return true;
        }

    }

    // Custom filter for app list filtering
    public class AppFilter extends Filter {

        /**
         * An empty query copies every app. Otherwise the query is lowercased and trimmed, and an
         * app matches when its lowercased name contains it, so " Maps " becomes "maps" and matches
         * "Street Maps". A query of only spaces trims to "", which every name contains, so all
         * apps match.
         */
        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            // Filter runs this on a worker thread, so the matches go into a new list and
            // displayedApps is only replaced in publishResults, on the UI thread.
            ArrayList<AppInfo> matches = new ArrayList<>();
            FilterResults filterResults = new FilterResults();
            if (charSequence.length() == 0) {
                matches.addAll(allApps);
            } else {
                String phrase = charSequence.toString().toLowerCase().trim();
                for (AppInfo appInfo : allApps) {
                    if (appInfo.getAppName().toLowerCase().contains(phrase))
                        matches.add(appInfo);
                }
            }
            filterResults.values = matches;
            filterResults.count = matches.size();
            return filterResults;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // displayedApps is refilled in place rather than replaced, so a list obtained earlier
            // from getApps shows the new results.
            displayedApps.clear();
            // The cast matches the ArrayList that performFiltering stores in values.
            displayedApps.addAll((ArrayList<AppInfo>) filterResults.values);
            notifyDataSetChanged();
        }
    }
}
