/*
 * Shows the Super Manager leader board for one sales group at a time: a group picker, a podium for
 * the top three profiles and a list of the remaining ranks. init asks the activity-scoped
 * LeaderBoardViewModel for the group list. When that list arrives, the group names fill the picker
 * and the first group's leader data is requested at once; every later pick requests the chosen
 * group's data. The manager profile observer then rebuilds the podium and list for whichever group
 * was last requested.
 */
package com.norlavex.spro.leaderBoard.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.norlavex.spro.businessObject.SalesGroup;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.FragmentSuperManagerBoardBinding;
import com.norlavex.spro.leaderBoard.adapter.LeaderProfileItemAdapter;
import com.norlavex.spro.leaderBoard.model.LeaderProfile;
import com.norlavex.spro.leaderBoard.viewModel.LeaderBoardViewModel;
import com.norlavex.spro.order.Config;
import com.velsator.core.R;

import java.util.ArrayList;
import java.util.List;

public class SuperManagerBoardFragment extends Fragment {
    private FragmentSuperManagerBoardBinding binding;
    private LeaderBoardViewModel leaderBoardViewModel;
    private Context context;
    private LeaderProfileItemAdapter profileItemAdapter;
    private List<LeaderProfile> items;
    private List<LeaderProfile> OthersLeaderItems;
    /**
     * Last group list from the view model. Its order matches the picker's titles, so a picker
     * position indexes straight into it.
     */
    private List<SalesGroup> salesGroups;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSuperManagerBoardBinding.inflate(getLayoutInflater());

        init();


        return binding.getRoot();
    }

    private void init() {
        context = getContext();
        if (context == null){
            return;
        }
        binding.spGroupName.getRoot().setHint("Group Name");

        leaderBoardViewModel = new ViewModelProvider(requireActivity()).get(LeaderBoardViewModel.class);
        leaderBoardViewModel.init(context);
        // Only the group list is requested here; manager data is not loaded until
        // salesGroupSpinnerData picks a group.
        leaderBoardViewModel.getGroupList(context);

        leaderBoardViewModel.salesGroupItemObserver().observe(getViewLifecycleOwner(), salesGroups -> {
            this.salesGroups = salesGroups;
            // Builds the names in the same order as the groups, keeping picker position i tied to
            // salesGroups entry i.
            List<String> salesId = new ArrayList<>();
            for (SalesGroup item : this.salesGroups) {
                salesId.add(item.getName());
            }
            salesGroupSpinnerData(salesId);
        });

        leaderBoardViewModel.superManagerLeaderItemObserver().observe(getViewLifecycleOwner(), leaderProfiles -> {
            if (leaderProfiles.size() > 0 && !leaderProfiles.isEmpty()) {
                items = leaderProfiles;
                OthersLeaderItems = new ArrayList<>();

                // Indices 0 to 2 fill the podium and copies of every later entry fill the list.
                // For example, a group with 5 managers shows 3 on the podium and 2 list rows.
                for (int i = 3; items.size() > i; i++) {
                    LeaderProfile leaderProfile = new LeaderProfile();
                    leaderProfile.setPosition(items.get(i).getPosition());
                    leaderProfile.setStaffId(items.get(i).getStaffId());
                    leaderProfile.setName(items.get(i).getName());
                    leaderProfile.setZone(items.get(i).getZone());
                    leaderProfile.setImage(items.get(i).getImage());

                    OthersLeaderItems.add(leaderProfile);

                }

                profileItemAdapter.setItems(OthersLeaderItems);

                // Non-empty image paths are joined to Config.getImageBaseUrl with the profile
                // drawable as placeholder. Null or empty paths show that drawable directly,
                // circle-cropped as well.
                if (items.get(0).getImage() != null && !items.get(0).getImage().isEmpty()) {

                    Glide.with(context).load(Config.getImageBaseUrl() + items.get(0).getImage())
                            .placeholder(R.drawable.profile)
                            .circleCrop()
                            .into(binding.firstProfile);
                } else {
                    Glide.with(context).load(R.drawable.profile).circleCrop().into(binding.firstProfile);
                }

                if (items.size() > 1 && items.get(1).getImage() != null && !items.get(1).getImage().isEmpty()) {

                    Glide.with(context).load(Config.getImageBaseUrl() + items.get(1).getImage())
                            .placeholder(R.drawable.profile)
                            .circleCrop()
                            .into(binding.secondProfile);
                } else {
                    Glide.with(context).load(R.drawable.profile).circleCrop().into(binding.secondProfile);
                }

                if (items.size() > 2 && items.get(2).getImage() != null && !items.get(2).getImage().isEmpty()) {

                    Glide.with(context).load(Config.getImageBaseUrl() + items.get(2).getImage())
                            .placeholder(R.drawable.profile)
                            .circleCrop()
                            .into(binding.thirdProfile);
                } else {
                    Glide.with(context).load(R.drawable.profile).circleCrop().into(binding.thirdProfile);
                }


                binding.firstWinerName.setText(items.get(0).getName());
                binding.firstWinerZone.setText(items.get(0).getZone());

                binding.secondWinerName.setText(items.size() > 1 ? items.get(1).getName() : "");
                binding.secondWinerZone.setText(items.size() > 1 ? items.get(1).getZone() : "");

                binding.thirdWinerName.setText(items.size() > 2 ? items.get(2).getName() : "");
                binding.thirdWinerZone.setText(items.size() > 2 ? items.get(2).getZone() : "");

            } else {
                // No managers for the requested group: only a toast appears, and the previous
                // podium and list stay on screen.
                Utils.showToast(getActivity(), "Data Not Observe");
            }
        });

        profileItemAdapter = new LeaderProfileItemAdapter((v, position) -> {
            if (v == null) {
                return;
            }

            switch (v.getId()) {

            }
        });

        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(profileItemAdapter);
    }


    /**
     * Fills the group picker from titles, which must follow the order of salesGroups. An empty
     * list does nothing, so no manager data is requested. Otherwise the first title is shown and
     * its group's data loaded. Each later pick loads the picked group's code through the same view
     * model call, which the profile observer in init then renders.
     */
    public void salesGroupSpinnerData(List<String> titles) {

        if (!titles.isEmpty()) {

            ArrayAdapter<String> adapter = new ArrayAdapter<>(context, com.norlavex.spro.R.layout.row_spinner, titles);
            binding.spGroupName.autoComTv.setAdapter(adapter);
            binding.spGroupName.autoComTv.setOnItemClickListener((parent, view, position, id) -> {

                // look up the code of the selected sales group
                String groupCode = salesGroups.get(position).getCode();
                leaderBoardViewModel.getSuperManagerData(context, groupCode);
            });

            // Passing false sets the text without filtering, so the dropdown is not opened or
            // narrowed to the first title.
            binding.spGroupName.autoComTv.setText(titles.get(0) + "", false);
            leaderBoardViewModel.getSuperManagerData(context, salesGroups.get(0).getCode() + "");

        }
    }


}
