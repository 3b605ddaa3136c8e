/*
 * Shows the Super Hero leader board: the top three profiles on a podium of image, name and zone,
 * and every later rank in a RecyclerView list. init fetches the activity-scoped
 * LeaderBoardViewModel, so this fragment and SuperManagerBoardFragment share one instance. It asks
 * that instance to load Super Hero data and observes the resulting list for the lifetime of the
 * fragment's view. Each non-empty list rebuilds the podium and replaces the adapter's items; an
 * empty list only shows a toast.
 */
package com.norlavex.spro.leaderBoard.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.databinding.FragmentSuperHeroBoardBinding;
import com.norlavex.spro.leaderBoard.adapter.LeaderProfileItemAdapter;
import com.norlavex.spro.leaderBoard.model.LeaderProfile;
import com.norlavex.spro.leaderBoard.viewModel.LeaderBoardViewModel;
import com.norlavex.spro.order.Config;
import com.velsator.core.R;

import java.util.ArrayList;
import java.util.List;

public class SuperHeroBoardFragment extends Fragment {
    private FragmentSuperHeroBoardBinding binding;
    private LeaderBoardViewModel leaderBoardViewModel;
    private Context context;
    private LeaderProfileItemAdapter profileItemAdapter;
    private List<LeaderProfile> items;
    private List<LeaderProfile> OthersLeaderItems;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSuperHeroBoardBinding.inflate(getLayoutInflater());

        init();

        return binding.getRoot();
    }

    private void init() {
        // getContext is null once the fragment is detached; init then returns before any view
        // model or view setup.
        context = getContext();
        if (context == null){
            return;
        }

        // Scoped to requireActivity, so the same LeaderBoardViewModel is returned to both leader
        // board fragments in this activity.
        leaderBoardViewModel = new ViewModelProvider(requireActivity()).get(LeaderBoardViewModel.class);
        leaderBoardViewModel.init(context);
        leaderBoardViewModel.getSuperHeroData(context);
        // Bound to the view lifecycle owner, so updates stop when the view is destroyed and a
        // recreated view registers afresh.
        leaderBoardViewModel.superHeroLeaderItemObserver().observe(getViewLifecycleOwner(), leaderProfiles -> {
            if (leaderProfiles.size() > 0 && !leaderProfiles.isEmpty()) {
                items = leaderProfiles;
                OthersLeaderItems = new ArrayList<>();

                // Entries from index 3 onward go to the list, while indices 0 to 2 are shown on
                // the podium. For example, 10 profiles give 3 podium entries and 7 list rows. Each
                // row is copied field by field into a new LeaderProfile carrying position, staff
                // id, name, zone and image.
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

                // A non-empty image path is appended to Config.getImageBaseUrl and loaded with the
                // profile drawable as placeholder; a null or empty path loads that drawable
                // directly. Both branches crop to a circle, and the same rule repeats for the
                // second and third places.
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
                // An empty list leaves the podium and list as they were and only shows a toast.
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

        // Vertical list of the ranks after third place.
        binding.recycler.setLayoutManager(new LinearLayoutManager(context));
        binding.recycler.setAdapter(profileItemAdapter);


    }

}
