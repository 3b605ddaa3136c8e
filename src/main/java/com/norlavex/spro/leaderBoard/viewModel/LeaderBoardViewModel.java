/*
 * Fetches leaderboard and sales-group data from the API with Retrofit and publishes each result
 * through its own LiveData, which the screens observe. init must run before any fetch method,
 * because it creates the User that supplies the connectivity check and request parameters, and it
 * creates the three LiveData holders that do not exist yet; a later init keeps them. Each fetch shows a progress
 * dialog, enqueues an asynchronous call, and hides the dialog on both success and failure, then
 * posts the list or shows a toast.
 */
package com.norlavex.spro.leaderBoard.viewModel;

import android.app.ProgressDialog;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norlavex.spro.businessObject.SalesGroup;
import com.norlavex.spro.common.api.ApiInterface;
import com.norlavex.spro.common.api.response.UserMultiGroupData;
import com.norlavex.spro.common.api.response.UserProgressiveData;
import com.norlavex.spro.common.utility.DialogManager;
import com.norlavex.spro.common.utility.User;
import com.norlavex.spro.common.utility.Utils;
import com.norlavex.spro.leaderBoard.model.LeaderProfile;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LeaderBoardViewModel extends ViewModel {
    /**
     * Assigned only in init; every fetch method dereferences it, so calling one before init throws
     * a NullPointerException.
     */
    protected User user;
    ProgressDialog pDialog;
    /**
     * Shared by getSuperManagerData and getSuperHeroData, so it holds whichever of their responses
     * arrived last.
     */
    private UserProgressiveData items;
    private UserMultiGroupData groupData;
    private MutableLiveData<List<LeaderProfile>> superManagerLeaderList, superHeroLeaderList;
    private MutableLiveData<List<SalesGroup>> salesGroupList;
    /**
     * Both board fragments call this on the activity's shared instance, so it makes the three
     * LiveData holders only where none exists yet; observers attached by one fragment keep
     * receiving values after the other fragment's init.
     */
    public void init(Context context) {
        user=new User(context);
        superManagerLeaderItemObserver();
        superHeroLeaderItemObserver();
        salesGroupItemObserver();
    }
    /**
     * Returns the same holder on every call after init, so repeated observation sees the latest
     * posted list.
     */
    public MutableLiveData<List<LeaderProfile>> superManagerLeaderItemObserver() {
        if(superManagerLeaderList==null)
            superManagerLeaderList=new MutableLiveData<>();
        return superManagerLeaderList;
    }
    public MutableLiveData<List<LeaderProfile>> superHeroLeaderItemObserver() {
        if(superHeroLeaderList==null)
            superHeroLeaderList=new MutableLiveData<>();
        return superHeroLeaderList;
    }
    public MutableLiveData<List<SalesGroup>> salesGroupItemObserver() {
        if(salesGroupList==null)
            salesGroupList=new MutableLiveData<>();
        return salesGroupList;
    }
    /**
     * Requests the groups for the current user's employee and country ids. The method returns at
     * once; the result arrives later through salesGroupList or as a toast.
     */
    public void getGroupList(Context context) {
        if(user.isConnectedToInternet()) {
            DialogManager.showProgressDialog(context);
            ApiInterface apiInterface= ApiInterface.Companion.create();
            Call<UserMultiGroupData>call=apiInterface.fetchMultipleGroupData(user.getEmpId(),user.getCountryId());
            call.enqueue(new Callback<UserMultiGroupData>() {
                @Override
                public void onResponse(Call<UserMultiGroupData> call, Response<UserMultiGroupData> response) {
                    DialogManager.hideProgressDialog();
                    // Retrofit leaves body() null for non-2xx responses, so HTTP errors land in
                    // this toast branch rather than in onFailure.
                    if(response.body()!=null) {
                        groupData =response.body();
                        // postValue delivers on the main thread whatever thread the callback runs
                        // on, and only the latest value is kept if several posts happen before
                        // delivery.
                        salesGroupList.postValue(groupData.getSalesGroup());
                    }
                    else {
                        Utils.showToast(context,"Progressive Data Not Found !!");
                    }
                }

                @Override
                public void onFailure(Call<UserMultiGroupData> call, Throwable throwable) {
                    // The dialog is hidden on both paths so a network or parsing failure does not
                    // leave it on screen.
                    DialogManager.hideProgressDialog();
                    Utils.showToast(context,throwable.getMessage());
                }
            });
        }
        else{
            Utils.showToast(context, "Internet Not Available !");
        }
    }
    /**
     * The super manager id comes from the caller rather than from User, while the country id still
     * comes from the current user.
     */
    public void getSuperManagerData(Context context,String superManagerId) {
        if(user.isConnectedToInternet()) {
            DialogManager.showProgressDialog(context);
            ApiInterface apiInterface= ApiInterface.Companion.create();
            Call<UserProgressiveData>call=apiInterface.fetchSuperManagerProgressiveData(
                    superManagerId,
                    user.getCountryId());
            call.enqueue(new Callback<UserProgressiveData>() {
                @Override
                public void onResponse(Call<UserProgressiveData> call, Response<UserProgressiveData> response) {
                    DialogManager.hideProgressDialog();
                    if(response.body()!=null) {
                       items=response.body();
                       // Only the super-manager list from the shared response object is published
                       // here; the super-hero list is published by getSuperHeroData.
                       superManagerLeaderList.postValue(items.getSuperManager());
                    }
                    else {
                        Utils.showToast(context,"Progressive Data Not Found !!");
                    }
                }

                @Override
                public void onFailure(Call<UserProgressiveData> call, Throwable throwable) {
                    DialogManager.hideProgressDialog();
                    Utils.showToast(context,throwable.getMessage());
                }
            });
        }
        else{
            Utils.showToast(context, "Internet Not Available !");
        }
    }
    /**
     * Unlike getSuperManagerData, both request parameters come from the stored User, so the caller
     * supplies only the Context.
     */
    public void getSuperHeroData(Context context) {
        if(user.isConnectedToInternet()) {
            DialogManager.showProgressDialog(context);
            ApiInterface apiInterface= ApiInterface.Companion.create();
            Call<UserProgressiveData>call=apiInterface.fetchSuperHeroProgressiveData(
                    user.getSLGP(),
                    user.getCountryId());
            call.enqueue(new Callback<UserProgressiveData>() {
                @Override
                public void onResponse(Call<UserProgressiveData> call, Response<UserProgressiveData> response) {
                    DialogManager.hideProgressDialog();
                    if(response.body()!=null) {
                        items=response.body();
                        // Only the super-hero list is posted, even though the response type is the
                        // same as in getSuperManagerData.
                        superHeroLeaderList.postValue(items.getSuperHero());
                    }
                    else {
                        Utils.showToast(context,"Progressive Data Not Found !!");
                    }
                }

                @Override
                public void onFailure(Call<UserProgressiveData> call, Throwable throwable) {
                    DialogManager.hideProgressDialog();
                    Utils.showToast(context,throwable.getMessage());
                }
            });
        }
        else{
            Utils.showToast(context, "Internet Not Available !");
        }
    }

}
